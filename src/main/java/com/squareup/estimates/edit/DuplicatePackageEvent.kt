/*
 * A singleton action event named "Estimates: Duplicate Package" that carries no extra data.
 */
package com.squareup.estimates.edit

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

object DuplicatePackageEvent :
    EventStreamEvent(EventStream.Name.ACTION, "Estimates: Duplicate Package")
