/*
 * Turns the missing-field rendering into an Android alert dialog. It takes the first screen from
 * the stream, unwraps the layer rendering and casts it, then builds a dialog with the field's
 * title and message and one okay button. Pressing okay and cancelling both call the rendering's
 * acknowledge callback. The companion object binds this factory to the rendering class.
 */
package com.squareup.balance.onboarding.auth.kyc.missingfield

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class AuthMissingFieldDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<Dialog> {
    // firstOrError uses only the first emission, so later screens don't change a dialog that is
    // already built, and a stream that completes empty gives an error.
    return screens.firstOrError()
      .map { it.unwrapLayerRendering as AuthMissingFieldDialogRendering }
      .map { screen ->
        ThemedAlertDialog.Builder(context)
          .setTitle(screen.missingField.title)
          .setMessage(screen.missingField.message)
          .setVerticalButtonOrientation()
          .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
          .setPositiveButton(R.string.okay) { _, _ -> screen.onAcknowledgeMissingInfo() }
          .setOnCancelListener { screen.onAcknowledgeMissingInfo() }
          .create()
      }
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
    AuthMissingFieldDialogRendering::class,
    ::AuthMissingFieldDialogFactory
  )
}
