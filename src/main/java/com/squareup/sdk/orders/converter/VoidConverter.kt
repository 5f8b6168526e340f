/*
 * Turns order void records into bill itemizations, one per voided line item, each holding a single
 * VOID event. Price, quantity, unit, catalog reference and identity come from the line item void.
 * Creation time, employee, device credential and reason come from its parent void. The event's
 * server id packs the void's identifying fields as the string form of a map.
 */
package com.squareup.sdk.orders.converter

import com.squareup.api.items.Item
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.money.v2.toMoneyV1
import com.squareup.orders.model.Order
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.DeviceCredential
import com.squareup.protos.client.Employee
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Itemization
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.ordertocart.extensions.toIdPair

/**
 * Output keeps input order. For voids A with two items and B with one, the result is three
 * itemizations, with A's two first. An empty list, or voids with no items, gives an empty list.
 */
fun List<Order.Void>.getCartLineItemsVoidItemization(): List<Itemization> {
  // Each void contributes one itemization per entry in its items, and every itemization also reads
  // from its parent void.
  return flatMap { voidOrder: Order.Void ->
    voidOrder.items.map { lineItemVoid ->
      Itemization.Builder()
          .itemization_id_pair(lineItemVoid.line_item_uid.toIdPair())
          .amounts(
              Itemization.Amounts.Builder()
                  .item_variation_price_money(lineItemVoid.base_price_money?.toMoneyV1())
                  .build()
          )
          .quantity(lineItemVoid.quantity)
          .measurement_unit(lineItemVoid.quantity_unit)
          .quantity_entry_type(Itemization.QuantityEntryType.MANUALLY_ENTERED)
          .write_only_backing_details(
              Itemization.BackingDetails.Builder()
                  .item(
                      Item.Builder()
                          .id(lineItemVoid.line_item_uid)
                          .name(lineItemVoid.line_item_name)
                          .catalog_object_reference(
                              MerchantCatalogObjectReference.Builder()
                                  .version(lineItemVoid.catalog_version)
                                  .catalog_object_token(lineItemVoid.catalog_object_id)
                                  .build().nullIfEmpty()
                          )
                          .build().nullIfEmpty()
                  )
                  .build().nullIfEmpty()
          )
          .created_at(
              ISO8601Date.Builder()
                  .date_string(voidOrder.created_at)
                  .build().nullIfEmpty()
          )
          .event(
              listOf(
                  Itemization.Event.Builder()
                      .event_id_pair(
                          IdPair.Builder()
                              .client_id(DEFAULT_VOID_ID_IN_ORDERS_SDK)
                              .server_id(
                                  encodeOrdersDataToServerTokenMap(
                                      voidRecord = voidOrder, voidItemUid = lineItemVoid.uid
                                  ).toString()
                              )
                              .build()
                      )
                      .event_type(Itemization.Event.EventType.VOID)
                      .creator_details(
                          CreatorDetails.Builder()
                              .employee(
                                  Employee.Builder()
                                      .employee_token(voidOrder.employee_id)
                                      .build().nullIfEmpty()
                              )
                              .device_credential(
                                  DeviceCredential.Builder()
                                      .token(voidOrder.device_credential_id)
                                      .build().nullIfEmpty()
                              )
                              .build().nullIfEmpty()
                      )
                      .reason(voidOrder.reason?.reason_detail)
                      .build()
              )
          )
          .build()
    }
  }
}

/**
 * The returned map's toString, in insertion order such as {k1=v1, k2=v2}, becomes the VOID event's
 * server id, so key order here fixes that string.
 */
private fun encodeOrdersDataToServerTokenMap(
  voidRecord: Order.Void,
  voidItemUid: String
): Map<String, String?> {
  // Null source values are skipped rather than stored, so absent fields leave no key at all.
  return mutableMapOf<String, String>().apply {
    voidRecord.uid?.let { this[VOID_ENTRY_UID] = it }
    // This is the only key written unconditionally, so items of one void differ in at least this
    // entry.
    this[VOID_ITEM_UID] = voidItemUid
    // The scope is stored as its toString form, not as the value itself.
    voidRecord.scope?.let { this[VOID_SCOPE] = it.toString() }
    voidRecord.reason?.catalog_object_id?.let { this[VOID_REASON_CATALOG_ID] = it }
    // The reason's catalog id and version are each added only when the reason and that field are
    // both present.
    voidRecord.reason?.catalog_version?.let { this[VOID_REASON_CATALOG_VERSION] = it.toString() }
  }
}
