package com.squareup.estimates.edit.workflow

import com.google.gson.annotations.SerializedName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Event stream action logged when contracts are associated with an estimate.
 */
data class EstimateAssociateContractsEvent(
  @SerializedName("Server Token")
  val serverToken: String?,
  @SerializedName("Client Token")
  val clientToken: String?,
  @SerializedName("Contract Count")
  val contractCount: Int
) : EventStreamEvent(EventStream.Name.ACTION, "Estimates: Associate Contracts")
