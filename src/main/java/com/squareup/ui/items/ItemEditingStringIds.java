/*
 * Each constant bundles nine string resource ids for one kind of editable catalog object. Three
 * constructors let a constant supply five, eight or nine ids, and any id not supplied is stored as
 * -1 to mark that no string exists. getStringsForCatalogItemType maps an Item.Type to a constant,
 * but it only ever returns ITEM or APPOINTMENTS_SERVICE. The other constants must be picked by
 * name.
 */
package com.squareup.ui.items;

import androidx.annotation.StringRes;

import com.squareup.api.items.Item;
import com.squareup.editbasecatalogobject.R;

/**
 * Tracks which string resource IDs should be accessed for banners, titles and delete actions
 * when editing each kind of catalog object.
 */
public enum ItemEditingStringIds {
  /**
   * Uses the nine-argument constructor, so all nine fields, including the read-only details id,
   * hold real ids.
   */
  APPOINTMENTS_SERVICE(R.string.item_editing_changes_not_available_service,
      R.string.item_editing_banner_service,
      R.string.item_editing_banner_not_shared_service,
      R.string.item_editing_banner_one_other_location_service,
      R.string.item_editing_banner_inactive_service,
      R.string.edit_service,
      R.string.item_editing_read_only_details_service,
      R.string.item_editing_delete_service,
      R.string.item_editing_delete_from_location_service),
  /**
   * Uses the five-argument constructor, so the screen title, read-only details, delete and
   * multi-location delete ids are all -1.
   */
  CATEGORY(R.string.item_editing_changes_not_available_category,
      R.string.item_editing_banner_category,
      R.string.item_editing_banner_not_shared_category,
      R.string.item_editing_banner_one_other_location_category,
      R.string.item_editing_banner_inactive_category
  ),
  DISCOUNT(R.string.item_editing_changes_not_available_discount,
      R.string.item_editing_banner_discount,
      R.string.item_editing_banner_not_shared_discount,
      R.string.item_editing_banner_one_other_location_discount,
      R.string.item_editing_banner_inactive_discount
  ),
  RETAIL_ITEM(R.string.item_editing_changes_not_available_product,
      R.string.item_editing_banner_product,
      R.string.item_editing_banner_not_shared_product,
      R.string.item_editing_banner_one_other_location_product,
      R.string.item_editing_banner_inactive_product,
      R.string.edit_retail_item,
      R.string.item_editing_read_only_details_product,
      R.string.item_editing_delete_product,
      R.string.item_editing_delete_from_location_product),
  /**
   * Has eight arguments, so it uses the eight-argument constructor. There, delete_item becomes
   * deleteResId and the read-only details id is left at -1.
   */
  ITEM(R.string.item_editing_changes_not_available_item,
      R.string.item_editing_banner_item,
      R.string.item_editing_banner_not_shared_item,
      R.string.item_editing_banner_one_other_location_item,
      R.string.item_editing_banner_inactive_item,
      R.string.edit_item,
      R.string.delete_item,
      R.string.item_editing_delete_from_location_item),
  MODIFIER_SET(R.string.item_editing_changes_not_available_mod_set,
      R.string.item_editing_banner_mod_set,
      R.string.item_editing_banner_not_shared_mod_set,
      R.string.item_editing_banner_one_other_location_mod_set,
      R.string.item_editing_banner_inactive_mod_set
  ),
  RESTAURANT_ITEM(R.string.item_editing_changes_not_available_menu_item,
      R.string.item_editing_banner_menu_item,
      R.string.item_editing_banner_not_shared_menu_item,
      R.string.item_editing_banner_one_other_location_menu_item,
      R.string.item_editing_banner_inactive_menu_item,
      R.string.edit_restaurant_item,
      R.string.item_editing_read_only_details_menu_item,
      R.string.item_editing_delete_menu_item,
      R.string.item_editing_delete_from_location_menu_item),
  TAX(R.string.item_editing_changes_not_available_tax,
      R.string.item_editing_banner_tax,
      R.string.item_editing_banner_not_shared_tax,
      R.string.item_editing_banner_one_other_location_tax,
      R.string.item_editing_banner_inactive_tax
  );

  /**
   * These fields are package-private and final, and callers in this package read them directly.
   * Any of the last four may be -1 depending on which constructor the constant used.
   */
  final int bannerErrorResId;
  final int bannerSharedResId;
  final int bannerNotSharedResId;
  final int bannerOneOtherResId;
  final int bannerInactiveResId;
  final int screenTitleResId;
  final int readOnlyDetailsId;
  final int deleteResId;
  final int deleteMultiunitResId;

  /**
   * For constants that need only banner strings. All four remaining fields are set to -1.
   */
  ItemEditingStringIds(@StringRes int bannerErrorResId,
      @StringRes int bannerSharedResId,
      @StringRes int bannerNotSharedResId,
      @StringRes int bannerOneOtherResId,
      @StringRes int bannerInactiveResId) {
    this(bannerErrorResId,
        bannerSharedResId,
        bannerNotSharedResId,
        bannerOneOtherResId,
        bannerInactiveResId,
        -1,
        -1,
        -1,
        -1);
  }

  /**
   * The seventh parameter here is the delete id, whereas in the nine-argument constructor the
   * seventh is the read-only details id. Adding one more id to a constant such as ITEM would move
   * it to the nine-argument constructor and shift the meaning of its last three ids.
   */
  ItemEditingStringIds(@StringRes int bannerErrorResId,
      @StringRes int bannerSharedResId,
      @StringRes int bannerNotSharedResId,
      @StringRes int bannerOneOtherResId,
      @StringRes int bannerInactiveResId,
      @StringRes int screenTitleResId,
      @StringRes int deleteResId,
      @StringRes int deleteMultiunitResId) {
    this(bannerErrorResId,
        bannerSharedResId,
        bannerNotSharedResId,
        bannerOneOtherResId,
        bannerInactiveResId,
        screenTitleResId,
        -1,
        deleteResId,
        deleteMultiunitResId);
  }

  /**
   * The only constructor that assigns the fields. The other two delegate here with -1 in the
   * positions they lack.
   */
  ItemEditingStringIds(@StringRes int bannerErrorResId,
      @StringRes int bannerSharedResId,
      @StringRes int bannerNotSharedResId,
      @StringRes int bannerOneOtherResId,
      @StringRes int bannerInactiveResId,
      @StringRes int screenTitleResId,
      @StringRes int readOnlyDetailsId,
      @StringRes int deleteResId,
      @StringRes int deleteMultiunitResId) {
    this.bannerErrorResId = bannerErrorResId;
    this.bannerSharedResId = bannerSharedResId;
    this.bannerNotSharedResId = bannerNotSharedResId;
    this.bannerOneOtherResId = bannerOneOtherResId;
    this.bannerInactiveResId = bannerInactiveResId;
    this.screenTitleResId = screenTitleResId;
    this.readOnlyDetailsId = readOnlyDetailsId;
    this.deleteResId = deleteResId;
    this.deleteMultiunitResId = deleteMultiunitResId;
  }

  /**
   * REGULAR and GIFT_CARD share the ITEM strings. A null type makes the switch throw
   * NullPointerException before any case is checked.
   */
  public static ItemEditingStringIds getStringsForCatalogItemType(Item.Type type) {
    switch (type) {
      case REGULAR:
      case GIFT_CARD:
        return ITEM;
      case APPOINTMENTS_SERVICE:
        return APPOINTMENTS_SERVICE;
      // Every other Item.Type reaches this branch, so callers must not pass a type outside the
      // three listed cases.
      default:
        throw new IllegalArgumentException("Strings have not been specified for the provided item type");
    }
  }
}
