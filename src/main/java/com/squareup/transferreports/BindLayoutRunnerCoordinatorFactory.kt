/*
 * Adapts a function from View to TransferReportsDetailLayoutRunner into a coordinator factory:
 * given a stream of screens and a ViewEnvironment, it builds a LayoutRunnerCoordinator from them.
 */
package com.squareup.transferreports

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

private class BindLayoutRunnerCoordinatorFactory(
  private val runnerConstructor: (View) -> TransferReportsDetailLayoutRunner
) : (Observable<out Screen<*, *>>, ViewEnvironment) -> Coordinator {
  /**
   * Each call builds a new coordinator and passes the same runner constructor into it.
   */
  override fun invoke(
    screens: Observable<out Screen<*, *>>,
    environment: ViewEnvironment
  ): Coordinator = LayoutRunnerCoordinator(screens, runnerConstructor, environment)
}
