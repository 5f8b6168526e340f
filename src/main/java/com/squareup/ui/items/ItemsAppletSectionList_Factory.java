/*
 * Dagger factory that builds ItemsAppletSectionList from eleven providers, one for each
 * constructor parameter. The constructor only stores the providers. get() resolves all eleven on
 * each call and passes the results to newInstance, so each call builds a new list and rechecks
 * every section's visibility. create wraps the providers in a new factory, and newInstance calls
 * the list constructor directly with ready values.
 */
package com.squareup.ui.items;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsAppletSectionList_Factory implements Factory<ItemsAppletSectionList> {
  /**
   * Each provider field is stored as given and is not called until get() runs.
   */
  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<EmployeePermissionEnforcer> gatekeeperProvider;

  private final Provider<AllItems> allItemsProvider;

  private final Provider<AllServices> allServicesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Categories> categoriesProvider;

  private final Provider<Modifiers> modifiersProvider;

  private final Provider<Discounts> discountsProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<Options> optionsProvider;

  private final Provider<Res> resProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is created until
   * get().
   */
  public ItemsAppletSectionList_Factory(Provider<RxSharedPreferences> prefsProvider,
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<AllItems> allItemsProvider,
      Provider<AllServices> allServicesProvider, Provider<Resources> resourcesProvider,
      Provider<Categories> categoriesProvider, Provider<Modifiers> modifiersProvider,
      Provider<Discounts> discountsProvider, Provider<Units> unitsProvider,
      Provider<Options> optionsProvider, Provider<Res> resProvider) {
    this.prefsProvider = prefsProvider;
    this.gatekeeperProvider = gatekeeperProvider;
    this.allItemsProvider = allItemsProvider;
    this.allServicesProvider = allServicesProvider;
    this.resourcesProvider = resourcesProvider;
    this.categoriesProvider = categoriesProvider;
    this.modifiersProvider = modifiersProvider;
    this.discountsProvider = discountsProvider;
    this.unitsProvider = unitsProvider;
    this.optionsProvider = optionsProvider;
    this.resProvider = resProvider;
  }

  @Override public ItemsAppletSectionList get() {
    // Resolves the providers in the same order as newInstance's parameters. Every parameter has a
    // different type, so a swapped argument fails to compile instead of passing the wrong object.
    return newInstance(prefsProvider.get(), gatekeeperProvider.get(), allItemsProvider.get(), allServicesProvider.get(), resourcesProvider.get(), categoriesProvider.get(), modifiersProvider.get(), discountsProvider.get(), unitsProvider.get(), optionsProvider.get(), resProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the argument-free section factories, which hand
   * out one shared instance.
   */
  public static ItemsAppletSectionList_Factory create(Provider<RxSharedPreferences> prefsProvider,
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<AllItems> allItemsProvider,
      Provider<AllServices> allServicesProvider, Provider<Resources> resourcesProvider,
      Provider<Categories> categoriesProvider, Provider<Modifiers> modifiersProvider,
      Provider<Discounts> discountsProvider, Provider<Units> unitsProvider,
      Provider<Options> optionsProvider, Provider<Res> resProvider) {
    return new ItemsAppletSectionList_Factory(prefsProvider, gatekeeperProvider, allItemsProvider, allServicesProvider, resourcesProvider, categoriesProvider, modifiersProvider, discountsProvider, unitsProvider, optionsProvider, resProvider);
  }

  /**
   * Skips the providers entirely and calls the constructor, which runs the visibility checks
   * straight away.
   */
  public static ItemsAppletSectionList newInstance(RxSharedPreferences prefs,
      EmployeePermissionEnforcer gatekeeper, AllItems allItems, AllServices allServices,
      Resources resources, Categories categories, Modifiers modifiers, Discounts discounts,
      Units units, Options options, Res res) {
    return new ItemsAppletSectionList(prefs, gatekeeper, allItems, allServices, resources, categories, modifiers, discounts, units, options, res);
  }
}
