/*
 * Fills PanEditor's giftCards, currency and features fields from three providers. The constructor,
 * or create, only stores the providers. injectMembers then reads one value from each provider, in
 * the order gift cards, currency, features. It passes each value to the matching static setter,
 * which can also be called directly to set that one field.
 */
package com.squareup.register.widgets.card;

import com.squareup.giftcard.GiftCards;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PanEditor_MembersInjector implements MembersInjector<PanEditor> {
  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<Features> featuresProvider;

  public PanEditor_MembersInjector(Provider<GiftCards> giftCardsProvider,
      Provider<CurrencyCode> currencyProvider, Provider<Features> featuresProvider) {
    this.giftCardsProvider = giftCardsProvider;
    this.currencyProvider = currencyProvider;
    this.featuresProvider = featuresProvider;
  }

  public static MembersInjector<PanEditor> create(Provider<GiftCards> giftCardsProvider,
      Provider<CurrencyCode> currencyProvider, Provider<Features> featuresProvider) {
    return new PanEditor_MembersInjector(giftCardsProvider, currencyProvider, featuresProvider);
  }

  @Override
  public void injectMembers(PanEditor instance) {
    // Each provider's get() runs on every injection, so every PanEditor receives whatever value
    // its provider returns at that moment.
    injectGiftCards(instance, giftCardsProvider.get());
    injectCurrency(instance, currencyProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  public static void injectGiftCards(PanEditor instance, GiftCards giftCards) {
    instance.giftCards = giftCards;
  }

  public static void injectCurrency(PanEditor instance, CurrencyCode currency) {
    instance.currency = currency;
  }

  public static void injectFeatures(PanEditor instance, Features features) {
    instance.features = features;
  }
}
