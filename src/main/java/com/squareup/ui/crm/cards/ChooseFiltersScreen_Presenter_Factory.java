/*
 * Dagger factory for ChooseFiltersScreen.Presenter. It holds providers for the controller,
 * resources and filter helper, and each get call builds a new Presenter from fresh provider values
 * through newInstance, which can also be used directly without providers.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.filters.FilterHelper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseFiltersScreen_Presenter_Factory implements Factory<ChooseFiltersScreen.Presenter> {
  private final Provider<ChooseFiltersScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<FilterHelper> filterHelperProvider;

  public ChooseFiltersScreen_Presenter_Factory(Provider<ChooseFiltersScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<FilterHelper> filterHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.filterHelperProvider = filterHelperProvider;
  }

  @Override
  public ChooseFiltersScreen.Presenter get() {
    // No caching here: every call asks each provider again and creates a separate Presenter.
    return newInstance(controllerProvider.get(), resProvider.get(), filterHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static ChooseFiltersScreen_Presenter_Factory create(
      Provider<ChooseFiltersScreen.Controller> controllerProvider, Provider<Res> resProvider,
      Provider<FilterHelper> filterHelperProvider) {
    return new ChooseFiltersScreen_Presenter_Factory(controllerProvider, resProvider,
        filterHelperProvider);
  }

  /**
   * Direct constructor call, bypassing providers.
   */
  public static ChooseFiltersScreen.Presenter newInstance(ChooseFiltersScreen.Controller controller, Res res,
      FilterHelper filterHelper) {
    return new ChooseFiltersScreen.Presenter(controller, res, filterHelper);
  }
}
