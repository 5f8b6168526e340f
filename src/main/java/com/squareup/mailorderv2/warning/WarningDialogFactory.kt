/*
 * Builds the alert dialog for a warning screen. create takes the first screen the stream emits,
 * unwraps its layer rendering and casts it to WarningDialogScreen, then shows its title and
 * message with an OK button. Dismissing the dialog calls the screen's onDismiss. The companion
 * registers this factory for WarningDialogScreen.
 */
package com.squareup.mailorderv2.warning

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindDialog
import com.squareup.workflow.pos.BasePosViewBuilder.DialogBinding
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class WarningDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // firstOrError fails the Single if the stream completes empty; the cast throws if the
    // unwrapped rendering is another type.
    return screens.firstOrError()
        .map { it.unwrapLayerRendering as WarningDialogScreen }
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setTitle(screen.title.evaluate(context))
              .setMessage(screen.message.evaluate(context))
              .setPositiveButton(R.string.ok)
              .setCancelable(true)
              .setOnDismissListener { screen.onDismiss() }
              .create()
        }
  }

  /**
   * Ties WarningDialogScreen renderings to this factory's constructor, which receives their screen
   * stream.
   */
  companion object : DialogBinding by bindDialog(
      WarningDialogScreen::class, ::WarningDialogFactory)
}
