/*
 * Adapts a View-to-LayoutRunner constructor into a function from a screen stream and a view
 * environment to a Coordinator. PairingHelpLayoutRunner's layout binding uses it to build its
 * coordinator.
 */
package com.squareup.cdx.blepairing

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

class PairingHelpCoordinatorFunction(
  private val runnerConstructor: Function1<View, LayoutRunner<PairingHelpScreen>>
) : Function2<@JvmSuppressWildcards Observable<Screen<*, *>>, @JvmSuppressWildcards ViewEnvironment,
    @JvmSuppressWildcards Coordinator> {
  override fun invoke(
    screens: Observable<Screen<*, *>>,
    viewEnvironment: ViewEnvironment
  ): Coordinator {
    val coordinator = LayoutRunnerCoordinator(screens, runnerConstructor, viewEnvironment)

    return coordinator
  }
}
