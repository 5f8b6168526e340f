/*
 * Builds EditFilterScreen.Presenter instances: get asks each of the three providers for a value on
 * every call and passes them to newInstance, so each get yields a new Presenter unless something
 * outside this class scopes it. create and newInstance let callers build the factory, or the
 * presenter directly, without going through get.
 */
package com.squareup.ui.crm.cards;

import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditFilterScreen_Presenter_Factory implements Factory<EditFilterScreen.Presenter> {
  private final Provider<EditFilterScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  public EditFilterScreen_Presenter_Factory(
      Provider<EditFilterScreen.Controller> controllerProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public EditFilterScreen.Presenter get() {
    // No caching here: the dependencies are fetched from their providers at the moment of each
    // get.
    return newInstance(controllerProvider.get(), resProvider.get(), featuresProvider.get());
  }

  public static EditFilterScreen_Presenter_Factory create(
      Provider<EditFilterScreen.Controller> controllerProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    return new EditFilterScreen_Presenter_Factory(controllerProvider, resProvider, featuresProvider);
  }

  public static EditFilterScreen.Presenter newInstance(EditFilterScreen.Controller controller,
      Res res, Features features) {
    return new EditFilterScreen.Presenter(controller, res, features);
  }
}
