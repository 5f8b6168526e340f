/*
 * Builds AccountStatusStoreAndForwardEnabledSetting instances for dependency injection. It passes
 * the account status Provider itself to the setting, not a resolved AccountStatusResponse, so the
 * factory never reads the response. create wraps a provider in a new factory, and get and the
 * static newInstance each build a fresh setting on every call.
 */
package com.squareup.payment;

import com.squareup.server.account.status.AccountStatusResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStatusStoreAndForwardEnabledSetting_Factory implements Factory<AccountStatusStoreAndForwardEnabledSetting> {
  /**
   * Held unresolved, and get hands it on without calling its get method.
   */
  private final Provider<AccountStatusResponse> statusProvider;

  public AccountStatusStoreAndForwardEnabledSetting_Factory(
      Provider<AccountStatusResponse> statusProvider) {
    this.statusProvider = statusProvider;
  }

  @Override
  public AccountStatusStoreAndForwardEnabledSetting get() {
    return newInstance(statusProvider);
  }

  public static AccountStatusStoreAndForwardEnabledSetting_Factory create(
      Provider<AccountStatusResponse> statusProvider) {
    return new AccountStatusStoreAndForwardEnabledSetting_Factory(statusProvider);
  }

  public static AccountStatusStoreAndForwardEnabledSetting newInstance(
      Provider<AccountStatusResponse> statusProvider) {
    return new AccountStatusStoreAndForwardEnabledSetting(statusProvider);
  }
}
