/*
 * Converts a preferences update request into a full Preferences value and layers it over existing
 * preferences. overlayPreferences first builds a Preferences from the request through the private
 * toPreferences, then passes it to Preferences.overlay. Along the way, the tipping percentages
 * arrive as a JSON string. listFromJson parses them into doubles, and toPreferences turns a null
 * result into an empty list. Every parsing call shares the single file-level Gson instance.
 */
package com.squareup.server.account

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.squareup.logging.RemoteLog
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.util.Percentage

/**
 * Created once when the file's class loads and reused by every listFromJson call, so parsing never
 * builds a new Gson.
 */
private val gson = Gson()

/**
 * The whole request is converted, including parsing its tipping percentages, before overlay runs.
 * Which fields of the receiver survive is decided entirely by Preferences.overlay.
 */
fun Preferences.overlayPreferences(overlay: PreferencesRequest): Preferences = this.overlay(overlay.toPreferences())

/**
 * Parses a JSON array of percentage strings into a list of doubles.
 * Entries that can't be parsed are skipped; malformed JSON yields null.
 */
fun listFromJson(customTippingPercentages: String?): List<Double>? = try {
  // Gson returns null for a null input string, so a missing value yields null without throwing.
  // JSON null elements inside the array are dropped by filterNotNull. For example, an array of
  // three strings where one fails to parse yields a list of two doubles.
  gson.fromJson(customTippingPercentages, Array<String>::class.java)?.asList()
    ?.filterNotNull()?.mapNotNull { percentageString ->
      try {
        // Only NumberFormatException is caught here. Any other exception from Percentage
        // propagates out of listFromJson, since the outer catch handles only JsonParseException.
        Percentage.fromString(percentageString).doubleValue()
      } catch (e: NumberFormatException) {
        RemoteLog.w(e, "Unable to parse tip percentage $percentageString")
        // Returning null makes mapNotNull drop this entry, so one bad percentage never discards
        // the rest of the list.
        null
      }
    }
} catch (e: JsonParseException) {
  // Also reached when the JSON is well formed but is not an array of strings, for example an
  // object, because Gson reports that as a JsonParseException subtype.
  RemoteLog.w(e)
  // Callers pick their own fallback; toPreferences substitutes an empty list.
  null
}

/**
 * Creates a new [Preferences] with all the fields from the [PreferencesRequest].
 * We convert the tipping percentages from a JSON String into a Double List
 * so that the [Preferences] has the tipping percentages in the suitable format.
 */
private fun PreferencesRequest.toPreferences(): Preferences =
  Preferences.Builder()
    .tipping_enabled(tipping_enabled)
    .tipping_use_custom_percentages(tipping_use_custom_percentages)
    .tipping_use_manual_tip_entry(tipping_use_manual_tip_entry)
    .tipping_custom_percentages(
      listFromJson(
        tipping_custom_percentages
      ) ?: emptyList()
    )
    .skip_signature(this.skip_signature)
    .store_and_forward_enabled(store_and_forward_enabled)
    .store_and_forward_single_transaction_limit(store_and_forward_single_transaction_limit)
    .use_curated_image_for_receipt(use_curated_image_for_receipt)
    .use_separate_tipping_screen(use_separate_tipping_screen)
    .open_tickets_enabled(open_tickets_enabled)
    .use_paper_signature(use_paper_signature)
    .for_paper_signature_always_print_customer_copy(for_paper_signature_always_print_customer_copy)
    .for_paper_signature_use_quick_tip_receipt(for_paper_signature_use_quick_tip_receipt)
    .for_paper_signature_print_itemized_auth_slip(for_paper_signature_print_itemized_auth_slip)
    .for_paper_signature_print_additional_auth_slip(for_paper_signature_print_additional_auth_slip)
    .employee_management_enabled_for_account(employee_management_enabled_for_account)
    .employee_management_enabled_for_device(employee_management_enabled_for_device)
    .employee_management_inactivity_timeout(employee_management_inactivity_timeout)
    .employee_management_tracking_level(employee_management_tracking_level)
    .employee_management_requires_employee_logout_after_completed_transaction(requires_employee_logout_after_completed_transaction)
    .use_allow_swipe_for_chip_cards(use_allow_swipe_for_chip_cards)
    .tipping_calculation_phase(tipping_calculation_phase)
    .custom_tender_options_proto(custom_tender_options_proto)
    .skip_signature_always(skip_signature_always)
    .use_open_tickets_menu_as_home_screen(use_open_tickets_menu_as_home_screen)
    .use_predefined_tickets(use_predefined_tickets)
    .cash_management_enabled(cash_management_enabled)
    .cash_management_email_report(cash_management_email_report)
    .cash_management_print_report(cash_management_print_report)
    .cash_management_default_starting_amount(cash_management_default_starting_amount)
    .cash_management_report_recipient_email(cash_management_report_recipient_email)
    .customer_management_collect_before_checkout(customer_management_collect_before_checkout)
    .customer_management_collect_after_checkout(customer_management_collect_after_checkout)
    .customer_management_use_card_on_file(customer_management_use_card_on_file)
    .customer_management_show_save_card_button_after_checkout(customer_management_show_save_card_button_after_checkout)
    .customer_management_show_email_collection_screen(customer_management_show_email_collection_screen)
    .allow_instant_deposit(allow_instant_deposit)
    .build()
