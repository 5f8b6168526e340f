/*
 * Supplies the dialog binding for Progress.KEY: for each bound screen stream a
 * ProgressDialogFactory inflates the progress view, attaches a ProgressScreenCoordinator that
 * wraps a coordinator from the injected provider, and emits the dialog built around that view.
 */
package com.squareup.progress

import android.app.Dialog
import android.content.Context
import com.squareup.caller.ProgressDialogCoordinator
import com.squareup.coordinators.Coordinators
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ProgressBinder @Inject constructor(
  private val coordinatorProvider: ProgressDialogCoordinator.Provider
) {
  fun bindProgressDialogs(): BasePosViewBuilder.Binding {
    return BasePosViewBuilder.bindDialog(Progress.KEY) { screen -> ProgressDialogFactory(screen) }
  }

  private inner class ProgressDialogFactory(
    val screen: Observable<Screen<Progress.ScreenData, Progress.ProgressComplete>>
  ) : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val view = ProgressDialogCoordinator.inflate(context)
      Coordinators.bind(view) {
        // The provider's coordinator is built for this same view, so both coordinators act on one
        // inflated layout.
        ProgressScreenCoordinator(screen, coordinatorProvider.provideCoordinator(view))
      }
      return Single.just(ProgressDialogCoordinator.createDialog(view))
    }
  }
}
