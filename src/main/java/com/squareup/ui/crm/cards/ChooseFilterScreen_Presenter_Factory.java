/*
 * Builds ChooseFilterScreen.Presenter instances for injection from five providers: controller,
 * resources, filter template loader, filter helper and errors bar. Each get() pulls one value from
 * every provider and passes them to newInstance, which calls the Presenter constructor, so every
 * get() yields a new Presenter.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.FilterTemplateLoader;
import com.squareup.crm.filters.FilterHelper;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseFilterScreen_Presenter_Factory implements Factory<ChooseFilterScreen.Presenter> {
  private final Provider<ChooseFilterScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<FilterTemplateLoader> filterLoaderProvider;

  private final Provider<FilterHelper> filterHelperProvider;

  private final Provider<ErrorsBarPresenter> errorsBarProvider;

  /**
   * Only stores the providers; no value is fetched until get() runs.
   */
  public ChooseFilterScreen_Presenter_Factory(
      Provider<ChooseFilterScreen.Controller> controllerProvider, Provider<Res> resProvider,
      Provider<FilterTemplateLoader> filterLoaderProvider,
      Provider<FilterHelper> filterHelperProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.filterLoaderProvider = filterLoaderProvider;
    this.filterHelperProvider = filterHelperProvider;
    this.errorsBarProvider = errorsBarProvider;
  }

  @Override
  public ChooseFilterScreen.Presenter get() {
    return newInstance(controllerProvider.get(), resProvider.get(), filterLoaderProvider.get(),
        filterHelperProvider.get(), errorsBarProvider.get());
  }

  public static ChooseFilterScreen_Presenter_Factory create(
      Provider<ChooseFilterScreen.Controller> controllerProvider, Provider<Res> resProvider,
      Provider<FilterTemplateLoader> filterLoaderProvider,
      Provider<FilterHelper> filterHelperProvider,
      Provider<ErrorsBarPresenter> errorsBarProvider) {
    return new ChooseFilterScreen_Presenter_Factory(controllerProvider, resProvider,
        filterLoaderProvider, filterHelperProvider, errorsBarProvider);
  }

  /**
   * Arguments follow the Presenter constructor's parameter order, so any change to that
   * constructor must be mirrored here, in get() and in create().
   */
  public static ChooseFilterScreen.Presenter newInstance(
      ChooseFilterScreen.Controller controller, Res res, FilterTemplateLoader filterLoader,
      FilterHelper filterHelper, ErrorsBarPresenter errorsBar) {
    return new ChooseFilterScreen.Presenter(controller, res, filterLoader, filterHelper, errorsBar);
  }
}
