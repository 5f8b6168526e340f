/*
 * Supplies the skip-cart-screen-enabled boolean preference, which its module method defaults to
 * false. get() resolves RxSharedPreferences anew on each call and passes it through the static
 * helper.
 */
package com.squareup.tenderpayment;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory
    implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideSkipCartScreenEnabled(preferencesProvider.get());
  }

  /**
   * Only stores the provider. Nothing is resolved until get() runs.
   */
  public static CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory(preferencesProvider);
  }

  /**
   * The module result passes a not-null check, so a null Preference would raise an exception here
   * instead of being injected.
   */
  public static Preference<Boolean> provideSkipCartScreenEnabled(RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(CommonPaymentWorkflowModule.provideSkipCartScreenEnabled(preferences));
  }
}
