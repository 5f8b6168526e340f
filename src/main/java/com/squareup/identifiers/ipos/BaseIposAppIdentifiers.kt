package com.squareup.identifiers.ipos

import com.squareup.identifiers.AppIdentifiers

/** A base class for the Invoices [AppIdentifiers]. */
abstract class BaseIposAppIdentifiers : AppIdentifiers {

  /**
   * Unique string identifying our Invoices app sent up to the event stream.
   */
  override val eventStreamProductName: String
    get() = "invoices-app-android"
}
