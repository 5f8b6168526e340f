/*
 * Dagger members injector for CardEditor: each injectMembers call reads a CurrencyCode from the
 * provider and writes it straight into the editor's currency field. A new provider value is
 * therefore read on every injection.
 */
package com.squareup.register.widgets.card;

import com.squareup.protos.common.CurrencyCode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardEditor_MembersInjector implements MembersInjector<CardEditor> {
  private final Provider<CurrencyCode> currencyProvider;

  public CardEditor_MembersInjector(Provider<CurrencyCode> currencyProvider) {
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<CardEditor> create(Provider<CurrencyCode> currencyProvider) {
    return new CardEditor_MembersInjector(currencyProvider);
  }

  @Override
  public void injectMembers(CardEditor instance) {
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectCurrency(CardEditor instance, CurrencyCode currency) {
    instance.currency = currency;
  }
}
