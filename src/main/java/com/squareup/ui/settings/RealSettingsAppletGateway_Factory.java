/*
 * Builds RealSettingsAppletGateway for Dagger from four providers: deposits section, bank account
 * section, applet factory and client action dispatcher. create only stores the providers and
 * resolves nothing. get() asks every provider for a value and passes the values to newInstance,
 * which calls the @Inject constructor. Because that constructor calls getSettingsApplet(), each
 * get() also asks the applet factory for its applet.
 */
package com.squareup.ui.settings;

import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.instantdeposits.DepositsSection;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance, so it never caches a gateway by itself.
 */
public final class RealSettingsAppletGateway_Factory
    implements Factory<RealSettingsAppletGateway> {
  private final Provider<DepositsSection> depositsSectionProvider;

  private final Provider<BankAccountSection> bankAccountSectionProvider;

  private final Provider<SettingsAppletFactory> settingsAppletFactoryProvider;

  private final Provider<ClientActionTranslationDispatcher>
      clientActionTranslationDispatcherProvider;

  public RealSettingsAppletGateway_Factory(
      Provider<DepositsSection> depositsSectionProvider,
      Provider<BankAccountSection> bankAccountSectionProvider,
      Provider<SettingsAppletFactory> settingsAppletFactoryProvider,
      Provider<ClientActionTranslationDispatcher> clientActionTranslationDispatcherProvider) {
    this.depositsSectionProvider = depositsSectionProvider;
    this.bankAccountSectionProvider = bankAccountSectionProvider;
    this.settingsAppletFactoryProvider = settingsAppletFactoryProvider;
    this.clientActionTranslationDispatcherProvider = clientActionTranslationDispatcherProvider;
  }

  @Override
  public RealSettingsAppletGateway get() {
    // Every call asks all four providers again, so unscoped providers give new dependencies and a
    // new gateway each time.
    return newInstance(depositsSectionProvider.get(),
        bankAccountSectionProvider.get(), settingsAppletFactoryProvider.get(),
        clientActionTranslationDispatcherProvider.get());
  }

  public static RealSettingsAppletGateway_Factory create(
      Provider<DepositsSection> depositsSectionProvider,
      Provider<BankAccountSection> bankAccountSectionProvider,
      Provider<SettingsAppletFactory> settingsAppletFactoryProvider,
      Provider<ClientActionTranslationDispatcher> clientActionTranslationDispatcherProvider) {
    return new RealSettingsAppletGateway_Factory(depositsSectionProvider,
        bankAccountSectionProvider, settingsAppletFactoryProvider,
        clientActionTranslationDispatcherProvider);
  }

  /**
   * Same construction as get(), but with values the caller has already resolved.
   */
  public static RealSettingsAppletGateway newInstance(DepositsSection depositsSection,
      BankAccountSection bankAccountSection, SettingsAppletFactory settingsAppletFactory,
      ClientActionTranslationDispatcher clientActionTranslationDispatcher) {
    return new RealSettingsAppletGateway(depositsSection, bankAccountSection, settingsAppletFactory,
        clientActionTranslationDispatcher);
  }
}
