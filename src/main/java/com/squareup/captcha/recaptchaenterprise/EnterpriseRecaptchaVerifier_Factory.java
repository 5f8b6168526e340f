/*
 * Builds EnterpriseRecaptchaVerifier objects for dependency injection, passing each one a
 * RecaptchaClientGetter that is pulled from the stored provider when get() is called.
 */
package com.squareup.captcha.recaptchaenterprise;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseRecaptchaVerifier_Factory implements Factory<EnterpriseRecaptchaVerifier> {
  private final Provider<RecaptchaClientGetter> recaptchaClientGetterProvider;

  public EnterpriseRecaptchaVerifier_Factory(
      Provider<RecaptchaClientGetter> recaptchaClientGetterProvider) {
    this.recaptchaClientGetterProvider = recaptchaClientGetterProvider;
  }

  @Override
  public EnterpriseRecaptchaVerifier get() {
    // The getter is fetched on each call rather than at construction, so the factory can exist
    // before the getter itself is resolved.
    return newInstance(recaptchaClientGetterProvider.get());
  }

  public static EnterpriseRecaptchaVerifier_Factory create(
      Provider<RecaptchaClientGetter> recaptchaClientGetterProvider) {
    return new EnterpriseRecaptchaVerifier_Factory(recaptchaClientGetterProvider);
  }

  public static EnterpriseRecaptchaVerifier newInstance(
      RecaptchaClientGetter recaptchaClientGetter) {
    return new EnterpriseRecaptchaVerifier(recaptchaClientGetter);
  }
}
