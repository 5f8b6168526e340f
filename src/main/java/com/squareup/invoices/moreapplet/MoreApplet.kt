/*
 * Defines the More tab applet, one per activity scope. Its label comes from the more string
 * resource, and its analytics name is a fixed string.
 */
package com.squareup.invoices.moreapplet

import android.content.res.Resources
import com.squareup.applet.HistoryFactoryApplet
import com.squareup.common.invoices.R
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import flow.History
import javax.inject.Inject

/**
 * More tab for the Invoices App
 */
@SingleIn(ActivityScope::class)
class MoreApplet @Inject constructor(
  container: Lazy<PosContainer>
) : HistoryFactoryApplet(container) {

  /**
   * The home stack is always the overflow screen alone, whatever the current history holds.
   */
  override fun getHomeScreens(
    currentHistory: History
  ): List<ContainerTreeKey> = listOf(OverflowAppletsScreen)

  override fun getAnalyticsName(): String = "more applet"

  override fun getText(resources: Resources): String = resources.getString(R.string.more)
}
