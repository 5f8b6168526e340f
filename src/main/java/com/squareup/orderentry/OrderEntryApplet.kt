/*
 * Supplies the checkout applet's home screens and fixed identity values (title, drawer id, intent
 * extra, analytics name) to the container. Both injected dependencies are wrapped in Lazy and
 * resolved only on first use.
 */
package com.squareup.orderentry

import android.content.res.Resources
import com.squareup.applet.HistoryFactoryApplet
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.tickets.OpenTicketsSettings
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import com.squareup.ui.ticket.api.OpenTicketsHomeScreenSplicer
import dagger.Lazy
import flow.History
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class OrderEntryApplet @Inject constructor(
  container: Lazy<PosContainer>,
  lazyOpenTicketsHomeSplicer: Lazy<OpenTicketsHomeScreenSplicer>,
  lazyOpenTicketsSettings: Lazy<OpenTicketsSettings>
) : HistoryFactoryApplet(container), Home {
  private val openTicketsHomeSplicer by lazyOpenTicketsHomeSplicer
  private val openTicketsSettings by lazyOpenTicketsSettings
  private val appletScreen = OrderEntryScreen.LAST_SELECTED

  override fun getText(resources: Resources): String =
    resources.getString(R.string.titlecase_register)

  override fun getAppletId(): Int? = R.id.applets_drawer_order_entry_applet

  /**
   * With the open-tickets home setting on, a one-frame history holding appletScreen goes to the
   * splicer, which treats any key of the same class as the applet frame. The spliced frames are
   * returned bottom first.
   */
  override fun getHomeScreens(currentHistory: History?): List<ContainerTreeKey> =
    if (!openTicketsSettings.isOpenTicketsAsHomeScreenEnabled) {
      listOf(appletScreen)
    } else {
      History.single(appletScreen)
        .let { p ->
          openTicketsHomeSplicer.updateHomeForOpenTickets(p) { e ->
            e.javaClass == appletScreen.javaClass
          }
        }
        .framesFromBottom<ContainerTreeKey>()
        .toList()
    }

  override fun getIntentScreenExtra(): String = "REGISTER"

  /**
   * This payment-background home ignores the open-tickets setting and always yields just
   * appletScreen.
   */
  override fun asPaymentBackground(): Home = object : Home {
    override fun getHomeScreens(currentHistory: History?): List<OrderEntryScreen> {
      return listOf(appletScreen)
    }
  }

  override fun getAnalyticsName(): String = "checkout"
}
