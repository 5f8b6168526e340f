/*
 * Builds a BalanceAppletScopeRunner from a BalanceApplet provider as a Dagger Factory: get()
 * resolves the provider and passes the applet to newInstance, which calls the constructor.
 */
package com.squareup.ui.balance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceAppletScopeRunner_Factory implements Factory<BalanceAppletScopeRunner> {
  private final Provider<BalanceApplet> balanceAppletProvider;

  public BalanceAppletScopeRunner_Factory(Provider<BalanceApplet> balanceAppletProvider) {
    this.balanceAppletProvider = balanceAppletProvider;
  }

  @Override
  public BalanceAppletScopeRunner get() {
    // The applet is resolved again on every call, and newInstance always uses new, so each get()
    // returns a new runner.
    return newInstance(balanceAppletProvider.get());
  }

  public static BalanceAppletScopeRunner_Factory create(
      Provider<BalanceApplet> balanceAppletProvider) {
    return new BalanceAppletScopeRunner_Factory(balanceAppletProvider);
  }

  public static BalanceAppletScopeRunner newInstance(BalanceApplet balanceApplet) {
    return new BalanceAppletScopeRunner(balanceApplet);
  }
}
