/*
 * Sets the two injected fields of SelectReceiptTenderView from providers for Dagger's members
 * injection. injectMembers takes one value from each provider per call, the formatter first and
 * then the presenter. It hands them to the static setters, which write the package-visible fields
 * directly.
 */
package com.squareup.ui.activity;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectReceiptTenderView_MembersInjector
    implements MembersInjector<SelectReceiptTenderView> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<SelectReceiptTenderPresenter> presenterProvider;

  public SelectReceiptTenderView_MembersInjector(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SelectReceiptTenderPresenter> presenterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectReceiptTenderView> create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SelectReceiptTenderPresenter> presenterProvider) {
    return new SelectReceiptTenderView_MembersInjector(moneyFormatterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectReceiptTenderView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMoneyFormatter(SelectReceiptTenderView instance,
      Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  /**
   * The presenter arrives as Object and is cast, so passing anything other than a
   * SelectReceiptTenderPresenter throws ClassCastException.
   */
  public static void injectPresenter(SelectReceiptTenderView instance, Object presenter) {
    instance.presenter = (SelectReceiptTenderPresenter) presenter;
  }
}
