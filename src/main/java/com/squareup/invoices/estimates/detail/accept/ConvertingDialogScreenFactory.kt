/*
 * Supplies the spinner dialog that blocks input while ConvertingDialogScreen is shown, and binds
 * that screen to it.
 */
package com.squareup.invoices.estimates.detail.accept

import android.app.Dialog
import android.content.Context
import com.squareup.register.widgets.GlassSpinner
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Creates a dialog containing a Glass Spinner.
 */
object ConvertingDialogScreenFactory : DialogFactory {
  /**
   * Builds a new spinner dialog on each call and wraps it in an already-completed Single.
   */
  override fun create(context: Context): Single<out Dialog> =
      Single.just(GlassSpinner.createGlassSpinnerDialog(context))

  /**
   * Delegates to bindDialog so ConvertingDialogScreen renderings resolve to this factory.
   */
  object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ConvertingDialogScreen::class,
      { ConvertingDialogScreenFactory }
  )
}
