/*
 * Copies five dependencies into an EditItemMainView's fields. The constructor stores one Provider
 * per field. injectMembers asks each provider for a value at the moment it is called and assigns
 * the results. The static inject methods set a single field from a value the caller already holds,
 * with no provider involved.
 */
package com.squareup.ui.items;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditItemMainView_MembersInjector implements MembersInjector<EditItemMainView> {
  private final Provider<EditItemMainPresenter> presenterProvider;

  /**
   * Supplies the PerUnitFormatter that ends up in the view's moneyFormatter field.
   */
  private final Provider<PerUnitFormatter> moneyFormatterProvider;

  private final Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

  private final Provider<Res> resProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public EditItemMainView_MembersInjector(
      Provider<EditItemMainPresenter> presenterProvider,
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.errorsBarPresenterProvider = errorsBarPresenterProvider;
    this.resProvider = resProvider;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  public static MembersInjector<EditItemMainView> create(
      Provider<EditItemMainPresenter> presenterProvider,
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<Res> resProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    return new EditItemMainView_MembersInjector(
        presenterProvider,
        moneyFormatterProvider,
        errorsBarPresenterProvider,
        resProvider,
        durationFormatterProvider);
  }

  /**
   * Fields are assigned in the same order as the constructor parameters. If a provider's get
   * throws, the fields assigned before it keep their new values and the later ones stay as they
   * were.
   */
  @Override
  public void injectMembers(EditItemMainView instance) {
    instance.presenter = presenterProvider.get();
    instance.moneyFormatter = moneyFormatterProvider.get();
    instance.errorsBarPresenter = errorsBarPresenterProvider.get();
    instance.res = resProvider.get();
    instance.durationFormatter = durationFormatterProvider.get();
  }

  /**
   * Each static setter assigns exactly what it is given, null included, without consulting any
   * provider.
   */
  public static void injectPresenter(
      EditItemMainView instance, EditItemMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMoneyFormatter(
      EditItemMainView instance, PerUnitFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectErrorsBarPresenter(
      EditItemMainView instance, ErrorsBarPresenter errorsBarPresenter) {
    instance.errorsBarPresenter = errorsBarPresenter;
  }

  public static void injectRes(
      EditItemMainView instance, Res res) {
    instance.res = res;
  }

  @LongDuration
  public static void injectDurationFormatter(
      EditItemMainView instance, DurationFormatter durationFormatter) {
    instance.durationFormatter = durationFormatter;
  }
}
