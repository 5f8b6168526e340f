/*
 * Lays out a body rendering and an optional navigation bar in two workflow view stubs, and sends
 * back presses to the body. Each rendering updates the stubs and pushes whether a bar rendering
 * exists into a relay. A stream subscribed at construction combines that relay with keyboard
 * visibility. It hides the bar while the keyboard is shown, and otherwise shows it only when a bar
 * rendering exists.
 */
package com.squareup.navigationbar

import android.view.View
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.rx2.onKeyboardVisibilityChanged
import com.squareup.workflow.pos.ui.HandlesBack.Helper.onBackPressed
import com.squareup.workflow.pos.ui.HandlesBack.Helper.setConditionalBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import io.reactivex.Observable

/** Renders a [NavigationBarContainer]. */
internal class NavigationBarContainerLayoutRunner(
  private val view: View
) : LayoutRunner<NavigationBarContainer> {
  private val navigationBodyStub = view.findViewById<WorkflowViewStub>(
      com.squareup.navigationbar.impl.R.id.navigation_body_stub
  )
  private val navigationBarStub =
    view.findViewById<WorkflowViewStub>(com.squareup.navigationbar.impl.R.id.navigation_bar_stub)
  /**
   * The relay replays its latest value to new subscribers, which links showRendering to the
   * keyboard stream set up in init.
   */
  private val hasNavigationBarRendering = BehaviorRelay.create<Boolean>()

  init {
    // The subscription is disposed when the view detaches, so the keyboard listener does not
    // outlive the view.
    view.disposeOnDetach {
      hideNavigationBarWhenKeyboardShown(view)
          .subscribe()
    }
  }

  override fun showRendering(
    rendering: NavigationBarContainer,
    viewEnvironment: ViewEnvironment
  ) {
    navigationBodyStub.update(rendering.body, viewEnvironment)
    rendering.navigationBar?.let { navBar ->
      navigationBarStub.update(navBar, viewEnvironment)
      hasNavigationBarRendering.accept(true)

      navigationBarStub.actual.setTag(R.id.navigation_bar_stub)
    }
        ?: hasNavigationBarRendering.accept(false)

    view.setConditionalBackHandler { navigationBodyStub.onBackPressed() }
  }

  private fun showOrHideNavigationBar(shouldShow: Boolean) {
    // The visibility change is posted to the view's message queue rather than applied inside the
    // combine callback.
    view.post {
      navigationBarStub.actual.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
  }

  private fun hideNavigationBarWhenKeyboardShown(view: View): Observable<Unit> {
    // startWith(false) gives both sources an initial value, so combineLatest emits before the
    // first keyboard or rendering event.
    val keyboardIsShown = view.onKeyboardVisibilityChanged
        .startWith(false)
    val navBarIsShown = hasNavigationBarRendering.startWith(false)
    // For example, keyboard shown with a bar present gives GONE, and keyboard hidden with a bar
    // present gives VISIBLE.
    return Observables.combineLatest(keyboardIsShown, navBarIsShown) { keyboardShown, hasNavBar ->
      if (keyboardShown) {
        showOrHideNavigationBar(false)
      } else {
        showOrHideNavigationBar(hasNavBar)
      }
    }
  }

  companion object : ViewFactory<NavigationBarContainer> by LayoutRunnerViewFactory(
      NavigationBarContainer::class, com.squareup.navigationbar.impl.R.layout.navigation_bar_container,
      ::NavigationBarContainerLayoutRunner
  )
}
