package com.squareup.catalog.event

/**
 * The kinds of catalog client error logged as a [CatalogClientError], each with the key the event
 * carries as its error type.
 */
enum class CatalogClientErrorType(val errorTypeKey: String) {
  INVENTORY_UPDATE_STOCK_ADJUSTMENT_ERROR("inventory_update_stock_adjustment_error"),
  INVENTORY_UPDATE_SYNC_ERROR("inventory_update_sync_error"),
}
