/*
 * Dagger factory for the map-app-available boolean. get resolves the Application provider and
 * delegates to the module's static check, so the answer is recomputed on every call rather than
 * cached here.
 */
package com.squareup.ui.crm.v2.profile;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInformationSectionModuleV2_ProvidesMapAppAvailableFactory implements
    Factory<Boolean> {
  private final Provider<Application> contextProvider;

  public PersonalInformationSectionModuleV2_ProvidesMapAppAvailableFactory(
      Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean to satisfy Factory<Boolean>.
    return providesMapAppAvailable(contextProvider.get());
  }

  public static PersonalInformationSectionModuleV2_ProvidesMapAppAvailableFactory create(
      Provider<Application> contextProvider) {
    return new PersonalInformationSectionModuleV2_ProvidesMapAppAvailableFactory(contextProvider);
  }

  public static boolean providesMapAppAvailable(Application context) {
    return PersonalInformationSectionModuleV2.providesMapAppAvailable(context);
  }
}
