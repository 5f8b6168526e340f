/*
 * Supplies RealLinkBankAccountViewBuilder to Dagger by resolving the internal bank-account view
 * builder and the debit-card view builder and passing both to its constructor. The constructor and
 * create only store the two providers, and nothing is resolved until get(), which builds a new
 * instance each time.
 */
package com.squareup.banklinking;

import com.squareup.debitcard.LinkDebitCardViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLinkBankAccountViewBuilder_Factory implements Factory<RealLinkBankAccountViewBuilder> {
  private final Provider<LinkBankAccountInternalViewBuilder> linkBankAccountInternalViewFactoryProvider;

  private final Provider<LinkDebitCardViewBuilder> linkDebitCardViewFactoryProvider;

  public RealLinkBankAccountViewBuilder_Factory(
      Provider<LinkBankAccountInternalViewBuilder> linkBankAccountInternalViewFactoryProvider,
      Provider<LinkDebitCardViewBuilder> linkDebitCardViewFactoryProvider) {
    this.linkBankAccountInternalViewFactoryProvider = linkBankAccountInternalViewFactoryProvider;
    this.linkDebitCardViewFactoryProvider = linkDebitCardViewFactoryProvider;
  }

  @Override
  public RealLinkBankAccountViewBuilder get() {
    // Both providers are called on every get(), the bank-account builder first, and the results go
    // positionally into newInstance, so its parameter order must match the constructor's.
    return newInstance(
        linkBankAccountInternalViewFactoryProvider.get(),
        linkDebitCardViewFactoryProvider.get());
  }

  public static RealLinkBankAccountViewBuilder_Factory create(
      Provider<LinkBankAccountInternalViewBuilder> linkBankAccountInternalViewFactoryProvider,
      Provider<LinkDebitCardViewBuilder> linkDebitCardViewFactoryProvider) {
    return new RealLinkBankAccountViewBuilder_Factory(
        linkBankAccountInternalViewFactoryProvider,
        linkDebitCardViewFactoryProvider);
  }

  /**
   * Usable without Dagger when both view builders are already at hand.
   */
  public static RealLinkBankAccountViewBuilder newInstance(
      LinkBankAccountInternalViewBuilder linkBankAccountInternalViewFactory,
      LinkDebitCardViewBuilder linkDebitCardViewFactory) {
    return new RealLinkBankAccountViewBuilder(
        linkBankAccountInternalViewFactory,
        linkDebitCardViewFactory);
  }
}
