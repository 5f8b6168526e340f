/*
 * Wraps a single integer counter as an immutable data value.
 */
package com.squareup.tickets

data class TicketIdentifierResponse(val counter: Int)
