/*
 * Builds AppsFlyerAdAnalytics objects for Dagger's dependency graph from twelve injected
 * providers. The constructor, or the static create method, only stores the providers. Each get()
 * call then takes one value from every provider and hands them, in a fixed order, to newInstance,
 * which calls the AppsFlyerAdAnalytics constructor directly. newInstance can also be called on its
 * own when the twelve values are already at hand and no providers are needed.
 */
package com.squareup.adanalytics;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.f2prateek.rx.preferences2.Preference;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.consent.status.ConsentInitializationStatus;
import com.squareup.consent.status.ConsentStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppsFlyerAdAnalytics_Factory implements Factory<AppsFlyerAdAnalytics> {
  private final Provider<Application> contextProvider;

  private final Provider<AppsFlyerLib> appsFlyerLibProvider;

  /**
   * Six fields share the type Provider<Preference<Boolean>>, so the compiler cannot catch two of
   * them being swapped. Their order must match across the fields, the constructor, create, get and
   * newInstance.
   */
  private final Provider<Preference<Boolean>> hasFinishedIdVerificationBeforeProvider;

  private final Provider<Preference<Boolean>> hasSignedUpBeforeProvider;

  private final Provider<Preference<Boolean>> hasSignedInBeforeProvider;

  private final Provider<Preference<Boolean>> hasSentInvoiceOrTakenPaymentBeforeProvider;

  private final Provider<Preference<Boolean>> hasTakenItemizedPaymentBeforeProvider;

  private final Provider<Preference<Boolean>> hasCreatedItemBeforeProvider;

  private final Provider<AccountStatusProvider> accountStatusProvider;

  private final Provider<ConsentStatus> consentStatusProvider;

  private final Provider<ConsentInitializationStatus> consentInitializationStatusProvider;

  private final Provider<CoroutineDispatcher> timeoutDispatcherProvider;

  /**
   * No provider is asked for a value here, so building the factory resolves no dependencies. Each
   * one is resolved later, in get().
   */
  public AppsFlyerAdAnalytics_Factory(Provider<Application> contextProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider,
      Provider<Preference<Boolean>> hasFinishedIdVerificationBeforeProvider,
      Provider<Preference<Boolean>> hasSignedUpBeforeProvider,
      Provider<Preference<Boolean>> hasSignedInBeforeProvider,
      Provider<Preference<Boolean>> hasSentInvoiceOrTakenPaymentBeforeProvider,
      Provider<Preference<Boolean>> hasTakenItemizedPaymentBeforeProvider,
      Provider<Preference<Boolean>> hasCreatedItemBeforeProvider,
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<ConsentStatus> consentStatusProvider,
      Provider<ConsentInitializationStatus> consentInitializationStatusProvider,
      Provider<CoroutineDispatcher> timeoutDispatcherProvider) {
    // The providers are stored without null checks, so a null provider fails with a
    // NullPointerException only when get() calls it.
    this.contextProvider = contextProvider;
    this.appsFlyerLibProvider = appsFlyerLibProvider;
    this.hasFinishedIdVerificationBeforeProvider = hasFinishedIdVerificationBeforeProvider;
    this.hasSignedUpBeforeProvider = hasSignedUpBeforeProvider;
    this.hasSignedInBeforeProvider = hasSignedInBeforeProvider;
    this.hasSentInvoiceOrTakenPaymentBeforeProvider = hasSentInvoiceOrTakenPaymentBeforeProvider;
    this.hasTakenItemizedPaymentBeforeProvider = hasTakenItemizedPaymentBeforeProvider;
    this.hasCreatedItemBeforeProvider = hasCreatedItemBeforeProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.consentInitializationStatusProvider = consentInitializationStatusProvider;
    this.timeoutDispatcherProvider = timeoutDispatcherProvider;
  }

  @Override
  public AppsFlyerAdAnalytics get() {
    // Each call asks every provider for a value, from context through to the timeout dispatcher,
    // and returns a new AppsFlyerAdAnalytics, because newInstance always uses new. Whether the
    // dependencies are shared between those objects depends on how each provider is scoped, not on
    // this factory.
    return newInstance(contextProvider.get(), appsFlyerLibProvider.get(), hasFinishedIdVerificationBeforeProvider.get(), hasSignedUpBeforeProvider.get(), hasSignedInBeforeProvider.get(), hasSentInvoiceOrTakenPaymentBeforeProvider.get(), hasTakenItemizedPaymentBeforeProvider.get(), hasCreatedItemBeforeProvider.get(), accountStatusProvider.get(), consentStatusProvider.get(), consentInitializationStatusProvider.get(), timeoutDispatcherProvider.get());
  }

  /**
   * Each call builds a separate factory around the given providers, unlike factories that hand
   * back one shared instance.
   */
  public static AppsFlyerAdAnalytics_Factory create(Provider<Application> contextProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider,
      Provider<Preference<Boolean>> hasFinishedIdVerificationBeforeProvider,
      Provider<Preference<Boolean>> hasSignedUpBeforeProvider,
      Provider<Preference<Boolean>> hasSignedInBeforeProvider,
      Provider<Preference<Boolean>> hasSentInvoiceOrTakenPaymentBeforeProvider,
      Provider<Preference<Boolean>> hasTakenItemizedPaymentBeforeProvider,
      Provider<Preference<Boolean>> hasCreatedItemBeforeProvider,
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<ConsentStatus> consentStatusProvider,
      Provider<ConsentInitializationStatus> consentInitializationStatusProvider,
      Provider<CoroutineDispatcher> timeoutDispatcherProvider) {
    return new AppsFlyerAdAnalytics_Factory(contextProvider, appsFlyerLibProvider, hasFinishedIdVerificationBeforeProvider, hasSignedUpBeforeProvider, hasSignedInBeforeProvider, hasSentInvoiceOrTakenPaymentBeforeProvider, hasTakenItemizedPaymentBeforeProvider, hasCreatedItemBeforeProvider, accountStatusProvider, consentStatusProvider, consentInitializationStatusProvider, timeoutDispatcherProvider);
  }

  /**
   * Skips the providers entirely and builds straight from finished values, so callers that already
   * hold the dependencies can construct the object without a Provider wrapper.
   */
  public static AppsFlyerAdAnalytics newInstance(Application context, AppsFlyerLib appsFlyerLib,
      Preference<Boolean> hasFinishedIdVerificationBefore, Preference<Boolean> hasSignedUpBefore,
      Preference<Boolean> hasSignedInBefore,
      Preference<Boolean> hasSentInvoiceOrTakenPaymentBefore,
      Preference<Boolean> hasTakenItemizedPaymentBefore, Preference<Boolean> hasCreatedItemBefore,
      AccountStatusProvider accountStatusProvider, ConsentStatus consentStatus,
      ConsentInitializationStatus consentInitializationStatus,
      CoroutineDispatcher timeoutDispatcher) {
    // The values are passed through in the same order they arrive. Because the Boolean preferences
    // are positional, a mismatch with the AppsFlyerAdAnalytics constructor's order would wire the
    // wrong flag without any compile error.
    return new AppsFlyerAdAnalytics(context, appsFlyerLib, hasFinishedIdVerificationBefore, hasSignedUpBefore, hasSignedInBefore, hasSentInvoiceOrTakenPaymentBefore, hasTakenItemizedPaymentBefore, hasCreatedItemBefore, accountStatusProvider, consentStatus, consentInitializationStatus, timeoutDispatcher);
  }
}
