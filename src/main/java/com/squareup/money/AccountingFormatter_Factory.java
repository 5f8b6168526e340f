/*
 * Builds AccountingFormatter instances for dependency injection. The factory keeps one provider
 * for the base Money formatter and one for Res. Each get() call pulls a current value from both
 * and passes them to newInstance, which calls the constructor.
 */
package com.squareup.money;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountingFormatter_Factory implements Factory<AccountingFormatter> {
  private final Provider<Formatter<Money>> baseFormatterProvider;

  private final Provider<Res> resProvider;

  public AccountingFormatter_Factory(
      Provider<Formatter<Money>> baseFormatterProvider,
      Provider<Res> resProvider) {
    this.baseFormatterProvider = baseFormatterProvider;
    this.resProvider = resProvider;
  }

  /**
   * Both providers are queried on every call, so each call yields a new AccountingFormatter.
   */
  @Override
  public AccountingFormatter get() {
    return newInstance(baseFormatterProvider.get(), resProvider.get());
  }

  public static AccountingFormatter_Factory create(
      Provider<Formatter<Money>> baseFormatterProvider,
      Provider<Res> resProvider) {
    return new AccountingFormatter_Factory(baseFormatterProvider, resProvider);
  }

  public static AccountingFormatter newInstance(
      Formatter<Money> baseFormatter,
      Res res) {
    return new AccountingFormatter(baseFormatter, res);
  }
}
