/*
 * Acts as an applet whose only home screen is the blank screen, so activating it puts the blank
 * screen into the history. Its analytics name and display text throw if anything requests them.
 */
package com.squareup.navigationbar.legacy

import android.content.res.Resources
import com.squareup.applet.HistoryFactoryApplet
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.main.BlankScreen
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import flow.History
import javax.inject.Inject

/**
 * Applet used to present the initial BlankScreen.
 *
 * See [RealScopedAppletWorkflowFactory].
 */
@SingleIn(ActivityScope::class)
class BlankHistoryFactoryApplet @Inject constructor(
  lazyContainer: Lazy<PosContainer>,
) : HistoryFactoryApplet(lazyContainer) {

  override fun getAnalyticsName(): String = error("Not a real Applet, should not be used.")

  /**
   * Ignores currentHistory and always returns the single blank-screen key.
   */
  override fun getHomeScreens(currentHistory: History): List<ContainerTreeKey> {
    return listOf(BlankScreen.INSTANCE)
  }

  override fun getText(resources: Resources): String {
    error("Not a real Applet, should not be used.")
  }
}
