package com.squareup.workflow.pos

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Shows each screen's rendering through a [LayoutRunner] made for the view when it is attached;
 * the screens are followed until the view is detached.
 */
class LayoutRunnerCoordinator<RenderingT : Any>(
  private val screens: Observable<out Screen<*, *>>,
  private val runnerConstructor: (View) -> LayoutRunner<in RenderingT>,
  private val viewEnvironment: ViewEnvironment
) : Coordinator() {
  private var subscription: Disposable? = null

  override fun attach(view: View) {
    val runner = runnerConstructor(view)
    view.setTag(R.id.layout_runner_coordinator_binding, runner)
    subscription = screens.subscribe { screen ->
      @Suppress("UNCHECKED_CAST")
      runner.showRendering(screen.data as RenderingT, viewEnvironment)
    }
  }

  override fun detach(view: View) {
    subscription?.dispose()
    subscription = null
    view.setTag(R.id.layout_runner_coordinator_binding, null)
  }
}
