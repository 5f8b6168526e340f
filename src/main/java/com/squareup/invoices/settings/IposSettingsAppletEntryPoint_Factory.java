/*
 * Assembles an IposSettingsAppletEntryPoint from thirteen dependencies: an RxSharedPreferences
 * store, an EmployeePermissionEnforcer and eleven settings sections. The sections cover taxes,
 * invoice appearance, branding, notifications, payment types, card readers, tipping, swipe and
 * chip cards, public profile, bank account and deposits. The constructor only stores the
 * providers. Each get() call pulls every provider and passes the values, in a fixed order, to
 * newInstance, which calls the entry point's constructor. IposSettingsAppletModule binds
 * SettingsAppletEntryPoint to IposSettingsAppletEntryPoint, so requests for that interface are
 * satisfied with the object this factory builds.
 */
package com.squareup.invoices.settings;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.invoices.settings.branding.IposBrandingSection;
import com.squareup.invoices.settings.customization.InvoiceAppearanceSection;
import com.squareup.invoices.settings.notifications.IposNotificationsSection;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.instantdeposits.DepositsSection;
import com.squareup.ui.settings.merchantprofile.PublicProfileSection;
import com.squareup.ui.settings.paymentdevices.CardReadersSection;
import com.squareup.ui.settings.paymenttypes.PaymentTypesSettingsSection;
import com.squareup.ui.settings.swipechipcards.SwipeChipCardsSection;
import com.squareup.ui.settings.taxes.TaxesSection;
import com.squareup.ui.settings.tipping.TippingSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposSettingsAppletEntryPoint_Factory implements Factory<IposSettingsAppletEntryPoint> {
  /**
   * The preference store is always the first argument. The entry point receives the resolved
   * RxSharedPreferences value, not this provider.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Named gatekeeperProvider but typed EmployeePermissionEnforcer. That name carries through to
   * newInstance's parameter, and the value stays second in every argument list.
   */
  private final Provider<EmployeePermissionEnforcer> gatekeeperProvider;

  private final Provider<TaxesSection> taxesSectionProvider;

  private final Provider<InvoiceAppearanceSection> invoiceAppearanceSectionProvider;

  /**
   * The field invoiceAppearanceV2SectionProvider is typed IposBrandingSection. It must stay fifth,
   * directly after the InvoiceAppearanceSection provider, because the two are forwarded side by
   * side everywhere.
   */
  private final Provider<IposBrandingSection> invoiceAppearanceV2SectionProvider;

  private final Provider<IposNotificationsSection> iposNotificationsSectionProvider;

  private final Provider<PaymentTypesSettingsSection> paymentTypesSectionProvider;

  private final Provider<CardReadersSection> cardReadersSectionProvider;

  private final Provider<TippingSection> tippingSectionProvider;

  private final Provider<SwipeChipCardsSection> swipeChipCardsSectionProvider;

  private final Provider<PublicProfileSection> publicProfileSectionProvider;

  private final Provider<BankAccountSection> bankAccountSectionProvider;

  private final Provider<DepositsSection> depositsSectionProvider;

  /**
   * Only stores the thirteen providers without calling them, so no section is created until get()
   * runs.
   */
  public IposSettingsAppletEntryPoint_Factory(Provider<RxSharedPreferences> preferencesProvider,
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<TaxesSection> taxesSectionProvider,
      Provider<InvoiceAppearanceSection> invoiceAppearanceSectionProvider,
      Provider<IposBrandingSection> invoiceAppearanceV2SectionProvider,
      Provider<IposNotificationsSection> iposNotificationsSectionProvider,
      Provider<PaymentTypesSettingsSection> paymentTypesSectionProvider,
      Provider<CardReadersSection> cardReadersSectionProvider,
      Provider<TippingSection> tippingSectionProvider,
      Provider<SwipeChipCardsSection> swipeChipCardsSectionProvider,
      Provider<PublicProfileSection> publicProfileSectionProvider,
      Provider<BankAccountSection> bankAccountSectionProvider,
      Provider<DepositsSection> depositsSectionProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gatekeeperProvider = gatekeeperProvider;
    this.taxesSectionProvider = taxesSectionProvider;
    this.invoiceAppearanceSectionProvider = invoiceAppearanceSectionProvider;
    this.invoiceAppearanceV2SectionProvider = invoiceAppearanceV2SectionProvider;
    this.iposNotificationsSectionProvider = iposNotificationsSectionProvider;
    this.paymentTypesSectionProvider = paymentTypesSectionProvider;
    this.cardReadersSectionProvider = cardReadersSectionProvider;
    this.tippingSectionProvider = tippingSectionProvider;
    this.swipeChipCardsSectionProvider = swipeChipCardsSectionProvider;
    this.publicProfileSectionProvider = publicProfileSectionProvider;
    this.bankAccountSectionProvider = bankAccountSectionProvider;
    this.depositsSectionProvider = depositsSectionProvider;
  }

  @Override
  public IposSettingsAppletEntryPoint get() {
    // Every call resolves all thirteen providers left to right and builds a new entry point. If
    // any provider throws, no entry point is built. The order here, in create, in the constructor
    // and in newInstance must all match the entry point constructor: preferences, gatekeeper,
    // taxes, appearance, branding, notifications, payment types, card readers, tipping, swipe chip
    // cards, public profile, bank account, deposits.
    return newInstance(preferencesProvider.get(), gatekeeperProvider.get(), taxesSectionProvider.get(), invoiceAppearanceSectionProvider.get(), invoiceAppearanceV2SectionProvider.get(), iposNotificationsSectionProvider.get(), paymentTypesSectionProvider.get(), cardReadersSectionProvider.get(), tippingSectionProvider.get(), swipeChipCardsSectionProvider.get(), publicProfileSectionProvider.get(), bankAccountSectionProvider.get(), depositsSectionProvider.get());
  }

  /**
   * Static method a component uses to obtain this factory. It forwards the providers unchanged and
   * in the same order, and it resolves none of them.
   */
  public static IposSettingsAppletEntryPoint_Factory create(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<TaxesSection> taxesSectionProvider,
      Provider<InvoiceAppearanceSection> invoiceAppearanceSectionProvider,
      Provider<IposBrandingSection> invoiceAppearanceV2SectionProvider,
      Provider<IposNotificationsSection> iposNotificationsSectionProvider,
      Provider<PaymentTypesSettingsSection> paymentTypesSectionProvider,
      Provider<CardReadersSection> cardReadersSectionProvider,
      Provider<TippingSection> tippingSectionProvider,
      Provider<SwipeChipCardsSection> swipeChipCardsSectionProvider,
      Provider<PublicProfileSection> publicProfileSectionProvider,
      Provider<BankAccountSection> bankAccountSectionProvider,
      Provider<DepositsSection> depositsSectionProvider) {
    return new IposSettingsAppletEntryPoint_Factory(preferencesProvider, gatekeeperProvider, taxesSectionProvider, invoiceAppearanceSectionProvider, invoiceAppearanceV2SectionProvider, iposNotificationsSectionProvider, paymentTypesSectionProvider, cardReadersSectionProvider, tippingSectionProvider, swipeChipCardsSectionProvider, publicProfileSectionProvider, bankAccountSectionProvider, depositsSectionProvider);
  }

  /**
   * Direct construction path for callers that already hold the thirteen values. get() funnels
   * through it, so the constructor call lives in one place and any change to the entry point's
   * parameters is made here.
   */
  public static IposSettingsAppletEntryPoint newInstance(RxSharedPreferences preferences,
      EmployeePermissionEnforcer gatekeeper, TaxesSection taxesSection,
      InvoiceAppearanceSection invoiceAppearanceSection,
      IposBrandingSection invoiceAppearanceV2Section,
      IposNotificationsSection iposNotificationsSection,
      PaymentTypesSettingsSection paymentTypesSection, CardReadersSection cardReadersSection,
      TippingSection tippingSection, SwipeChipCardsSection swipeChipCardsSection,
      PublicProfileSection publicProfileSection, BankAccountSection bankAccountSection,
      DepositsSection depositsSection) {
    return new IposSettingsAppletEntryPoint(preferences, gatekeeper, taxesSection, invoiceAppearanceSection, invoiceAppearanceV2Section, iposNotificationsSection, paymentTypesSection, cardReadersSection, tippingSection, swipeChipCardsSection, publicProfileSection, bankAccountSection, depositsSection);
  }
}
