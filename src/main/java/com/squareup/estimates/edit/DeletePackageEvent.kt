/*
 * A singleton action event named "Estimates: Delete Package" that carries no extra data.
 */
package com.squareup.estimates.edit

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

object DeletePackageEvent : EventStreamEvent(EventStream.Name.ACTION, "Estimates: Delete Package")
