/*
 * Shows a glass spinner dialog for SpinnerDialogScreen, but only after a screen has been emitted
 * and then held back for 500 ms on the main scheduler. Binding registers Factory.create for the
 * screen class; the Factory supplies the injected main scheduler, and create turns the first
 * delayed screen into the dialog.
 */
package com.squareup.messages.dashboardlauncher

import android.app.Dialog
import android.content.Context
import com.squareup.register.widgets.GlassSpinner
import com.squareup.thread.Main
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class SpinnerDialogFactory(
  private val screens: Observable<out Screen<*, *>>,
  @Main private val mainScheduler: Scheduler
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // The spinner dialog is only created once the first screen has been delayed by 500 ms.
    return screens.delay(500, TimeUnit.MILLISECONDS, mainScheduler)
        .firstOrError()
        .map { GlassSpinner.createGlassSpinnerDialog(context) }
  }

  class Binding(spinnerDialogFactoryFactory: Factory) : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      SpinnerDialogScreen::class,
      spinnerDialogFactoryFactory::create
  )

  class Factory @Inject constructor(
    @com.squareup.thread.Main private val mainScheduler: Scheduler
  ) {
    fun create(screens: Observable<out Screen<*, *>>) = SpinnerDialogFactory(screens, mainScheduler)
  }
}
