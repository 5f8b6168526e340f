/*
 * Drives a progress dialog from a stream of screens by handing display to a wrapped
 * ProgressDialogCoordinator and reporting completion back to the screen's workflow. attach and
 * detach forward to the wrapped coordinator so its lifecycle matches this one.
 */
package com.squareup.progress

import android.view.View
import com.squareup.caller.ProgressDialogCoordinator
import com.squareup.coordinators.Coordinator
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Completable
import io.reactivex.Observable

class ProgressScreenCoordinator(
  private val screens: Observable<Screen<Progress.ScreenData, Progress.ProgressComplete>>,
  private val wrappedCoordinator: ProgressDialogCoordinator
) : Coordinator() {
  override fun attach(view: View) {
    super.attach(view)
    wrappedCoordinator.attach(view)
    // switchMap drops the previous render when a new screen arrives, so a Complete screen replaces
    // a pending Progress one.
    screens.switchMap { screen ->
      render(screen).toObservable<Unit>()
    }.subscribeWith(view) {}
  }

  override fun detach(view: View) {
    wrappedCoordinator.detach(view)
    super.detach(view)
  }

  private fun render(screen: Screen<Progress.ScreenData, Progress.ProgressComplete>): Completable {
    return when (screen.data) {
      is Progress.ScreenData.Progress -> {
        wrappedCoordinator.showProgress(screen.data.message)
        // Never completes, so the progress state stays until a later screen replaces it.
        Completable.never()
      }

      is Progress.ScreenData.Complete -> {
        wrappedCoordinator.showComplete(screen.data.message)
            .doOnComplete {
              screen.workflow.sendEvent(Progress.ProgressComplete)
            }
      }
    }
  }
}
