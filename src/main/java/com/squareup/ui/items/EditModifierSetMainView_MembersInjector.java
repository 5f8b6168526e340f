/*
 * Fills the five injected fields of EditModifierSetMainView, and is used when the view injects
 * itself in its constructor. injectMembers takes a fresh value from each Provider and sets it
 * through one static method per field. Those static methods can also be called on their own, and
 * each one sets only its field. The fields are assigned directly, so they must stay visible to
 * this class.
 */
package com.squareup.ui.items;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditModifierSetMainView_MembersInjector
    implements MembersInjector<EditModifierSetMainView> {
  private final Provider<EditModifierSetMainScreen.Presenter> presenterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  public EditModifierSetMainView_MembersInjector(
      Provider<EditModifierSetMainScreen.Presenter> presenterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider) {  
    this.presenterProvider = presenterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<EditModifierSetMainView> create(
      Provider<EditModifierSetMainScreen.Presenter> presenterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider) {  
      return new EditModifierSetMainView_MembersInjector(presenterProvider, moneyFormatterProvider, priceLocaleHelperProvider, resProvider, settingsProvider);
  }

  /**
   * Sets the Presenter first and settings last; the view reads none of these fields until
   * onFinishInflate, so the order here does not matter to it.
   */
  @Override
  public void injectMembers(EditModifierSetMainView instance) {  
    injectPresenter(instance, presenterProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
    injectRes(instance, resProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectPresenter(
      EditModifierSetMainView instance,
      EditModifierSetMainScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMoneyFormatter(
      EditModifierSetMainView instance,
      Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectPriceLocaleHelper(
      EditModifierSetMainView instance,
      PriceLocaleHelper priceLocaleHelper) {
    instance.priceLocaleHelper = priceLocaleHelper;
  }

  public static void injectRes(EditModifierSetMainView instance, Res res) {
    instance.res = res;
  }

  public static void injectSettings(
      EditModifierSetMainView instance,
      AccountStatusSettings settings) {
    instance.settings = settings;
  }
}
