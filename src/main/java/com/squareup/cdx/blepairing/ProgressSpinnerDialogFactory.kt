/*
 * Makes the spinner dialog for a ProgressSpinner screen. It takes the first screen emitted,
 * unwraps its layer rendering, creates a glass spinner dialog, and sets the dialog's message view
 * to the screen's loading text. The Binding companion ties this factory to the ProgressSpinner
 * class.
 */
package com.squareup.cdx.blepairing

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.squareup.register.widgets.GlassSpinner
import com.squareup.util.Views
import com.squareup.widgets.pos.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class ProgressSpinnerDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(
    context: Context
  ): Single<out Dialog> {
    // The cast fails the Single if the rendering is not a ProgressSpinner. firstOrError gives an
    // error if the stream completes with no screen, and later emissions never update the text.
    return screens.map { it.unwrapLayerRendering as ProgressSpinner }
        .firstOrError()
        .map { screen ->
          GlassSpinner.createGlassSpinnerDialog(context).apply {
            // The message view is found in the dialog window's decor view, and the !! throws if
            // the dialog has no window.
            Views.findById<TextView>(window!!.decorView, R.id.message).text = screen.loadingText
          }
        }
  }

  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ProgressSpinner::class, ::ProgressSpinnerDialogFactory
  )
}
