package com.squareup.shared.catalog.data.models;

/**
 * The kinds of catalog objects, whichever catalog (items service or Connect v2) holds them.
 */
public enum CatalogModelObjectType {
  ITEM,
  ITEM_VARIATION,
  ITEM_IMAGE,
  CATEGORY,
  DINING_OPTION,
  DISCOUNT,
  SURCHARGE,
  ITEM_MODIFIER_LIST,
  ITEM_MODIFIER_OPTION,
  ITEM_OPTION,
  ITEM_PAGE_MEMBERSHIP,
  MEASUREMENT_UNIT,
  PAGE,
  PLACEHOLDER,
  RESOURCE,
  TICKET_GROUP,
  TICKET_TEMPLATE,
  TAX,
  TAX_RULE,
  VOID_REASON,
  ITEM_FEE_MEMBERSHIP,
  ITEM_MODIFIER_LIST_MEMBERSHIP,
  CONFIGURATION,
  PRICING_RULE,
  PRODUCT_SET
}
