/*
 * Builds IposSettingsAppletSections from twelve dependencies: eleven settings list entries and a
 * Features object. The entries are nested ListEntry types of sections in other packages, plus
 * in-person payment entry types in this package, such as CardReaderInPersonPaymentListEntry. The
 * constructor stores the providers. Each get() call resolves all twelve and hands them to
 * newInstance, which calls the sections constructor. IposSettingsAppletModule binds
 * SettingsAppletSections to IposSettingsAppletSections, so the result serves requests for that
 * interface.
 */
package com.squareup.invoices.settings;

import com.squareup.invoices.settings.branding.IposBrandingSection;
import com.squareup.invoices.settings.customization.InvoiceAppearanceSection;
import com.squareup.invoices.settings.notifications.IposNotificationsSection;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.instantdeposits.DepositsSection;
import com.squareup.ui.settings.merchantprofile.PublicProfileSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposSettingsAppletSections_Factory implements Factory<IposSettingsAppletSections> {
  /**
   * TaxesInvoicesListEntry is a top-level type in this package, not a nested ListEntry like the
   * appearance, profile and bank entries.
   */
  private final Provider<TaxesInvoicesListEntry> taxesEntryProvider;

  private final Provider<InvoiceAppearanceSection.ListEntry> invoiceAppearanceEntryProvider;

  /**
   * Typed IposBrandingSection.ListEntry despite its name. It is kept third, right after the
   * InvoiceAppearanceSection entry, in every argument list.
   */
  private final Provider<IposBrandingSection.ListEntry> invoiceAppearanceV2EntryProvider;

  private final Provider<IposNotificationsSection.ListEntry> iposNotificationsEntryProvider;

  private final Provider<PaymentTypeSettingsInPersonPaymentListEntry> paymentTypesEntryProvider;

  /**
   * CardReaderInPersonPaymentListEntry_Factory in this package is a Provider of exactly this type.
   */
  private final Provider<CardReaderInPersonPaymentListEntry> cardReadersEntryProvider;

  private final Provider<TippingInPersonPaymentListEntry> tippingEntryProvider;

  private final Provider<SwipeChipCardInPersonPaymentEntry> swipeChipCardsEntryProvider;

  private final Provider<PublicProfileSection.ListEntry> publicProfileEntryProvider;

  private final Provider<BankAccountSection.ListEntry> bankAccountEntryProvider;

  private final Provider<DepositsSection.ListEntry> depositsEntryProvider;

  /**
   * The only dependency that is not a list entry. It is always passed last.
   */
  private final Provider<Features> featuresProvider;

  /**
   * Only stores the providers. None is called until get(), so constructing the factory builds no
   * entries.
   */
  public IposSettingsAppletSections_Factory(
      Provider<TaxesInvoicesListEntry> taxesEntryProvider,
      Provider<InvoiceAppearanceSection.ListEntry> invoiceAppearanceEntryProvider,
      Provider<IposBrandingSection.ListEntry> invoiceAppearanceV2EntryProvider,
      Provider<IposNotificationsSection.ListEntry> iposNotificationsEntryProvider,
      Provider<PaymentTypeSettingsInPersonPaymentListEntry> paymentTypesEntryProvider,
      Provider<CardReaderInPersonPaymentListEntry> cardReadersEntryProvider,
      Provider<TippingInPersonPaymentListEntry> tippingEntryProvider,
      Provider<SwipeChipCardInPersonPaymentEntry> swipeChipCardsEntryProvider,
      Provider<PublicProfileSection.ListEntry> publicProfileEntryProvider,
      Provider<BankAccountSection.ListEntry> bankAccountEntryProvider,
      Provider<DepositsSection.ListEntry> depositsEntryProvider,
      Provider<Features> featuresProvider) {
    this.taxesEntryProvider = taxesEntryProvider;
    this.invoiceAppearanceEntryProvider = invoiceAppearanceEntryProvider;
    this.invoiceAppearanceV2EntryProvider = invoiceAppearanceV2EntryProvider;
    this.iposNotificationsEntryProvider = iposNotificationsEntryProvider;
    this.paymentTypesEntryProvider = paymentTypesEntryProvider;
    this.cardReadersEntryProvider = cardReadersEntryProvider;
    this.tippingEntryProvider = tippingEntryProvider;
    this.swipeChipCardsEntryProvider = swipeChipCardsEntryProvider;
    this.publicProfileEntryProvider = publicProfileEntryProvider;
    this.bankAccountEntryProvider = bankAccountEntryProvider;
    this.depositsEntryProvider = depositsEntryProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public IposSettingsAppletSections get() {
    // Resolves the twelve providers left to right on every call and returns a new
    // IposSettingsAppletSections. No result is kept between calls, and a throwing provider stops
    // construction. Argument order must match the sections constructor: taxes, invoice appearance,
    // branding, notifications, payment types, card readers, tipping, swipe chip cards, public
    // profile, bank account, deposits, features.
    return newInstance(taxesEntryProvider.get(), invoiceAppearanceEntryProvider.get(), invoiceAppearanceV2EntryProvider.get(), iposNotificationsEntryProvider.get(), paymentTypesEntryProvider.get(), cardReadersEntryProvider.get(), tippingEntryProvider.get(), swipeChipCardsEntryProvider.get(), publicProfileEntryProvider.get(), bankAccountEntryProvider.get(), depositsEntryProvider.get(), featuresProvider.get());
  }

  /**
   * Static method a component uses to obtain this factory. It passes the providers straight to the
   * constructor in the same order, and it resolves none of them.
   */
  public static IposSettingsAppletSections_Factory create(
      Provider<TaxesInvoicesListEntry> taxesEntryProvider,
      Provider<InvoiceAppearanceSection.ListEntry> invoiceAppearanceEntryProvider,
      Provider<IposBrandingSection.ListEntry> invoiceAppearanceV2EntryProvider,
      Provider<IposNotificationsSection.ListEntry> iposNotificationsEntryProvider,
      Provider<PaymentTypeSettingsInPersonPaymentListEntry> paymentTypesEntryProvider,
      Provider<CardReaderInPersonPaymentListEntry> cardReadersEntryProvider,
      Provider<TippingInPersonPaymentListEntry> tippingEntryProvider,
      Provider<SwipeChipCardInPersonPaymentEntry> swipeChipCardsEntryProvider,
      Provider<PublicProfileSection.ListEntry> publicProfileEntryProvider,
      Provider<BankAccountSection.ListEntry> bankAccountEntryProvider,
      Provider<DepositsSection.ListEntry> depositsEntryProvider,
      Provider<Features> featuresProvider) {
    return new IposSettingsAppletSections_Factory(taxesEntryProvider, invoiceAppearanceEntryProvider, invoiceAppearanceV2EntryProvider, iposNotificationsEntryProvider, paymentTypesEntryProvider, cardReadersEntryProvider, tippingEntryProvider, swipeChipCardsEntryProvider, publicProfileEntryProvider, bankAccountEntryProvider, depositsEntryProvider, featuresProvider);
  }

  /**
   * Lets callers build the sections from values they already hold. get() routes through here, so
   * the constructor call and its argument order live in one place.
   */
  public static IposSettingsAppletSections newInstance(TaxesInvoicesListEntry taxesEntry,
      InvoiceAppearanceSection.ListEntry invoiceAppearanceEntry,
      IposBrandingSection.ListEntry invoiceAppearanceV2Entry,
      IposNotificationsSection.ListEntry iposNotificationsEntry,
      PaymentTypeSettingsInPersonPaymentListEntry paymentTypesEntry,
      CardReaderInPersonPaymentListEntry cardReadersEntry, TippingInPersonPaymentListEntry tippingEntry,
      SwipeChipCardInPersonPaymentEntry swipeChipCardsEntry,
      PublicProfileSection.ListEntry publicProfileEntry, BankAccountSection.ListEntry bankAccountEntry,
      DepositsSection.ListEntry depositsEntry, Features features) {
    return new IposSettingsAppletSections(taxesEntry, invoiceAppearanceEntry, invoiceAppearanceV2Entry, iposNotificationsEntry, paymentTypesEntry, cardReadersEntry, tippingEntry, swipeChipCardsEntry, publicProfileEntry, bankAccountEntry, depositsEntry, features);
  }
}
