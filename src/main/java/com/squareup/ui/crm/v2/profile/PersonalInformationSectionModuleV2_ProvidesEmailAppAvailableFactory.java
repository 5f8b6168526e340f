/*
 * Dagger factory for the email-app-available boolean. get resolves the Application provider and
 * delegates to the module's static check, so the answer is recomputed on every call rather than
 * cached here.
 */
package com.squareup.ui.crm.v2.profile;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInformationSectionModuleV2_ProvidesEmailAppAvailableFactory implements
    Factory<Boolean> {
  private final Provider<Application> contextProvider;

  public PersonalInformationSectionModuleV2_ProvidesEmailAppAvailableFactory(
      Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean to satisfy Factory<Boolean>.
    return providesEmailAppAvailable(contextProvider.get());
  }

  public static PersonalInformationSectionModuleV2_ProvidesEmailAppAvailableFactory create(
      Provider<Application> contextProvider) {
    return new PersonalInformationSectionModuleV2_ProvidesEmailAppAvailableFactory(contextProvider);
  }

  public static boolean providesEmailAppAvailable(Application context) {
    return PersonalInformationSectionModuleV2.providesEmailAppAvailable(context);
  }
}
