/*
 * Builds the glass spinner dialog for SpinnerDialogScreen. Factory is injected with the main
 * scheduler, and Binding registers its create method as the dialog builder for that screen class,
 * so each stream of screens gets its own SpinnerDialogFactory.
 */
package com.squareup.resourcemanagement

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
    // Creates the dialog only after the first screen has been delayed 500 ms on the main
    // scheduler. If the stream ends with no screen, firstOrError fails the Single.
    return screens
      .delay(500, TimeUnit.MILLISECONDS, mainScheduler)
      .firstOrError()
      .map {
        GlassSpinner.createGlassSpinnerDialog(context)
      }
  }

  internal class Factory @Inject constructor(
    @Main private val mainScheduler: Scheduler
  ) {
    fun create(screens: Observable<out Screen<*, *>>): SpinnerDialogFactory {
      return SpinnerDialogFactory(screens = screens, mainScheduler = mainScheduler)
    }
  }

  internal class Binding(spinnerDialogFactoryFactory: Factory) :
    BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      SpinnerDialogScreen::class,
      spinnerDialogFactoryFactory::create
    )
}
