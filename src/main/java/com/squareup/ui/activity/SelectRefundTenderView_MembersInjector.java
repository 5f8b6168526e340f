/*
 * Writes the two injected fields of SelectRefundTenderView from providers for Dagger's members
 * injection. injectMembers draws one money formatter and one presenter per call, in that order,
 * and passes them to the static setters. The setters assign the package-visible fields directly.
 */
package com.squareup.ui.activity;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRefundTenderView_MembersInjector
    implements MembersInjector<SelectRefundTenderView> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<SelectRefundTenderPresenter> presenterProvider;

  public SelectRefundTenderView_MembersInjector(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SelectRefundTenderPresenter> presenterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectRefundTenderView> create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SelectRefundTenderPresenter> presenterProvider) {
    return new SelectRefundTenderView_MembersInjector(moneyFormatterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectRefundTenderView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMoneyFormatter(SelectRefundTenderView instance,
      Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  /**
   * The presenter is typed as Object and cast, so anything other than a
   * SelectRefundTenderPresenter throws ClassCastException here.
   */
  public static void injectPresenter(SelectRefundTenderView instance, Object presenter) {
    instance.presenter = (SelectRefundTenderPresenter) presenter;
  }
}
