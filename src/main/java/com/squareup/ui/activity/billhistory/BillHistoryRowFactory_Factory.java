/*
 * Supplies BillHistoryRowFactory instances as a Dagger Factory, holding one Provider per
 * constructor argument. Each get() pulls a value from every provider and builds a new instance;
 * nothing is cached, so repeated calls give distinct factories and read the providers again. The
 * argument order in the constructor, create and newInstance must match BillHistoryRowFactory's
 * constructor. Two of the arguments share the type Formatter<Percentage>, so swapping them would
 * still compile but would give the wrong formatter.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillHistoryRowFactory_Factory implements Factory<BillHistoryRowFactory> {
  private final Provider<ItemPhoto.Factory> photoFactoryProvider;

  /**
   * Same type as taxFormatterProvider; the two are told apart only by their position.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Percentage>> taxFormatterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<Res> resProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<BillHistoryEntryRow.Factory> entryRowFactoryProvider;

  /**
   * Provides the country code provider, not the code itself. The code is read inside
   * BillHistoryRowFactory's constructor, so each get() reads it again.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public BillHistoryRowFactory_Factory(
      Provider<ItemPhoto.Factory> photoFactoryProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillHistoryEntryRow.Factory> entryRowFactoryProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.photoFactoryProvider = photoFactoryProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.taxFormatterProvider = taxFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.resProvider = resProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.entryRowFactoryProvider = entryRowFactoryProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /**
   * Invokes every provider once per call and passes the results in constructor order through
   * newInstance.
   */
  @Override public BillHistoryRowFactory get() {
    return newInstance(photoFactoryProvider.get(), percentageFormatterProvider.get(),
        taxFormatterProvider.get(), moneyFormatterProvider.get(), perUnitFormatterProvider.get(),
        passcodeEmployeeManagementProvider.get(), resProvider.get(),
        voidCompSettingsProvider.get(), entryRowFactoryProvider.get(),
        merchantCountryCodeProvider.get());
  }

  /**
   * Static entry point that only stores the providers; none of them is invoked until get().
   */
  public static BillHistoryRowFactory_Factory create(
      Provider<ItemPhoto.Factory> photoFactoryProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Res> resProvider, Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillHistoryEntryRow.Factory> entryRowFactoryProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new BillHistoryRowFactory_Factory(photoFactoryProvider, percentageFormatterProvider,
        taxFormatterProvider, moneyFormatterProvider, perUnitFormatterProvider,
        passcodeEmployeeManagementProvider, resProvider, voidCompSettingsProvider,
        entryRowFactoryProvider, merchantCountryCodeProvider);
  }

  /**
   * Builds an instance straight from ready values without going through any provider; get() relies
   * on this.
   */
  public static BillHistoryRowFactory newInstance(ItemPhoto.Factory photoFactory,
      Formatter<Percentage> percentageFormatter, Formatter<Percentage> taxFormatter,
      Formatter<Money> moneyFormatter, PerUnitFormatter perUnitFormatter,
      PasscodeEmployeeManagement passcodeEmployeeManagement, Res res,
      VoidCompSettings voidCompSettings, BillHistoryEntryRow.Factory entryRowFactory,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new BillHistoryRowFactory(photoFactory, percentageFormatter, taxFormatter,
        moneyFormatter, perUnitFormatter, passcodeEmployeeManagement, res, voidCompSettings,
        entryRowFactory, merchantCountryCodeProvider);
  }
}
