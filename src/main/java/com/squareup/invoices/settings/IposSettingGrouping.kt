package com.squareup.invoices.settings

import com.squareup.invoicesapp.settings.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry

/**
 * Groupings under which the invoices app's settings entries are listed, each with its header string.
 */
enum class IposSettingGrouping(
  private val groupingNameId: Int
) : SettingsAppletSectionsListEntry.SettingsAppletGrouping {
  INVOICES(R.string.settings_group_uppercase_invoices),
  IN_PERSON_PAYMENT(R.string.settings_group_uppercase_in_person_payment);

  /**
   * Header string resource for this grouping, taken from the value each constant declares above.
   */
  override fun getStringResId(): Int {
    return groupingNameId
  }
}
