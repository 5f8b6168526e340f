/*
 * Declares the inputs an orders request draws on: the order groups, fulfillment API action types,
 * action types and order features the client accepts, the ClientSupport proto itself, and
 * getLocationIds for the locations the requests cover.
 */
package com.squareup.sdk.orders.api.config

import com.squareup.protos.client.orders.ClientSupport
import com.squareup.protos.client.orders.ClientSupport.Feature
import com.squareup.protos.client.orders.FulfillmentAPIAction
import com.squareup.protos.client.orders.OrderGroup
import com.squareup.sdk.orders.api.models.Action.Type as ActionType

/** The merchant's locations and what this client supports, sent with each orders request. */
internal interface AccountAndClientConfig {
  val supportedOrderGroups: List<OrderGroup>
  val supportedFulfillmentApiActions: List<FulfillmentAPIAction.Type>
  val supportedActions: List<ActionType>
  val supportedOrderFeatures: List<Feature>
  val clientSupport: ClientSupport

  fun getLocationIds(): List<String>
}
