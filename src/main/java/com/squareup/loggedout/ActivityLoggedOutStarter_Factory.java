/*
 * Dagger factory that builds an ActivityLoggedOutStarter from a LoggedInStatusProvider and a
 * boolean Preference. The constructor and create() only store the two providers and resolve
 * nothing. Resolution happens in get(), which reads both providers at call time and hands the
 * values to newInstance, which calls the starter's constructor.
 */
package com.squareup.loggedout;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.account.LoggedInStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLoggedOutStarter_Factory implements Factory<ActivityLoggedOutStarter> {
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  private final Provider<Preference<Boolean>> showSessionExpiredProvider;

  public ActivityLoggedOutStarter_Factory(
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<Preference<Boolean>> showSessionExpiredProvider) {
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.showSessionExpiredProvider = showSessionExpiredProvider;
  }

  @Override
  public ActivityLoggedOutStarter get() {
    // Both providers are read on each call, so every get() yields a new starter. The status
    // provider is passed first and the preference second, matching newInstance.
    return newInstance(loggedInStatusProvider.get(), showSessionExpiredProvider.get());
  }

  public static ActivityLoggedOutStarter_Factory create(
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<Preference<Boolean>> showSessionExpiredProvider) {
    return new ActivityLoggedOutStarter_Factory(loggedInStatusProvider, showSessionExpiredProvider);
  }

  public static ActivityLoggedOutStarter newInstance(
      LoggedInStatusProvider loggedInStatusProvider, Preference<Boolean> showSessionExpired) {
    return new ActivityLoggedOutStarter(loggedInStatusProvider, showSessionExpired);
  }
}
