/*
 * Fills a SelectGiftReceiptTenderView's money formatter and presenter fields. injectMembers takes
 * one value from each provider and passes it to the static injectors, which assign the view's
 * package-visible fields directly. The static forms also let callers inject values they already
 * hold.
 */
package com.squareup.ui.activity;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGiftReceiptTenderView_MembersInjector implements MembersInjector<SelectGiftReceiptTenderView> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<SelectGiftReceiptTenderPresenter> presenterProvider;

  public SelectGiftReceiptTenderView_MembersInjector(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SelectGiftReceiptTenderPresenter> presenterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectGiftReceiptTenderView> create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SelectGiftReceiptTenderPresenter> presenterProvider) {
    return new SelectGiftReceiptTenderView_MembersInjector(moneyFormatterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectGiftReceiptTenderView instance) {
    // Each call pulls new values from both providers, so injecting the same view twice replaces
    // both fields.
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMoneyFormatter(SelectGiftReceiptTenderView instance,
      Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  /**
   * The presenter arrives as Object and is cast, so any other type fails here with
   * ClassCastException.
   */
  public static void injectPresenter(SelectGiftReceiptTenderView instance, Object presenter) {
    instance.presenter = (SelectGiftReceiptTenderPresenter) presenter;
  }
}
