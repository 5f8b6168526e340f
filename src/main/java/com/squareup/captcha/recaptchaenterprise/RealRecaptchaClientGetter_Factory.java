/*
 * Builds RealRecaptchaClientGetter objects for dependency injection from the Application instance
 * supplied by a stored provider.
 */
package com.squareup.captcha.recaptchaenterprise;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRecaptchaClientGetter_Factory implements Factory<RealRecaptchaClientGetter> {
  private final Provider<Application> applicationProvider;

  public RealRecaptchaClientGetter_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealRecaptchaClientGetter get() {
    // Reads the Application at call time and passes it straight to the constructor through
    // newInstance, so direct and injected construction stay the same.
    return newInstance(applicationProvider.get());
  }

  public static RealRecaptchaClientGetter_Factory create(
      Provider<Application> applicationProvider) {
    return new RealRecaptchaClientGetter_Factory(applicationProvider);
  }

  public static RealRecaptchaClientGetter newInstance(Application application) {
    return new RealRecaptchaClientGetter(application);
  }
}
