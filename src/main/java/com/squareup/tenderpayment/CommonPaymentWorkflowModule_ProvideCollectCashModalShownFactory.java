/*
 * Exposes the collect-cash-modal-shown set preference to the injector. get() resolves
 * RxSharedPreferences from the stored provider on each call and forwards it to the module's
 * provider method through the static helper below.
 */
package com.squareup.tenderpayment;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class CommonPaymentWorkflowModule_ProvideCollectCashModalShownFactory implements
    Factory<Preference<Set<String>>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public CommonPaymentWorkflowModule_ProvideCollectCashModalShownFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Set<String>> get() {
    return provideCollectCashModalShown(preferencesProvider.get());
  }

  public static CommonPaymentWorkflowModule_ProvideCollectCashModalShownFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new CommonPaymentWorkflowModule_ProvideCollectCashModalShownFactory(preferencesProvider);
  }

  /**
   * Wraps the module call in a not-null check, so a null Preference from the module fails here
   * with an exception instead of reaching an injection point.
   */
  public static Preference<Set<String>> provideCollectCashModalShown(
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(CommonPaymentWorkflowModule.provideCollectCashModalShown(preferences));
  }
}
