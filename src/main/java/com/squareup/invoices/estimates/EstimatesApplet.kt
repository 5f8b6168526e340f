/*
 * Registers estimates as an applet whose home screen is the estimate history list, and lets other
 * code jump straight to one estimate's detail. goToEstimateDetail stores the token in the
 * activity-scoped EstimateToDeepLink. It then replaces the container's history with one that ends
 * in the detail screen. Because the relay keeps its latest value, the token is already held when
 * that screen subscribes.
 */
package com.squareup.invoices.estimates

import android.content.res.Resources
import com.squareup.applet.HistoryFactoryApplet
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.estimates.EstimatesGateway
import com.squareup.invoices.estimates.detail.EstimateDetailScreen
import com.squareup.invoices.estimates.history.EstimateHistoryScreen
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import flow.Direction
import flow.History
import javax.inject.Inject

/**
 * Entry point for launching the estimates applet.
 */
@SingleIn(ActivityScope::class)
class EstimatesApplet @Inject constructor(
  container: Lazy<PosContainer>,
  private val estimateToDeepLink: EstimateToDeepLink
) : HistoryFactoryApplet(container), EstimatesGateway {

  override fun getHomeScreens(currentHistory: History?): List<ContainerTreeKey> {
    return listOf(EstimateHistoryScreen)
  }

  override fun getAnalyticsName(): String {
    return "estimates applet"
  }

  override fun getText(resources: Resources): String {
    return resources.getString(R.string.estimates_applet_name)
  }

  override fun goToEstimateDetail(token: String) {
    // The token must be set before the history reset so it is waiting in the relay when the detail
    // screen starts.
    estimateToDeepLink.setToken(token)
    container.get().resetHistory(createHistoryFactoryToEstimateDetail(), Direction.REPLACE)
  }

  fun createHistoryFactoryToEstimateDetail(): HistoryFactory {
    return object : HistoryFactory {
      override fun createHistory(
        home: Home,
        currentHistory: History?
      ): History {
        // Starts from the applet's own history and pushes the detail screen on top of it.
        return this@EstimatesApplet.createHistory(home, currentHistory).buildUpon()
            .push(EstimateDetailScreen)
            .build()
      }

      /**
       * Reuses the applet's permissions, so this route is gated the same way as opening the
       * applet.
       */
      override fun getPermissions() = this@EstimatesApplet.getPermissions()
    }
  }

  /**
   * Returns true unconditionally, with no feature or permission check here.
   */
  override fun isEnabled(): Boolean = true
}
