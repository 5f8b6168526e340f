package com.squareup.navigationbar.bar

import android.view.View
import com.squareup.navigationbar.impl.R
import com.squareup.ui.mosaic.core.Root
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import javax.inject.Inject

/**
 * This class implements [LayoutRunner] to render an [NavigationBar] view.
 * A [NavigationBar] is made up of [NavigationBarItem]s.
 *
 * Each item is shown through a [NavigationBarItemUiModel], which uses
 * [HorizontalNavigationBarItemViewRef] or [VerticalNavigationBarItemViewRef].
 *
 * On each [showRendering], the applet row [Root] is updated with the rendering.
 */
class NavigationBarLayoutRunner(private val view: View) : LayoutRunner<NavigationBar> {

  class Factory @Inject constructor() {
    fun create(view: View) = NavigationBarLayoutRunner(view)
  }

  /**
   * Inflates navigation_bar_layout and builds one runner per inflated view through
   * factory::create.
   */
  class Binding(factory: Factory) : ViewFactory<NavigationBar> by LayoutRunner.bind(
    R.layout.navigation_bar_layout, factory::create
  )

  /**
   * Looked up once, at construction. The layout must contain this Root, because a null result
   * cannot be stored in this non-null property.
   */
  private val appletRowRoot: Root = view.findViewById(R.id.navigation_bar_applets_root)

  /**
   * The runner keeps no state of its own. Each rendering is passed whole to navigationBar inside
   * the row's update.
   */
  override fun showRendering(
    rendering: NavigationBar,
    viewEnvironment: ViewEnvironment
  ) = appletRowRoot.update {
    navigationBar(rendering)
  }
}
