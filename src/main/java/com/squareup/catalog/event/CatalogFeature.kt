/*
 * Lists the catalog features logged to analytics, each paired with a fixed snake_case string that
 * is the constant's name in lower case. The string is held apart from the constant's name, so
 * renaming a constant does not change its string. getEventValue is the only public way to read
 * that string. log turns a constant and its arguments into one CatalogFeatureInteraction event and
 * hands it to Analytics.
 */
package com.squareup.catalog.event

import com.squareup.analytics.Analytics

/**
 * The catalog features whose use is logged as a [CatalogFeatureInteraction], each with the value
 * the event carries as its feature name.
 */
enum class CatalogFeature(private val eventValue: String) {
  /**
   * The adjust stock entries come in opposite pairs, added and removed, toggled off and toggled
   * on, so each direction has its own value.
   */
  ADJUST_STOCK_SCHEDULED_AVAILABILITY_ADDED("adjust_stock_scheduled_availability_added"),
  ADJUST_STOCK_SCHEDULED_AVAILABILITY_REMOVED("adjust_stock_scheduled_availability_removed"),
  ADJUST_STOCK_SOLD_OUT_TOGGLED_OFF("adjust_stock_sold_out_toggled_off"),
  ADJUST_STOCK_SOLD_OUT_TOGGLED_ON("adjust_stock_sold_out_toggled_on"),
  ADVANCED_MODIFIERS("advanced_modifiers"),
  ADVANCED_TAXES("advanced_taxes"),
  APPOINTMENTS_SERVICE("appointments_service"),
  AUTOMATIC_DISCOUNT_VIEWED("automatic_discount_viewed"),
  CATEGORY_DELETED("category_deleted"),
  CATEGORY_EDITED("category_edited"),
  COMP_DISCOUNTS("comp_discounts"),
  CONDITIONAL_TAXES("conditional_taxes"),
  CUSTOM_SERVICE_CHARGE("custom_service_charge"),
  DINING_OPTIONS("dining_options"),
  /**
   * Discounts, like items, modifier sets, option sets and measurement units, have separate
   * created, deleted and edited entries, so each kind of change is counted apart.
   */
  DISCOUNT_CREATED("discount_created"),
  DISCOUNT_DELETED("discount_deleted"),
  DISCOUNT_EDITED("discount_edited"),
  FAVORITES_LIST("favorites_list"),
  FLEXIBLE_PAGE_LAYOUTS("flexible_page_layouts"),
  FLOOR_PLANS("floor_plans"),
  FRACTIONAL_QUANTITIES("fractional_quantities"),
  FUNCTION_PLACEHOLDER_TYPES("function_placeholder_types"),
  GIFT_CARDS("gift_cards"),
  INCLUDE_NONSELLABLE("include_nonsellable"),
  INCLUDE_NONSTOCKABLE("include_nonstockable"),
  ITEM_CREATED("item_created"),
  ITEM_DELETED("item_deleted"),
  ITEM_EDITED("item_edited"),
  ITEM_EDIT_SHEET_OPENED_INVENTORY_DATA("item_edit_sheet_opened_inventory_data"),
  ITEM_EDIT_SHEET_OPENED_ITEMS_DATA("item_edit_sheet_opened_items_data"),
  ITEM_LIBRARY_LOADED("item_library_loaded"),
  ITEM_LIBRARY_SEARCHED("item_library_searched"),
  ITEM_OPTIONS("item_options"),
  ITEM_SAVED("item_saved"),
  ITEM_VARIATION_LIMIT("item_variation_limit"),
  LESSER_EQUAL_VALUE("lesser_equal_value"),
  /**
   * Measurement unit edits have two finer entries, for an abbreviation change or a precision
   * change, beside the general edited one.
   */
  MEASUREMENT_UNIT_ABBREVIATION_CHANGED("measurement_unit_abbreviation_changed"),
  MEASUREMENT_UNIT_CREATED("measurement_unit_created"),
  MEASUREMENT_UNIT_DELETED("measurement_unit_deleted"),
  MEASUREMENT_UNIT_EDITED("measurement_unit_edited"),
  MEASUREMENT_UNIT_PRECISION_CHANGED("measurement_unit_precision_changed"),
  MENU_GROUPS("menu_groups"),
  MENU_GROUP_MEMBERSHIPS("menu_group_memberships"),
  MENU_GROUP_PAGES("menu_group_pages"),
  MENU_PRODUCT_NAMES("menu_product_names"),
  MOBILE_PAGE_LAYOUT("mobile_page_layout"),
  MODIFIER_SET_CREATED("modifier_set_created"),
  MODIFIER_SET_DELETED("modifier_set_deleted"),
  MODIFIER_SET_EDITED("modifier_set_edited"),
  OPTION_ADDED_TO_OPTION_SET("option_added_to_option_set"),
  OPTION_ORDER_CHANGED_IN_OPTION_SET("option_order_changed_in_option_set"),
  OPTION_SET_CREATED("option_set_created"),
  OPTION_SET_DELETED("option_set_deleted"),
  OPTION_SET_EDITED("option_set_edited"),
  OPTION_SET_EMPTY_PAGE_LEARN_MORE_LINK_CLICKED("option_set_empty_page_learn_more_link_clicked"),
  OPTION_SET_ORDER_CHANGED_ON_ITEM("option_set_order_changed_on_item"),
  PLACEHOLDER_TYPE_CUSTOMERS_CARTS("placeholder_type_customers_carts"),
  PLACEHOLDER_TYPE_CUSTOM_AMOUNT("placeholder_type_custom_amount"),
  PREDEFINED_TICKETS("predefined_tickets"),
  PRICING_RULES("pricing_rules"),
  PRODUCTSETS_ALL_PRODUCTS("productsets_all_products"),
  PRODUCT_SET_CUSTOM_AMOUNTS("product_set_custom_amounts"),
  SELL_BY_VARIATION_DELETED("sell_by_variation_deleted"),
  SURCHARGES("surcharges"),
  SURCHARGE_TAXABILITY("surcharge_taxability"),
  /**
   * Variation creation has plain, with-options and with-unit entries, and deletion has plain and
   * with-options entries. A variation made with options is therefore counted apart from one made
   * without.
   */
  VARIATION_ADDED_UNIT("variation_added_unit"),
  VARIATION_CHANGED_UNIT("variation_changed_unit"),
  VARIATION_CREATED("variation_created"),
  VARIATION_CREATED_WITH_OPTIONS("variation_created_with_options"),
  VARIATION_CREATED_WITH_UNIT("variation_created_with_unit"),
  VARIATION_DELETED("variation_deleted"),
  VARIATION_DELETED_WITH_OPTIONS("variation_deleted_with_options"),
  VARIATION_EDITED("variation_edited"),
  VARIATION_MARKED_AVAILABLE_AUTOMATICALLY("variation_marked_available_automatically"),
  VARIATION_MARKED_SOLD_OUT_AUTOMATICALLY("variation_marked_sold_out_automatically"),
  VARIATION_REMOVED_UNIT("variation_removed_unit"),
  VOID_REASONS("void_reasons"),
  /**
   * The semicolon ends the entries; a new feature goes above it, and the list is kept in name
   * order.
   */
  WHOLE_PURCHASE("whole_purchase");

  /**
   * The field is private, so callers in Java and Kotlin read the string through this getter.
   */
  fun getEventValue(): String = eventValue

  /**
   * Logs one interaction with this feature: [token] names the object, [itemCount] is sent as the
   * event's id, [hitToken] as its message, [subHitId] as its details, then its source and timing.
   */
  @JvmOverloads
  fun log(
    analytics: Analytics,
    token: String?,
    itemCount: Int? = null,
    hitToken: String? = null,
    subHitId: String? = null,
    source: String? = null,
    timing: Long? = null
  ) {
    // Each call sends exactly one event, and nulls are handed to the builder as they are.
    // @JvmOverloads lets Java callers drop trailing arguments, which then default to null.
    analytics.logEvent(
        CatalogFeatureInteraction.Builder(this)
            .token(token)
            .id(itemCount)
            .message(hitToken)
            .details(subHitId)
            .source(source)
            .timing(timing)
            .build()
    )
  }
}
