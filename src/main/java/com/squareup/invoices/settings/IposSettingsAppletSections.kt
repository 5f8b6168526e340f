/*
 * Assembles the invoices app's settings list as three consecutive groups: invoices, in-person
 * payment, then account. Group membership of each entry comes from the grouping it was built with,
 * while list order comes only from the concatenation here. Feature flags are checked on every
 * call, so the result can change between calls when a flag flips.
 */
package com.squareup.invoices.settings

import com.squareup.invoices.settings.branding.IposBrandingSection
import com.squareup.invoices.settings.customization.InvoiceAppearanceSection
import com.squareup.invoices.settings.notifications.IposNotificationsSection
import com.squareup.settings.server.Features
import com.squareup.ui.settings.SettingsAppletSections
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.ui.settings.bankaccount.BankAccountSection
import com.squareup.ui.settings.instantdeposits.DepositsSection
import com.squareup.ui.settings.merchantprofile.PublicProfileSection
import javax.inject.Inject

class IposSettingsAppletSections @Inject constructor(
  private val taxesEntry: TaxesInvoicesListEntry,
  private val invoiceAppearanceEntry: InvoiceAppearanceSection.ListEntry,
  private val invoiceAppearanceV2Entry: IposBrandingSection.ListEntry,
  private val iposNotificationsEntry: IposNotificationsSection.ListEntry,
  private val paymentTypesEntry: PaymentTypeSettingsInPersonPaymentListEntry,
  private val cardReadersEntry: CardReaderInPersonPaymentListEntry,
  private val tippingEntry: TippingInPersonPaymentListEntry,
  private val swipeChipCardsEntry: SwipeChipCardInPersonPaymentEntry,
  private val publicProfileEntry: PublicProfileSection.ListEntry,
  private val bankAccountEntry: BankAccountSection.ListEntry,
  private val depositsEntry: DepositsSection.ListEntry,
  private val features: Features
) : SettingsAppletSections {

  /**
   * Builds a new list on each call, giving nine or ten entries depending on whether the
   * notifications entry is included.
   */
  override fun orderedEntries(): List<SettingsAppletSectionsListEntry> {
    val entries = mutableListOf<SettingsAppletSectionsListEntry>()
    entries.addAll(invoicesSectionEntries())
    entries.addAll(inPersonPaymentSectionEntries())
    entries.addAll(accountSectionEntries())
    return entries
  }

  /**
   * listOfNotNull drops the notifications entry when takeIf yields null, so this returns two or
   * three entries; for example, with FULL_LOGO_BRANDING on and INVOICES_VISIBLE_PUSH off, it
   * returns taxes followed by the branding entry.
   */
  private fun invoicesSectionEntries(): List<SettingsAppletSectionsListEntry> {
    // Exactly one appearance entry is always present, chosen by the FULL_LOGO_BRANDING flag.
    return listOfNotNull(
        taxesEntry,
        if (features.isEnabled(Features.Feature.FULL_LOGO_BRANDING)) {
          invoiceAppearanceV2Entry
        } else {
          invoiceAppearanceEntry
        },
        iposNotificationsEntry.takeIf { features.isEnabled(Features.Feature.INVOICES_VISIBLE_PUSH) }
    )
  }

  /**
   * Unconditional: these four entries appear on every call in this fixed order.
   */
  private fun inPersonPaymentSectionEntries(): List<SettingsAppletSectionsListEntry> {
    return listOf(
        paymentTypesEntry,
        cardReadersEntry,
        tippingEntry,
        swipeChipCardsEntry
    )
  }

  private fun accountSectionEntries(): List<SettingsAppletSectionsListEntry> {
    return listOf(
        publicProfileEntry,
        bankAccountEntry,
        depositsEntry
    )
  }
}
