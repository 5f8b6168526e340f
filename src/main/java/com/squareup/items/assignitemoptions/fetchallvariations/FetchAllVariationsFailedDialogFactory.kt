/*
 * Builds the alert shown when fetching an item's variations fails. The companion binds this
 * factory to FetchAllVariationsFailedScreen. create takes the first screen from the stream and
 * connects Retry and Cancel to that screen's callbacks.
 */
package com.squareup.items.assignitemoptions.fetchallvariations

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class FetchAllVariationsFailedDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
    FetchAllVariationsFailedScreen::class,
    ::FetchAllVariationsFailedDialogFactory
  )

  /**
   * Only the first emission is used. An empty stream yields an error Single, and a layer that does
   * not hold a FetchAllVariationsFailedScreen throws on the cast.
   */
  override fun create(context: Context): Single<out Dialog> =
    screens.take(1).singleOrError().map { screen ->
      createDialog(
        context, screen.unwrapLayerRendering as FetchAllVariationsFailedScreen
      )
    }

  private fun createDialog(
    context: Context,
    screen: FetchAllVariationsFailedScreen
  ): AlertDialog = ThemedAlertDialog.Builder(context)
    .setPositiveButton(com.squareup.common.strings.R.string.retry) { _, _ -> screen.retryFetch() }
    .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ -> screen.cancelFetch() }
    .setTitle(R.string.assign_option_to_item_fetch_all_variations_failed_dialog_title)
    .setMessage(R.string.assign_option_to_item_fetch_all_variations_failed_dialog_message)
    .setCancelable(false)
    .create()
}
