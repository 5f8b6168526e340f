/*
 * Builds the Android alert dialog for the confirm-cancel rendering. It takes the first screen from
 * the stream and casts its layer rendering to AuthConfirmCancelDialogRendering. It then wires each
 * button and the cancel listener to one of that rendering's callbacks. The companion binds the
 * rendering class to this factory's constructor.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.confirmcancel

import android.app.Dialog
import android.content.Context
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class AuthConfirmCancelDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // firstOrError fails the Single if the stream completes empty. Later screens are ignored, so
    // the dialog keeps the first rendering's callbacks.
    return screens.firstOrError()
      .map { it.unwrapLayerRendering as AuthConfirmCancelDialogRendering }
      .map { rendering ->
        ThemedAlertDialog.Builder(context)
            .setTitle(R.string.auth_square_card_idv_cancel_title)
            .setMessage(R.string.auth_square_card_idv_cancel_message)
            .setVerticalButtonOrientation()
            .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
            .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
            .setPositiveButton(R.string.auth_square_card_idv_cancel_try_again) { _, _ ->
              rendering.onContinueIdvFlow()
            }
            .setNegativeButton(R.string.auth_square_card_idv_cancel_leave) { _, _ ->
              rendering.onCancelIdvFlow()
            }
            .setOnCancelListener { _ ->
              rendering.onCancelDialog()
            }
            .create()
      }
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      AuthConfirmCancelDialogRendering::class,
      ::AuthConfirmCancelDialogFactory
  )
}
