/*
 * Supplies NameOrTranslationTypeFormatter instances through Dagger's Factory interface. Each get
 * call reads the Res provider once and builds a new formatter from it.
 */
package com.squareup.customreport.data.util;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameOrTranslationTypeFormatter_Factory implements Factory<NameOrTranslationTypeFormatter> {
  private final Provider<Res> resProvider;

  public NameOrTranslationTypeFormatter_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public NameOrTranslationTypeFormatter get() {
    return newInstance(resProvider.get());
  }

  public static NameOrTranslationTypeFormatter_Factory create(Provider<Res> resProvider) {
    return new NameOrTranslationTypeFormatter_Factory(resProvider);
  }

  /**
   * Builds the formatter from a resolved Res with no provider.
   */
  public static NameOrTranslationTypeFormatter newInstance(Res res) {
    return new NameOrTranslationTypeFormatter(res);
  }
}
