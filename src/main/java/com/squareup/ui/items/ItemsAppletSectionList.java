/*
 * Builds the items applet's section list. It hands the base class an entry point made from the
 * stored last-screen preference, the permission enforcer and all eight sections. It then adds an
 * entry to visibleEntries for each section whose access control reports it visible. Visibility is
 * checked once, here in the constructor, so later changes in a section's access do not reach a
 * list that already exists. The visible entries always follow this order: all items, services,
 * resources, categories, modifiers, discounts, options, units.
 */
package com.squareup.ui.items;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.applet.AppletEntryPoint;
import com.squareup.applet.AppletSectionsList;
import com.squareup.applet.AppletSectionsListEntry;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.ui.items.ItemsAppletSection.AllItems;
import com.squareup.ui.items.ItemsAppletSection.AllServices;
import com.squareup.ui.items.ItemsAppletSection.Categories;
import com.squareup.ui.items.ItemsAppletSection.Discounts;
import com.squareup.ui.items.ItemsAppletSection.Modifiers;
import com.squareup.ui.items.ItemsAppletSection.Options;
import com.squareup.ui.items.ItemsAppletSection.Resources;
import com.squareup.ui.items.ItemsAppletSection.Units;
import com.squareup.util.Res;

import javax.inject.Inject;

public class ItemsAppletSectionList extends AppletSectionsList {
  /**
   * Preference key whose stored value belongs to the entry point.
   */
  private static final String ITEMS_APPLET_ENTRY_POINT_PREF = "last-items-applet-screen";

  @Inject ItemsAppletSectionList(RxSharedPreferences prefs,
      EmployeePermissionEnforcer gatekeeper,
      AllItems allItems,
      AllServices allServices,
      Resources resources,
      Categories categories,
      Modifiers modifiers,
      Discounts discounts,
      Units units,
      Options options,
      Res res) {
    // RxSharedPreferences.getString returns a Preference handle for the key, not a string read
    // now, so the entry point can read or update the stored screen later.
    super(new AppletEntryPoint(prefs.getString(ITEMS_APPLET_ENTRY_POINT_PREF), gatekeeper,
        allItems, allServices, resources, categories, discounts, modifiers, options, units));
    // Each section is checked on its own. For example, if services and resources both report
    // hidden, the list has six entries: all items, categories, modifiers, discounts, options,
    // units.
    if (allItems.getAccessControl().determineVisibility()) {
      visibleEntries.add(new AppletSectionsListEntry(allItems, allItems.titleResId, res));
    }
    if (allServices.getAccessControl().determineVisibility()) {
      visibleEntries.add(new AppletSectionsListEntry(allServices, allServices.titleResId, res));
    }
    if (resources.getAccessControl().determineVisibility()) {
      visibleEntries.add(new AppletSectionsListEntry(resources, resources.titleResId, res));
    }
    if (categories.getAccessControl().determineVisibility()) {
      visibleEntries.add(new AppletSectionsListEntry(categories, categories.titleResId, res));
    }
    if (modifiers.getAccessControl().determineVisibility()) {
      visibleEntries.add(new AppletSectionsListEntry(modifiers, modifiers.titleResId, res));
    }
    if (discounts.getAccessControl().determineVisibility()) {
      visibleEntries.add(new AppletSectionsListEntry(discounts, discounts.titleResId, res));
    }
    if (options.getAccessControl().determineVisibility()) {
      visibleEntries.add(new AppletSectionsListEntry(options, options.titleResId, res));
    }
    if (units.getAccessControl().determineVisibility()) {
      visibleEntries.add(new AppletSectionsListEntry(units, units.titleResId, res));
    }
  }
}
