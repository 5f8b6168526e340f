/*
 * Adapts a view-to-runner constructor into a coordinator factory that takes a screen stream and a
 * view environment.
 */
package com.squareup.ui.orderhub.order

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

/**
 * Convenience wrapper for constructing [LayoutRunnerCoordinator]s.
 */
class LayoutRunnerCoordinatorFactory(
    private val runnerConstructor: (View) -> OrderHubOrderDetailsRunner,
) : ((Observable<Screen<*, *>>, ViewEnvironment) -> Coordinator) {
    /**
     * Each call builds a new LayoutRunnerCoordinator, and the same runnerConstructor is shared by
     * every coordinator this factory creates.
     */
    override fun invoke(
        screens: Observable<Screen<*, *>>,
        viewEnvironment: ViewEnvironment
    ): Coordinator = LayoutRunnerCoordinator(screens, runnerConstructor, viewEnvironment)
}
