/*
 * Supplies AddCustomersToGroupScreen.Presenter instances. The factory keeps a provider each for
 * the controller, resources and group loader, and each get() reads all three and hands them to
 * newInstance. The static create builds the factory from providers, and newInstance builds a
 * presenter from resolved values.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.RolodexGroupLoader;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCustomersToGroupScreen_Presenter_Factory implements Factory<AddCustomersToGroupScreen.Presenter> {
  private final Provider<AddCustomersToGroupScreen.Controller> controllerProvider;
  private final Provider<Res> resProvider;
  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  public AddCustomersToGroupScreen_Presenter_Factory(
      Provider<AddCustomersToGroupScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.groupLoaderProvider = groupLoaderProvider;
  }

  /**
   * Each call constructs a new Presenter from fresh provider values.
   */
  @Override
  public AddCustomersToGroupScreen.Presenter get() {
    return newInstance(controllerProvider.get(), resProvider.get(), groupLoaderProvider.get());
  }

  public static AddCustomersToGroupScreen_Presenter_Factory create(
      Provider<AddCustomersToGroupScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider) {
    return new AddCustomersToGroupScreen_Presenter_Factory(controllerProvider, resProvider, groupLoaderProvider);
  }

  /**
   * Argument order follows the Presenter constructor: controller, res, then group loader.
   */
  public static AddCustomersToGroupScreen.Presenter newInstance(
      AddCustomersToGroupScreen.Controller controller, Res res, RolodexGroupLoader groupLoader) {
    return new AddCustomersToGroupScreen.Presenter(controller, res, groupLoader);
  }
}
