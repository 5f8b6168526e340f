/*
 * Bundles the string resource ids a detail searchable list screen needs: search hint, title,
 * create-button label, empty-list title, the learn-more link, and an optional limit-alert title
 * and message. The companion holds one preset per catalog kind, each built from resources in the
 * items applet module or in other modules' R classes. Only the units and options presets set the
 * two alert ids. Every other preset leaves both at their null default.
 */
package com.squareup.ui.items

import androidx.annotation.StringRes
import com.squareup.itemsapplet.impl.R

/** Holds the string resources shown on a detail searchable list screen. */
data class DetailSearchableListScreenTextBag(
  @StringRes val searchHintId: Int,
  @StringRes val titleId: Int,
  /** The string resource to create one catalog object of such kind. e.g. "Create Item" */
  @StringRes val createButtonTextId: Int,
  /** The string help text if an empty list is displayed. */
  @StringRes val emptyViewTitleId: Int,
  /** The string resource containing the URL to open if the learn more link is clicked. */
  @StringRes val emptyViewSubtitleLearnMoreLinkId: Int,
  /** The strings of the alert warning the user about the number of catalog objects. */
  @StringRes val objectNumberLimitAlertTitleId: Int? = null,
  @StringRes val objectNumberLimitAlertMessageId: Int? = null
) {
  /**
   * The presets differ only in the resources they point at. Any id not from the imported items
   * applet R is written with its full package so the right module's string is used.
   */
  companion object {
    /**
     * The search hint comes from the configure-item module and the create label from common
     * strings. No alert ids are passed, so both stay null.
     */
    val detailSearchableListScreenTextBagForItems =
      DetailSearchableListScreenTextBag(
        searchHintId = com.squareup.configure.item.R.string.search_library_hint_all_items,
        titleId = R.string.items_applet_all_items_title,
        createButtonTextId = com.squareup.common.strings.R.string.create_item,
        emptyViewTitleId = R.string.items_applet_items_null_title,
        emptyViewSubtitleLearnMoreLinkId = R.string.items_hint_url
      )

    /**
     * Services reuses items_hint_url for its learn-more link, the same as the items preset, so
     * editing that resource changes both screens.
     */
    val detailSearchableListScreenTextBagForServices =
      DetailSearchableListScreenTextBag(
        searchHintId = com.squareup.configure.item.R.string.search_library_hint_all_services,
        titleId = R.string.items_applet_all_services_title,
        createButtonTextId = com.squareup.common.strings.R.string.create_service,
        emptyViewTitleId = R.string.items_applet_services_null_title,
        emptyViewSubtitleLearnMoreLinkId = R.string.items_hint_url
      )

    /**
     * All five required ids come from the items applet R, and there is no limit alert.
     */
    val detailSearchableListScreenTextBagForResources =
      DetailSearchableListScreenTextBag(
        searchHintId = R.string.search_library_hint_resources,
        titleId = R.string.items_applet_resources_title,
        createButtonTextId = R.string.create_resource,
        emptyViewTitleId = R.string.items_applet_resources_null_title,
        emptyViewSubtitleLearnMoreLinkId = R.string.resources_hint_url
      )

    /**
     * Categories also uses only items applet resources and leaves the limit-alert pair null.
     */
    val detailSearchableListScreenTextBagForCategories =
      DetailSearchableListScreenTextBag(
        searchHintId = R.string.items_applet_search_categories,
        titleId = R.string.items_applet_categories_title,
        createButtonTextId = R.string.items_applet_create_category,
        emptyViewTitleId = R.string.items_applet_categories_null_title,
        emptyViewSubtitleLearnMoreLinkId = R.string.categories_hint_url
      )

    /**
     * One of only two presets that sets the limit-alert pair. Both alert strings come from the
     * edit-unit module, while the learn-more URL comes from common strings.
     */
    val detailSearchableListScreenTextBagForUnits =
      DetailSearchableListScreenTextBag(
        searchHintId = R.string.items_applet_search_units,
        titleId = R.string.items_applet_units_title,
        createButtonTextId = R.string.create_unit_button_text,
        emptyViewTitleId = R.string.items_applet_detail_searchable_list_empty_view_title_for_units,
        emptyViewSubtitleLearnMoreLinkId = com.squareup.common.strings.R.string.unit_type_hint_url,
        objectNumberLimitAlertTitleId = com.squareup.editunit.R.string.unit_number_limit_alert_title,
        objectNumberLimitAlertMessageId = com.squareup.editunit.R.string.unit_number_limit_alert_message
      )
    /**
     * The title uses the generic modifiers title, while the search hint and create label name
     * modifier sets.
     */
    val detailSearchableListScreenTextBagForModifierSets =
      DetailSearchableListScreenTextBag(
        searchHintId = R.string.items_applet_search_modifier_sets,
        titleId = R.string.items_applet_modifiers_title,
        createButtonTextId = R.string.create_modifier_set,
        emptyViewTitleId = R.string.items_applet_modifiers_null_title,
        emptyViewSubtitleLearnMoreLinkId = R.string.modifier_hint_url
      )
    /**
     * The create label is shared from common strings, like the items and services presets.
     */
    val detailSearchableListScreenTextBagForDiscounts =
      DetailSearchableListScreenTextBag(
        searchHintId = R.string.items_applet_search_discounts,
        titleId = R.string.items_applet_discounts_title,
        createButtonTextId = com.squareup.common.strings.R.string.create_discount,
        emptyViewTitleId = R.string.items_applet_discounts_null_title,
        emptyViewSubtitleLearnMoreLinkId = R.string.discounts_hint_url
      )
    /**
     * This is the other preset that sets the limit-alert pair. The learn-more URL and both alert
     * strings come from the edit-option module.
     */
    val detailSearchableListScreenTextBagForOptions =
      DetailSearchableListScreenTextBag(
        searchHintId = R.string.items_applet_search_options,
        titleId = R.string.items_applet_options_title,
        createButtonTextId = R.string.items_applet_create_option_button_text,
        emptyViewTitleId = R.string.items_applet_options_null_title,
        emptyViewSubtitleLearnMoreLinkId = com.squareup.items.editoption.R.string.item_options_learn_more_url,
        objectNumberLimitAlertTitleId = com.squareup.items.editoption.R.string.option_number_limit_alert_title,
        objectNumberLimitAlertMessageId = com.squareup.items.editoption.R.string.option_number_limit_alert_message
      )
  }
}
