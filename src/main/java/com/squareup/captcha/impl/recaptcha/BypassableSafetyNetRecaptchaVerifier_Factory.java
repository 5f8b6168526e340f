/*
 * Builds BypassableSafetyNetRecaptchaVerifier objects for dependency injection by wrapping a
 * SafetyNetRecaptchaVerifier taken from a provider. The provider is stored when the factory is
 * built and is read only when get() runs, so the wrapped verifier is resolved on each call rather
 * than up front.
 */
package com.squareup.captcha.impl.recaptcha;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BypassableSafetyNetRecaptchaVerifier_Factory implements Factory<BypassableSafetyNetRecaptchaVerifier> {
  private final Provider<SafetyNetRecaptchaVerifier> safetyNetRecaptchaVerifierProvider;

  public BypassableSafetyNetRecaptchaVerifier_Factory(
      Provider<SafetyNetRecaptchaVerifier> safetyNetRecaptchaVerifierProvider) {
    this.safetyNetRecaptchaVerifierProvider = safetyNetRecaptchaVerifierProvider;
  }

  @Override
  public BypassableSafetyNetRecaptchaVerifier get() {
    // Each call asks the provider afresh, so whether callers share one wrapped verifier depends on
    // how that provider is scoped.
    return newInstance(safetyNetRecaptchaVerifierProvider.get());
  }

  public static BypassableSafetyNetRecaptchaVerifier_Factory create(
      Provider<SafetyNetRecaptchaVerifier> safetyNetRecaptchaVerifierProvider) {
    return new BypassableSafetyNetRecaptchaVerifier_Factory(safetyNetRecaptchaVerifierProvider);
  }

  public static BypassableSafetyNetRecaptchaVerifier newInstance(
      SafetyNetRecaptchaVerifier safetyNetRecaptchaVerifier) {
    return new BypassableSafetyNetRecaptchaVerifier(safetyNetRecaptchaVerifier);
  }
}
