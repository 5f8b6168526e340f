/*
 * Creates LedgerDiagnosticsReporter instances for Dagger. The two providers are stored at
 * construction and are not called until get(). Each get() then pulls a settings object and a
 * ledger manager factory from them and passes both to the constructor, so whether instances share
 * state depends on what the providers return.
 */
package com.squareup.payment.ledger;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LedgerDiagnosticsReporter_Factory implements Factory<LedgerDiagnosticsReporter> {
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider;

  public LedgerDiagnosticsReporter_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.transactionLedgerManagerFactoryProvider = transactionLedgerManagerFactoryProvider;
  }

  @Override
  public LedgerDiagnosticsReporter get() {
    return newInstance(
        settingsProvider.get(), transactionLedgerManagerFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only stores the providers and calls neither of them.
   */
  public static LedgerDiagnosticsReporter_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider) {
    return new LedgerDiagnosticsReporter_Factory(
        settingsProvider, transactionLedgerManagerFactoryProvider);
  }

  /** Proxies {@link LedgerDiagnosticsReporter#LedgerDiagnosticsReporter}. */
  public static LedgerDiagnosticsReporter newInstance(
      AccountStatusSettings settings, TransactionLedgerManager.Factory transactionLedgerManagerFactory) {
    // Lets code without providers build a reporter from ready values, reaching the package-private
    // constructor from this public method.
    return new LedgerDiagnosticsReporter(settings, transactionLedgerManagerFactory);
  }
}
