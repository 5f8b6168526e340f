/*
 * Supplies CogsJailKeeper instances to a Dagger graph by holding one javax.inject Provider per
 * constructor dependency and turning them into arguments in get(). The static create() builds the
 * factory from providers, while newInstance() takes already resolved values and calls the
 * constructor. Not every dependency is resolved when get() runs: two are handed over as providers
 * and one as a Lazy, which leaves their lookup to the CogsJailKeeper instance itself.
 */
package com.squareup.jailkeeper;

import com.squareup.LoggedInScopeNotifier;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;
import com.squareup.jailkeeper.services.JailKeeperService;
import com.squareup.pushmessages.PushMessageDelegate;
import com.squareup.server.SessionExpiredHandler;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class CogsJailKeeper_Factory implements Factory<CogsJailKeeper> {
  /**
   * Passed to CogsJailKeeper as the Provider itself rather than as a resolved value, so the keeper
   * decides when, and how often, to look up the status provider.
   */
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  /**
   * get() wraps this in a Lazy, so the notifier is not looked up while the keeper is being built.
   */
  private final Provider<LoggedInScopeNotifier> loggedInScopeNotifierProvider;

  /**
   * Like loggedInStatusProvider, this is handed over unresolved; the Cogs lookup happens only when
   * the keeper calls get() on it.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Set<JailKeeperService>> additionalServicesProvider;

  private final Provider<PushMessageDelegate> pushMessageDelegateProvider;

  public CogsJailKeeper_Factory(Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<LoggedInScopeNotifier> loggedInScopeNotifierProvider,
      Provider<Cogs> cogsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<JailKeeperService>> additionalServicesProvider,
      Provider<PushMessageDelegate> pushMessageDelegateProvider) {
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.loggedInScopeNotifierProvider = loggedInScopeNotifierProvider;
    this.cogsProvider = cogsProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.additionalServicesProvider = additionalServicesProvider;
    this.pushMessageDelegateProvider = pushMessageDelegateProvider;
  }

  @Override
  public CogsJailKeeper get() {
    // Each call resolves the six eagerly passed dependencies afresh, so any unscoped one yields a
    // new object per keeper. DoubleCheck.lazy gives a Lazy that resolves the notifier on its first
    // get() and returns the cached value after that. The nine arguments are matched to
    // newInstance's parameters by position, so both lists must keep the same order.
    return newInstance(loggedInStatusProvider, sessionExpiredHandlerProvider.get(), eventSinkProvider.get(), DoubleCheck.lazy(loggedInScopeNotifierProvider), cogsProvider, accountStatusSettingsProvider.get(), mainSchedulerProvider.get(), additionalServicesProvider.get(), pushMessageDelegateProvider.get());
  }

  public static CogsJailKeeper_Factory create(Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<LoggedInScopeNotifier> loggedInScopeNotifierProvider,
      Provider<Cogs> cogsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<JailKeeperService>> additionalServicesProvider,
      Provider<PushMessageDelegate> pushMessageDelegateProvider) {
    return new CogsJailKeeper_Factory(loggedInStatusProvider, sessionExpiredHandlerProvider, eventSinkProvider, loggedInScopeNotifierProvider, cogsProvider, accountStatusSettingsProvider, mainSchedulerProvider, additionalServicesProvider, pushMessageDelegateProvider);
  }

  /**
   * Lets a caller that already holds resolved values build a keeper without a factory object; it
   * does no lookup and only forwards to the constructor.
   */
  public static CogsJailKeeper newInstance(Provider<LoggedInStatusProvider> loggedInStatusProvider,
      SessionExpiredHandler sessionExpiredHandler, BadEventSink eventSink,
      Lazy<LoggedInScopeNotifier> loggedInScopeNotifier, Provider<Cogs> cogsProvider,
      AccountStatusSettings accountStatusSettings, Scheduler mainScheduler,
      Set<JailKeeperService> additionalServices, PushMessageDelegate pushMessageDelegate) {
    return new CogsJailKeeper(loggedInStatusProvider, sessionExpiredHandler, eventSink, loggedInScopeNotifier, cogsProvider, accountStatusSettings, mainScheduler, additionalServices, pushMessageDelegate);
  }
}
