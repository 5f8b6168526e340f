/*
 * Supplies RealSelectMethodBuyerCheckoutEnabled from a CardReaderHubUtils and the feature flags.
 * create stores both providers, and every get call resolves them and builds a new object through
 * newInstance. Callers that already hold both values can also call newInstance directly.
 */
package com.squareup.buyercheckout;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSelectMethodBuyerCheckoutEnabled_Factory implements Factory<RealSelectMethodBuyerCheckoutEnabled> {
  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<Features> featuresProvider;

  public RealSelectMethodBuyerCheckoutEnabled_Factory(
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<Features> featuresProvider) {
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealSelectMethodBuyerCheckoutEnabled get() {
    // Nothing is cached here, so two get calls yield two separate objects. Whether those objects
    // share their dependencies depends only on what the providers return.
    return newInstance(cardReaderHubUtilsProvider.get(), featuresProvider.get());
  }

  public static RealSelectMethodBuyerCheckoutEnabled_Factory create(
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<Features> featuresProvider) {
    return new RealSelectMethodBuyerCheckoutEnabled_Factory(cardReaderHubUtilsProvider, featuresProvider);
  }

  public static RealSelectMethodBuyerCheckoutEnabled newInstance(CardReaderHubUtils cardReaderHubUtils,
      Features features) {
    return new RealSelectMethodBuyerCheckoutEnabled(cardReaderHubUtils, features);
  }
}
