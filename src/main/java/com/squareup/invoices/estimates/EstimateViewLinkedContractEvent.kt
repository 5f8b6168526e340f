/*
 * Analytics action event named "Estimates: View Linked Contract" that carries the server, client
 * and contract tokens under the JSON keys set by SerializedName. Any of the three tokens may be
 * null.
 */
package com.squareup.invoices.estimates

import com.google.gson.annotations.SerializedName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

internal data class EstimateViewLinkedContractEvent(
  @SerializedName("Server Token")
  val serverToken: String?,
  @SerializedName("Client Token")
  val clientToken: String?,
  @SerializedName("Contract Token")
  val contractToken: String?
) :
    EventStreamEvent(EventStream.Name.ACTION, "Estimates: View Linked Contract")
