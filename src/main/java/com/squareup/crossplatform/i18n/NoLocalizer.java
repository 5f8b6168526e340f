/*
 * A Localizer whose every method throws UnsupportedOperationException, for bindings where
 * localization must not be used. The empty @Inject constructor lets Dagger build it with no
 * dependencies.
 */
package com.squareup.crossplatform.i18n;

import com.squareup.protos.common.Money;
import com.squareup.shared.i18n.Key;
import com.squareup.shared.i18n.LocalizedStringBuilder;
import com.squareup.shared.i18n.Localizer;

import javax.inject.Inject;

public class NoLocalizer implements Localizer {

  @Inject NoLocalizer() {
  }

  /**
   * Throws no matter what the arguments are, null ones included.
   */
  @Override public String dateTime(String date, DateTimeType type) {
    throw new UnsupportedOperationException();
  }

  @Override public String money(Money money, MoneyType type) {
    throw new UnsupportedOperationException();
  }

  @Override public String percentage(String percentage, PercentageType type) {
    throw new UnsupportedOperationException();
  }

  @Override public LocalizedStringBuilder string(Key key) {
    throw new UnsupportedOperationException();
  }

  @Override public String simpleString(Key key) {
    throw new UnsupportedOperationException();
  }
}
