/*
 * Turns a reported row's NameOrTranslationType into display text. A name with any non-whitespace
 * character is used as it is; otherwise the row's translation type is mapped to a string resource,
 * which is read through the injected Res. formatNameAndVariation runs formatName on both the
 * parent and the variation. It then fills the two results into the cart_variation phrase under its
 * "name" and "variation" keys, so either part falls back to a translated label on its own. The
 * private labelId extension is the one place where a TranslationType becomes a resource id.
 */
package com.squareup.customreport.data.util

import com.squareup.customreport.R
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.beemo.translation_types.TranslationType
import com.squareup.util.Res
import javax.inject.Inject

/** Gives a reported row's name, or the translated label of its kind when it has no name. */
class NameOrTranslationTypeFormatter @Inject constructor(
  private val res: Res
) {
  /**
   * A stored name always wins over the type. For example, a name of "  " counts as blank, so a row
   * with that name and the type NO_CATEGORY gets the no-category label. A row with a real name
   * gets that name even if its type is set.
   */
  fun formatName(nameOrTranslationType: NameOrTranslationType): String {
    val name = nameOrTranslationType.name
    // isNullOrBlank treats null, empty and whitespace-only names alike. Once the check passes, the
    // smart cast lets the nullable proto field be returned as a non-null String.
    if (!name.isNullOrBlank()) return name
    // A missing translation type falls back to UNKNOWN. A row with neither a name nor a type still
    // resolves to the unknown label and does not fail.
    val type = nameOrTranslationType.translation_type ?: TranslationType.UNKNOWN
    // The string is read from resources at each call, so the label follows the current resource
    // configuration and is never cached here.
    return res.getString(type.labelId())
  }

  /** An item sold in a single variation: the item's name with the variation's. */
  fun formatNameAndVariation(
    parentName: NameOrTranslationType,
    variationName: NameOrTranslationType
  ): String = res.phrase(R.string.cart_variation)
      .put("name", formatName(parentName))
      .put("variation", formatName(variationName))
      .format()
      .toString()

  /**
   * This when is used as an expression and has no else branch, so it compiles only while it names
   * every TranslationType constant. Adding a constant to the enum therefore requires adding a
   * branch and a matching string resource here. Each constant maps to the resource named after it
   * in lower case, with a translation_type_ prefix.
   */
  private fun TranslationType.labelId(): Int = when (this) {
    // UNKNOWN serves two cases: rows the server marks as unknown, and rows whose type is missing,
    // through the fallback in formatName.
    TranslationType.UNKNOWN -> R.string.translation_type_unknown
    TranslationType.AUTO_GRATUITY -> R.string.translation_type_auto_gratuity
    TranslationType.CASH_REFUND -> R.string.translation_type_cash_refund
    TranslationType.CHANGE -> R.string.translation_type_change
    TranslationType.CREDIT -> R.string.translation_type_credit
    TranslationType.CUSTOM_AMOUNT_ITEM -> R.string.translation_type_custom_amount_item
    TranslationType.CUSTOM_AMOUNT_ITEM_VARIATION -> R.string.translation_type_custom_amount_item_variation
    TranslationType.DEFAULT_COMP_REASON -> R.string.translation_type_default_comp_reason
    TranslationType.DEFAULT_DEVICE -> R.string.translation_type_default_device
    TranslationType.DEFAULT_DISCOUNT -> R.string.translation_type_default_discount
    TranslationType.DEFAULT_ITEM -> R.string.translation_type_default_item
    TranslationType.DEFAULT_ITEM_MODIFIER -> R.string.translation_type_default_item_modifier
    TranslationType.DEFAULT_ITEM_VARIATION -> R.string.translation_type_default_item_variation
    TranslationType.DEFAULT_MEASUREMENT_UNIT -> R.string.translation_type_default_measurement_unit
    TranslationType.DEFAULT_MODIFIER_SET -> R.string.translation_type_default_modifier_set
    TranslationType.DEFAULT_ORDER_SOURCE_NAME -> R.string.translation_type_default_order_source_name
    TranslationType.DEFAULT_SALES_TAX -> R.string.translation_type_default_sales_tax
    TranslationType.DEFAULT_SURCHARGE -> R.string.translation_type_default_surcharge
    TranslationType.DEFAULT_TIP -> R.string.translation_type_default_tip
    TranslationType.EMPLOYEE_ROLE_ACCOUNT_OWNER_ROLE -> R.string.translation_type_employee_role_account_owner_role
    TranslationType.EMPLOYEE_ROLE_MOBILE_STAFF_ROLE -> R.string.translation_type_employee_role_mobile_staff_role
    TranslationType.EMPLOYEE_ROLE_OWNER_ROLE -> R.string.translation_type_employee_role_owner_role
    TranslationType.INCLUSIVE_TAX -> R.string.translation_type_inclusive_tax
    TranslationType.NO_CATEGORY -> R.string.translation_type_no_category
    TranslationType.NO_COMP -> R.string.translation_type_no_comp
    TranslationType.NO_COMP_REASON -> R.string.translation_type_no_comp_reason
    TranslationType.NO_CONTACT_TOKEN_NAME -> R.string.translation_type_no_contact_token_name
    TranslationType.NO_CONVERSATIONAL_MODE -> R.string.translation_type_no_conversational_mode
    TranslationType.NO_DEVICE_CREDENTIAL -> R.string.translation_type_no_device_credential
    TranslationType.NO_DINING_OPTION -> R.string.translation_type_no_dining_option
    TranslationType.NO_DISCOUNT -> R.string.translation_type_no_discount
    TranslationType.NO_EMPLOYEE -> R.string.translation_type_no_employee
    TranslationType.NO_EMPLOYEE_ROLE -> R.string.translation_type_no_employee_role
    TranslationType.NO_GIFT_CARD -> R.string.translation_type_no_gift_card
    TranslationType.NO_MENU -> R.string.translation_type_no_menu
    TranslationType.NO_MOBILE_STAFF -> R.string.translation_type_no_mobile_staff
    TranslationType.NO_MODIFIER -> R.string.translation_type_no_modifier
    TranslationType.NO_MODIFIER_SET -> R.string.translation_type_no_modifier_set
    TranslationType.NO_PAYMENT_SOURCE_NAME -> R.string.translation_type_no_payment_source_name
    TranslationType.NO_REPORTING_GROUP -> R.string.translation_type_no_reporting_group
    TranslationType.NO_SUBUNIT -> R.string.translation_type_no_subunit
    TranslationType.NO_SURCHARGE -> R.string.translation_type_no_surcharge
    TranslationType.NO_TAX -> R.string.translation_type_no_tax
    TranslationType.NO_TICKET_GROUP -> R.string.translation_type_no_ticket_group
    TranslationType.NO_TICKET_TEMPLATE_CUSTOM_CHECK -> R.string.translation_type_no_ticket_template_custom_check
    TranslationType.NO_TICKET_TEMPLATE_NEW_SALES -> R.string.translation_type_no_ticket_template_new_sales
    TranslationType.NO_VENDOR -> R.string.translation_type_no_vendor
    TranslationType.NO_VOID_REASON -> R.string.translation_type_no_void_reason
    TranslationType.ORDER_SOURCE_APPOINTMENTS -> R.string.translation_type_order_source_appointments
    TranslationType.ORDER_SOURCE_BILLING -> R.string.translation_type_order_source_billing
    TranslationType.ORDER_SOURCE_CAPITAL -> R.string.translation_type_order_source_capital
    TranslationType.ORDER_SOURCE_CASH -> R.string.translation_type_order_source_cash
    TranslationType.ORDER_SOURCE_EGIFTING -> R.string.translation_type_order_source_egifting
    TranslationType.ORDER_SOURCE_EXTERNAL_API -> R.string.translation_type_order_source_external_api
    TranslationType.ORDER_SOURCE_INVOICES -> R.string.translation_type_order_source_invoices
    TranslationType.ORDER_SOURCE_MARKET -> R.string.translation_type_order_source_market
    TranslationType.ORDER_SOURCE_ONLINE_STORE -> R.string.translation_type_order_source_online_store
    TranslationType.ORDER_SOURCE_ORDER -> R.string.translation_type_order_source_order
    TranslationType.ORDER_SOURCE_PAYROLL -> R.string.translation_type_order_source_payroll
    TranslationType.ORDER_SOURCE_REGISTER -> R.string.translation_type_order_source_register
    TranslationType.ORDER_SOURCE_REGISTER_HARDWARE -> R.string.translation_type_order_source_register_hardware
    TranslationType.ORDER_SOURCE_STARBUCKS -> R.string.translation_type_order_source_starbucks
    TranslationType.ORDER_SOURCE_STORE -> R.string.translation_type_order_source_store
    TranslationType.ORDER_SOURCE_SUBSCRIPTIONS -> R.string.translation_type_order_source_subscriptions
    TranslationType.ORDER_SOURCE_TERMINAL -> R.string.translation_type_order_source_terminal
    TranslationType.ORDER_SOURCE_WHITE_LABEL -> R.string.translation_type_order_source_white_label
    TranslationType.REFUND -> R.string.translation_type_refund
    TranslationType.SURCHARGE -> R.string.translation_type_surcharge
    TranslationType.SWEDISH_ROUNDING -> R.string.translation_type_swedish_rounding
    TranslationType.TICKET_GROUP_NAME -> R.string.translation_type_ticket_group_name
    TranslationType.TICKET_NAME -> R.string.translation_type_ticket_name
    TranslationType.UNITEMIZED_TAX -> R.string.translation_type_unitemized_tax
    TranslationType.UNKNOWN_PAYMENT_SOURCE_NAME -> R.string.translation_type_unknown_payment_source_name
    TranslationType.UNKNOWN_VENDOR -> R.string.translation_type_unknown_vendor
  }
}
