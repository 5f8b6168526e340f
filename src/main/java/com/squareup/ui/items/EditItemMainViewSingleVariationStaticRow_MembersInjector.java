/*
 * Dagger members injector for EditItemMainViewSingleVariationStaticRow. It holds one Provider per
 * injected field, and injectMembers calls get on each one and writes the result into the row's
 * package-visible fields.
 */
package com.squareup.ui.items;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditItemMainViewSingleVariationStaticRow_MembersInjector implements MembersInjector<EditItemMainViewSingleVariationStaticRow> {
  private final Provider<EditItemMainPresenter> presenterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<Res> resProvider;

  public EditItemMainViewSingleVariationStaticRow_MembersInjector(
      Provider<EditItemMainPresenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<EditItemMainViewSingleVariationStaticRow> create(
      Provider<EditItemMainPresenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<Res> resProvider) {
    // Static factory that only calls the constructor with the same four providers.
    return new EditItemMainViewSingleVariationStaticRow_MembersInjector(presenterProvider, priceLocaleHelperProvider, perUnitFormatterProvider, resProvider);
  }

  @Override
  public void injectMembers(EditItemMainViewSingleVariationStaticRow instance) {
    // get is called on each injection, so whether rows share an instance depends on how each
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
    injectPerUnitFormatter(instance, perUnitFormatterProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Static setters let one field be assigned without providers; each is a plain assignment with no
   * null check.
   */
  public static void injectPresenter(EditItemMainViewSingleVariationStaticRow instance,
      EditItemMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPriceLocaleHelper(EditItemMainViewSingleVariationStaticRow instance,
      PriceLocaleHelper priceLocaleHelper) {
    instance.priceLocaleHelper = priceLocaleHelper;
  }

  public static void injectPerUnitFormatter(EditItemMainViewSingleVariationStaticRow instance,
      PerUnitFormatter perUnitFormatter) {
    instance.perUnitFormatter = perUnitFormatter;
  }

  public static void injectRes(EditItemMainViewSingleVariationStaticRow instance, Res res) {
    instance.res = res;
  }
}
