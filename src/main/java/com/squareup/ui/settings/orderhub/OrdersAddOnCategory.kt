/*
 * Groups the Orders settings rows into one add-on category: a header followed by four page
 * entries, shown only while the order hub rollout flag is on. The injected entries are held in a
 * fixed list, and the category also supplies its title, icon, analytics name and localized search
 * tags.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_APPLET_ROLLOUT
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.ListAddOnCategory
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.SettingsEntry
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.ordercreation.OrderCreationPageEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class OrdersAddOnCategory @Inject constructor(
  ordersHeaderEntry: OrdersHeaderEntry,
  orderCreationPageEntry: OrderCreationPageEntry,
  notificationsPageEntry: OrderManagerNotificationsSettingsPageEntry,
  printingPageEntry: OrderManagerPrintingPageEntry,
  quickActionsPageEntry: OrderManagerQuickActionsPageEntry,
  features: Features
) : ListAddOnCategory() {
  /**
   * List order is kept as given, with the header entry placed ahead of the four pages.
   */
  override val entries: List<SettingsEntry> = listOf(
      ordersHeaderEntry,
      orderCreationPageEntry,
      notificationsPageEntry,
      printingPageEntry,
      quickActionsPageEntry
  )
  override val analyticsName: String = "Orders"

  override val title = ResourceString(R.string.orders_add_on_category_title)
  override val icon = R.drawable.addons_settings_orders
  /**
   * Turns the Rx feature-flag stream into a Flow, so the category can show or hide as the flag
   * changes instead of being read once.
   */
  override val visibility: Flow<Boolean> = features.enabled(ORDERHUB_APPLET_ROLLOUT).asFlow()
  override val tags =
    LocalizedTags(R.array.orders_settings_add_on_category_search_tags_all_regions)
}
