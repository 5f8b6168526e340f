/*
 * Builds SaveFiltersScreen.Presenter instances for Dagger. The factory holds providers for the
 * controller, resources, rolodex helper and errors bar presenter. Each get() call takes one value
 * from each provider and passes them to newInstance, which calls the Presenter constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFiltersScreen_Presenter_Factory implements Factory<SaveFiltersScreen.Presenter> {
  private final Provider<SaveFiltersScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

  public SaveFiltersScreen_Presenter_Factory(
      Provider<SaveFiltersScreen.Controller> controllerProvider, Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.errorsBarPresenterProvider = errorsBarPresenterProvider;
  }

  /**
   * Calls each provider once per call and caches nothing, so the providers' own scoping decides
   * whether dependencies are shared.
   */
  @Override public SaveFiltersScreen.Presenter get() {
    return newInstance(controllerProvider.get(), resProvider.get(), rolodexProvider.get(), errorsBarPresenterProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static SaveFiltersScreen_Presenter_Factory create(
      Provider<SaveFiltersScreen.Controller> controllerProvider, Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider) {
    return new SaveFiltersScreen_Presenter_Factory(controllerProvider, resProvider, rolodexProvider, errorsBarPresenterProvider);
  }

  /**
   * Builds a Presenter from ready values; the argument order must match the Presenter constructor.
   */
  public static SaveFiltersScreen.Presenter newInstance(SaveFiltersScreen.Controller controller,
      Res res, RolodexServiceHelper rolodex, ErrorsBarPresenter errorsBarPresenter) {
    return new SaveFiltersScreen.Presenter(controller, res, rolodex, errorsBarPresenter);
  }
}
