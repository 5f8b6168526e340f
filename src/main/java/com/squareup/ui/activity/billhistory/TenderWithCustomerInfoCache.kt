package com.squareup.ui.activity.billhistory

import com.squareup.protos.client.rolodex.Contact

/**
 * The customers of the tenders already shown, by contact token, so that showing a bill again
 * asks the server only for customers it hasn't fetched.
 */
interface TenderWithCustomerInfoCache {
  /** The customer with [contactToken], if fetched before. */
  fun get(contactToken: String): Contact?

  fun put(contactToken: String, contact: Contact)
}
