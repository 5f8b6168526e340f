/*
 * Fills the injected fields of a PayGiftCardScreenView from four Providers. injectMembers resolves
 * the presenter, the merchant country code provider and Features, and assigns each through its
 * static inject method. The ThirdPartyGiftCardPanValidationStrategy Provider is assigned as it is,
 * so the view can resolve a strategy later. Each static method writes one field of the view
 * directly, so those fields must stay visible to this package. The string in each
 * @InjectedFieldSignature must name the field that method writes.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy;
import com.squareup.settings.server.Features;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PayGiftCardScreenView_MembersInjector implements MembersInjector<PayGiftCardScreenView> {
  private final Provider<PayGiftCardPresenter> presenterProvider;

  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  private final Provider<ThirdPartyGiftCardPanValidationStrategy>
      thirdPartyGiftCardStrategyProvider;

  private final Provider<Features> featuresProvider;

  public PayGiftCardScreenView_MembersInjector(
      Provider<PayGiftCardPresenter> presenterProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<Features> featuresProvider) {
    this.presenterProvider = presenterProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Returns a new injector over the given Providers; none of them is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<PayGiftCardScreenView> create(
      Provider<PayGiftCardPresenter> presenterProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<Features> featuresProvider) {
    return new PayGiftCardScreenView_MembersInjector(
        presenterProvider,
        countryCodeProvider,
        thirdPartyGiftCardStrategyProvider,
        featuresProvider);
  }

  /**
   * Resolves three Providers once for each view it injects, so two views injected by the same
   * injector get whatever each Provider returns on separate calls.
   */
  @Override
  public void injectMembers(PayGiftCardScreenView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCountryCodeProvider(instance, countryCodeProvider.get());
    // Passes the Provider itself rather than a resolved strategy, because the view's field has
    // type Provider<ThirdPartyGiftCardPanValidationStrategy>; no strategy is created during
    // injection.
    injectThirdPartyGiftCardStrategyProvider(instance, thirdPartyGiftCardStrategyProvider);
    injectFeatures(instance, featuresProvider.get());
  }

  @InjectedFieldSignature("com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreenView.presenter")
  public static void injectPresenter(PayGiftCardScreenView instance,
      PayGiftCardPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreenView.countryCodeProvider")
  public static void injectCountryCodeProvider(PayGiftCardScreenView instance,
      MerchantCountryCodeProvider countryCodeProvider) {
    instance.countryCodeProvider = countryCodeProvider;
  }

  @InjectedFieldSignature("com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreenView.thirdPartyGiftCardStrategyProvider")
  public static void injectThirdPartyGiftCardStrategyProvider(PayGiftCardScreenView instance,
      Provider<ThirdPartyGiftCardPanValidationStrategy> thirdPartyGiftCardStrategyProvider) {
    instance.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
  }

  @InjectedFieldSignature("com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreenView.features")
  public static void injectFeatures(PayGiftCardScreenView instance, Features features) {
    instance.features = features;
  }
}
