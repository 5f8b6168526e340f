/*
 * A singleton action event named "Estimates: Add Package" that carries no extra data.
 */
package com.squareup.estimates.edit

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

object AddPackageEvent : EventStreamEvent(EventStream.Name.ACTION, "Estimates: Add Package")
