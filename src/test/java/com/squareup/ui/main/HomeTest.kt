/*
 * Checks when a history counts as home. A history counts only when it holds exactly the screens
 * the Home returns, and only when those screens are not bootstrap-only keys.
 */
package com.squareup.ui.main

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import flow.History
import mortar.MortarScope
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
  /**
   * A back-stacked bootstrap key whose registration does nothing.
   */
  private object StartSomething : BackStackedBootstrapTreeKey() {
    override fun doRegister(scope: MortarScope) = Unit
  }

  /**
   * A Home that returns the given screens whatever history it is passed.
   */
  private fun homeOf(vararg screens: ContainerTreeKey) = object : Home {
    override fun getHomeScreens(currentHistory: History?) = screens.toList()
  }

  /**
   * Pushes the keys in order, so the first key ends up at the bottom of the history.
   */
  private fun historyOf(vararg keys: Any): History =
    History.emptyBuilder().apply { keys.forEach { push(it) } }.build()

  @Test fun aHistoryOfExactlyTheHomeScreensIsHome() {
    val home = homeOf(BlankScreen.INSTANCE)

    assertTrue(home.isHome(historyOf(BlankScreen.INSTANCE)))
    // A screen over the home screens, or one missing, is not home.
    assertFalse(home.isHome(historyOf(BlankScreen.INSTANCE, StartSomething)))
    assertFalse(home.isHome(historyOf(StartSomething)))
  }

  /**
   * Even a history equal to the home screens is not home when its only home screen is a bootstrap
   * key.
   */
  @Test fun homeScreensThatOnlyBootstrapAreNotHome() {
    val home = homeOf(StartSomething)

    assertFalse(home.isHome(historyOf(StartSomething)))
  }
}
