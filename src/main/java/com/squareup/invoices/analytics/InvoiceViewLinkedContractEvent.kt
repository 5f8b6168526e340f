/*
 * Describes the event-stream action logged when a linked contract is viewed, carrying nullable
 * server, client and contract tokens under the serialized names given.
 */
package com.squareup.invoices.analytics

import com.google.gson.annotations.SerializedName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

internal data class InvoiceViewLinkedContractEvent(
  @SerializedName("Server Token") val serverToken: String?,
  @SerializedName("Client Token") val clientToken: String?,
  @SerializedName("Contract Token") val contractToken: String?
) : EventStreamEvent(EventStream.Name.ACTION, "Invoices: View Linked Contract")
