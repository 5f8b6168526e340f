/*
 * An action event named "Invoices: Associate Contracts". It carries a server token and a client
 * token, either of which may be null, plus a contract count, serialized under the given names.
 */
package com.squareup.invoices.editv2

import com.google.gson.annotations.SerializedName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

data class InvoiceAssociateContractsEvent(
    @SerializedName("Server Token")
    val serverToken: String?,
    @SerializedName("Client Token")
    val clientToken: String?,
    @SerializedName("Contract Count")
    val contractCount: Int
) : EventStreamEvent(
    EventStream.Name.ACTION,
    "Invoices: Associate Contracts"
)
