package com.squareup.ui.items;

/**
 * Hands out the bootstrap screens that open the items applet on one of its searchable lists.
 */
public interface BootstrapDetailSearchableListScreenProvider {
  BootstrapDetailSearchableListScreen getAllItemsBootstrapScreen();

  BootstrapDetailSearchableListScreen getAllServicesBootstrapScreen();

  BootstrapDetailSearchableListScreen getAllDiscountsBootstrapScreen();

  BootstrapDetailSearchableListScreen getAllUnitsBootstrapScreen();

  BootstrapDetailSearchableListScreen getResourcesBootstrapScreen();
}
