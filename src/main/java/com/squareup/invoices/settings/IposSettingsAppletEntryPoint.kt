/*
 * Builds the invoices app's settings applet entry point by forwarding a saved-section preference,
 * the permission enforcer and every settings section to the shared base class. The preference is
 * an RxSharedPreferences handle bound to one key rather than a value read once. Both invoice
 * appearance sections are passed here regardless of feature flags; which one is listed is decided
 * separately when the ordered entries are built.
 */
package com.squareup.invoices.settings

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.invoices.settings.branding.IposBrandingSection
import com.squareup.invoices.settings.customization.InvoiceAppearanceSection
import com.squareup.invoices.settings.notifications.IposNotificationsSection
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.settings.LoggedInSettings
import com.squareup.ui.settings.SettingsAppletEntryPoint
import com.squareup.ui.settings.bankaccount.BankAccountSection
import com.squareup.ui.settings.instantdeposits.DepositsSection
import com.squareup.ui.settings.merchantprofile.PublicProfileSection
import com.squareup.ui.settings.paymentdevices.CardReadersSection
import com.squareup.ui.settings.paymenttypes.PaymentTypesSettingsSection
import com.squareup.ui.settings.swipechipcards.SwipeChipCardsSection
import com.squareup.ui.settings.taxes.TaxesSection
import com.squareup.ui.settings.tipping.TippingSection
import javax.inject.Inject

/**
 * Every argument goes to the superclass by position, so adding or moving a section means keeping
 * this list in step with the base constructor's parameters.
 */
class IposSettingsAppletEntryPoint @Inject constructor(
  @LoggedInSettings preferences: RxSharedPreferences,
  gatekeeper: EmployeePermissionEnforcer,
  taxesSection: TaxesSection,
  invoiceAppearanceSection: InvoiceAppearanceSection,
  invoiceAppearanceV2Section: IposBrandingSection,
  iposNotificationsSection: IposNotificationsSection,
  paymentTypesSection: PaymentTypesSettingsSection,
  cardReadersSection: CardReadersSection,
  tippingSection: TippingSection,
  swipeChipCardsSection: SwipeChipCardsSection,

  publicProfileSection: PublicProfileSection,
  bankAccountSection: BankAccountSection,
  depositsSection: DepositsSection
) : SettingsAppletEntryPoint(
  preferences.getString(LAST_SECTION_NAME_KEY),
  gatekeeper,
  taxesSection,
  invoiceAppearanceSection,
  invoiceAppearanceV2Section,
  iposNotificationsSection,
  paymentTypesSection,
  cardReadersSection,
  tippingSection,
  swipeChipCardsSection,
  publicProfileSection,
  bankAccountSection,
  depositsSection
) {

  /**
   * Renaming this key would orphan any section name already stored under the old key, so a
   * returning user would lose the remembered section.
   */
  companion object {
    private const val LAST_SECTION_NAME_KEY = "last-setting-applet-section"
  }
}
