/*
 * Dagger Factory for TipOptions: get() takes a SimpleSellerTipOptionFormatter from its provider
 * and builds a new TipOptions, while create and newInstance let callers build the factory or the
 * object directly.
 */
package com.squareup.tipping;

import com.squareup.text.SimpleSellerTipOptionFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipOptions_Factory implements Factory<TipOptions> {
  private final Provider<SimpleSellerTipOptionFormatter> tipOptionFormatterProvider;

  public TipOptions_Factory(
      Provider<SimpleSellerTipOptionFormatter> tipOptionFormatterProvider) {
    this.tipOptionFormatterProvider = tipOptionFormatterProvider;
  }

  @Override
  public TipOptions get() {
    // No instance is cached, so each call does a provider lookup and makes a new TipOptions.
    return newInstance(tipOptionFormatterProvider.get());
  }

  public static TipOptions_Factory create(
      Provider<SimpleSellerTipOptionFormatter> tipOptionFormatterProvider) {
    return new TipOptions_Factory(tipOptionFormatterProvider);
  }

  public static TipOptions newInstance(SimpleSellerTipOptionFormatter tipOptionFormatter) {
    return new TipOptions(tipOptionFormatter);
  }
}
