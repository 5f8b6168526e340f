/*
 * Builds the dialog for a DisallowUnitUpdateAlertDialog rendering. create takes the first screen
 * from the screens stream, unwraps its layer rendering and builds a themed alert with a title, a
 * message and one OK button that calls onAcknowledged. The companion binds this factory to that
 * rendering class.
 */
package com.squareup.inventory.componentinventory

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.inventory.componentinventory.impl.R as ImplR
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class DisallowUnitUpdateAlertDialogFactory constructor(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> =
    screens.firstOrError()
        .map { (createDialog(context, it.unwrapLayerRendering as DisallowUnitUpdateAlertDialog)) }

  private fun createDialog(
    context: Context,
    screen: DisallowUnitUpdateAlertDialog
  ): AlertDialog = context.resources.run {
    ThemedAlertDialog.Builder(context)
        .setTitle(getString(ImplR.string.edit_stock_by_variation_disallow_unit_update_title))
        .setMessage(getString(ImplR.string.edit_stock_by_variation_disallow_unit_update_message))
        .setPositiveButton(R.string.ok) { _, _ ->
          screen.onAcknowledged()
        }
        .setCancelable(false)
        .create()
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      DisallowUnitUpdateAlertDialog::class, ::DisallowUnitUpdateAlertDialogFactory
  )
}
