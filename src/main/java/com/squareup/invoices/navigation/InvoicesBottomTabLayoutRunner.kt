/*
 * Renders InvoicesBottomTabContainerScreen as a layout with a bottom navigation bar and a body
 * stub. The Binding factory inflates the container layout and creates one runner per view. The
 * runner binds the injected coordinator to the navigation view once, then puts each wrapped
 * rendering into the stub.
 */
package com.squareup.invoices.navigation

import android.view.View
import com.squareup.coordinators.Coordinators
import com.squareup.invoicesapp.navigation.R
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import javax.inject.Inject

class InvoicesBottomTabLayoutRunner(
  coordinator: BottomTabNavigationCoordinator,
  view: View
) : LayoutRunner<InvoicesBottomTabContainerScreen<*>> {

  /**
   * Shows whatever view fits the wrapped rendering; its actual view changes as renderings change.
   */
  private val bodyStub: WorkflowViewStub = view.findViewById(R.id.bottom_nav_body_stub)

  init {
    // The bind lambda returns the same injected coordinator for this view.
    view.findViewById<View>(R.id.navigation_view)
        .let { Coordinators.bind(it) { coordinator } }
    // Back presses go to the body only.
    HandlesBack.Helper.setConditionalBackHandler(view) {
      // Reads bodyStub.actual on each back press, so it reaches the body view that is current at
      // that moment.
      HandlesBack.Helper.onBackPressed(bodyStub.actual)
    }
  }

  override fun showRendering(
    rendering: InvoicesBottomTabContainerScreen<*>,
    viewEnvironment: ViewEnvironment
  ) {
    // The stub swaps in a new body view only when the wrapped rendering can't update the current
    // one.
    bodyStub.update(rendering.wrapped, viewEnvironment)
  }

  /**
   * Each inflated container gets a new runner, but every runner shares the injected coordinator.
   */
  class Binding @Inject constructor(
    private val coordinator: BottomTabNavigationCoordinator
  ) : ViewFactory<InvoicesBottomTabContainerScreen<*>> by LayoutRunner.bind(
      R.layout.invoices_bottom_tab_container,
      { view -> InvoicesBottomTabLayoutRunner(coordinator, view) }
  )
}
