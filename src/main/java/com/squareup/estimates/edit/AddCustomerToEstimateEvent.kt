/*
 * An action event named "Estimates: Add Recipient" that carries the token of the contact that was
 * added.
 */
package com.squareup.estimates.edit

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

data class AddCustomerToEstimateEvent(val contactToken: String) :
    EventStreamEvent(EventStream.Name.ACTION, "Estimates: Add Recipient")
