package com.squareup.sdk.orders.converter

/**
 * The client id of the VOID event that a voided line item gets in the cart. The event has no client
 * id of its own in an order, so every such event carries this one.
 */
const val DEFAULT_VOID_ID_IN_ORDERS_SDK = "orders-sdk-void"

/** Keys of the map written into a VOID event's server id: the order void it came from. */
const val VOID_ENTRY_UID = "void_entry_uid"
const val VOID_ITEM_UID = "void_item_uid"
const val VOID_SCOPE = "void_scope"
const val VOID_REASON_CATALOG_ID = "void_reason_catalog_id"
const val VOID_REASON_CATALOG_VERSION = "void_reason_catalog_version"
