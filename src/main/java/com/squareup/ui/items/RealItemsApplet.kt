/*
 * Supplies the Items applet's identity to the POS shell (analytics name, drawer id, title,
 * required permission and intent extra) and builds the navigation history it opens with. The home
 * stack is always just the master screen. The first detail screen comes from whichever section
 * ItemsAppletSectionList last recorded as selected. activateServicesSection resets the container's
 * history to the applet's normal history with the all-services screen pushed on top, then records
 * the all-services section as selected, so later initial-detail lookups land there too.
 */
package com.squareup.ui.items

import android.content.res.Resources
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.applet.AppletSection
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.itemsapplet.impl.R
import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import flow.Direction
import flow.History
import javax.inject.Inject

/**
 * The "real" implementation of [ItemsApplet].
 *
 * Activates and provides the navigation history for the Items Applet.
 */
@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
internal class RealItemsApplet @Inject constructor(
  container: Lazy<PosContainer>,
  private val sections: ItemsAppletSectionList,
  private val allServicesSection: ItemsAppletSection.AllServices,
  private val catalogIntegrationController: CatalogIntegrationController,
) : ItemsApplet(container) {
  override fun getAnalyticsName(): String = "items"

  override fun getText(resources: Resources): String = when {
    // The appointments title is used only when both controller checks are true; either one false
    // falls back to the plain items title.
    catalogIntegrationController.shouldShowPartiallyRolledOutFeature() && catalogIntegrationController.hasExtraServiceOptions() -> resources.getString(R.string.titlecase_items_appointments)
    else -> resources.getString(R.string.titlecase_items)
  }

  override fun getAppletId(): Int = R.id.applets_drawer_items_applet

  override fun getInitialDetailScreen(): ContainerTreeKey {
    return sections.lastSelectedSection.initialScreen
  }

  override fun getHomeScreens(currentHistory: History?): List<ContainerTreeKey> {
    return listOf(ItemsAppletMasterScreen.INSTANCE)
  }

  override fun activateServicesSection() {
    // Navigation is reset before the selection is recorded; the history factory captures the
    // section, so its permissions are read from it directly.
    resetHistory(getHistoryFactory(BootstrapDetailSearchableListScreen.ALL_SERVICES_INSTANCE, allServicesSection))
    sections.setSelectedSection(allServicesSection)
  }

  private fun resetHistory(historyFactory: HistoryFactory) {
    container.get().resetHistory(historyFactory, Direction.FORWARD)
  }

  /**
   * The wrapped history is the applet's own createHistory result with screen pushed last, so
   * screen ends up on top of the base stack.
   */
  private fun getHistoryFactory(
    screen: ContainerTreeKey,
    section: AppletSection
  ) = object : HistoryFactory {
    override fun createHistory(
      home: Home,
      currentHistory: History?
    ): History = this@RealItemsApplet.createHistory(home, currentHistory)
      .buildUpon()
      .push(screen)
      .build()

    // An empty permission set from the section is returned as null instead of an empty set.
    override fun getPermissions(): Set<Permission>? {
      return section.accessControl
          .getPermissions()
          .takeIf { it.isNotEmpty() }
    }
  }

  /**
   * The applet as a whole demands EDIT_ITEMS, independent of any section's own access control.
   */
  override fun getPermissions(): Set<Permission> = setOf(Permission.EDIT_ITEMS)

  override fun getIntentScreenExtra(): String = "ITEMS"
}
