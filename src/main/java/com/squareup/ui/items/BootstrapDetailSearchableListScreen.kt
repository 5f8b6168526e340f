/*
 * Navigation key for one searchable list in the items applet, chosen by its configuration.
 * Registering it starts the workflow runner found through its DetailSearchableListScope parent,
 * which pairs the items applet scope with the same configuration. The section and the key name
 * both derive from the configuration's data type. The companion keeps one shared instance per list
 * kind.
 */
package com.squareup.ui.items

import android.content.Context
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import mortar.MortarScope

/**
 * Overloaded entry point for a list of categories, modifier sets, items, units, discounts,
 * options, services, or resources.
 */
class BootstrapDetailSearchableListScreen private constructor(
  private val configuration: DetailSearchableListConfiguration
) : BackStackedBootstrapTreeKey(), InSection, HasSpot {
  override fun getSpot(context: Context): Spot {
    return Spots.RIGHT_STABLE_ACTION_BAR
  }

  /**
   * A new scope key is built on each call, combining ItemsAppletScope with this screen's
   * configuration.
   */
  override fun getParentKey(): Any {
    return DetailSearchableListWorkflowRunner.DetailSearchableListScope(
        ItemsAppletScope.INSTANCE, configuration
    )
  }

  override fun getSection(): Class<*> {
    // The section getter is an extension declared in the view builder's Factory, so with(...)
    // brings it into reach.
    return with(RealDetailSearchableListViewBuilder.Factory) { configuration.dataType.section }
  }

  override fun doRegister(scope: MortarScope) {
    DetailSearchableListWorkflowRunner.getRunner(scope).start()
  }

  /**
   * Appending the data type gives screens for different data types different names.
   */
  override fun getName(): String {
    return super.getName() + "-" + configuration.dataType
  }

  companion object {
    @JvmField
    val ALL_UNITS_INSTANCE = BootstrapDetailSearchableListScreen(DetailSearchableListConfiguration.UNITS)
    @JvmField
    val ALL_DISCOUNTS_INSTANCE =
      BootstrapDetailSearchableListScreen(DetailSearchableListConfiguration.DISCOUNTS)
    @JvmField
    val ALL_ITEMS_INSTANCE = BootstrapDetailSearchableListScreen(DetailSearchableListConfiguration.ITEMS)
    @JvmField
    val ALL_CATEGORIES_INSTANCE =
      BootstrapDetailSearchableListScreen(DetailSearchableListConfiguration.CATEGORIES)
    @JvmField
    val ALL_OPTIONS_INSTANCE = BootstrapDetailSearchableListScreen(DetailSearchableListConfiguration.OPTIONS)
    @JvmField
    val ALL_SERVICES_INSTANCE =
      BootstrapDetailSearchableListScreen(DetailSearchableListConfiguration.SERVICES)
    @JvmField
    val RESOURCES_INSTANCE = BootstrapDetailSearchableListScreen(DetailSearchableListConfiguration.RESOURCES)
    @JvmField
    val MODIFIERSETS_INSTANCE =
      BootstrapDetailSearchableListScreen(DetailSearchableListConfiguration.MODIFIERSETS)
  }
}
