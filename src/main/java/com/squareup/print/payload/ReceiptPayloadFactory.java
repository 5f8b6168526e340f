/*
 * Holds the dependencies that receipt payload factories share, as protected final fields set once
 * by the single constructor, and builds the ReceiptFormatter that turns values into receipt text.
 * Subclasses pass their dependencies up through that constructor, which stores them without
 * checks, so a subclass may pass null for ones it never uses, as the test receipt factory does for
 * the tip section factory and paper signature settings.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.money.ForTaxPercentage;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import java.util.Locale;

import javax.inject.Provider;

public abstract class ReceiptPayloadFactory {
  protected final AccountStatusSettings settings;
  protected final Features features;
  protected final TipSectionFactory tipSectionFactory;
  protected final PaperSignatureSettings paperSignatureSettings;
  protected final EmployeeManagement employeeManagement;
  protected final VoidCompSettings voidCompSettings;
  protected final Formatter<Percentage> percentageFormatter;
  protected final Formatter<Percentage> taxFormatter;
  protected final Res res;
  protected final PhoneNumberHelper phoneNumbers;
  /**
   * Held as a Provider so each read of the locale goes through get() at the moment it is needed.
   */
  protected final Provider<Locale> localeProvider;
  protected final Formatter<Money> moneyFormatter;
  protected final BarcodeOnReceiptSettings barcodeOnReceiptSettings;
  protected final DeviceIdProvider deviceIdProvider;
  protected final String posVersion;

  public ReceiptPayloadFactory(AccountStatusSettings settings, Features features,
      TipSectionFactory tipSectionFactory,
      PaperSignatureSettings paperSignatureSettings, EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings, Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage
      Formatter<Percentage> taxFormatter,
      Res res, PhoneNumberHelper phoneNumbers, Provider<Locale> localeProvider,
      Formatter<Money> moneyFormatter, BarcodeOnReceiptSettings barcodeOnReceiptSettings,
      DeviceIdProvider deviceIdProvider, String posVersion) {

    this.settings = settings;
    this.features = features;
    this.tipSectionFactory = tipSectionFactory;
    this.paperSignatureSettings = paperSignatureSettings;
    this.employeeManagement = employeeManagement;
    this.voidCompSettings = voidCompSettings;
    this.percentageFormatter = percentageFormatter;
    this.taxFormatter = taxFormatter;
    this.res = res;
    this.phoneNumbers = phoneNumbers;
    this.localeProvider = localeProvider;
    this.moneyFormatter = moneyFormatter;
    this.barcodeOnReceiptSettings = barcodeOnReceiptSettings;
    this.deviceIdProvider = deviceIdProvider;
    this.posVersion = posVersion;
  }

  /**
   * The locale override factory comes from the caller rather than a field, so each subclass
   * chooses it; the country code is read from the merchant location settings on every call, so a
   * change there shows up in the next formatter built.
   */
  protected ReceiptFormatter buildReceiptFormatter(LocaleOverrideFactory localeOverrideFactory) {
    return new ReceiptFormatter(
        localeOverrideFactory,
        phoneNumbers,
        percentageFormatter,
        taxFormatter,
        features,
        settings.getMerchantLocationSettings().getCountryCode());
  }
}
