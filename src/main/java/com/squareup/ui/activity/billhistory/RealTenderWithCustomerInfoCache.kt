package com.squareup.ui.activity.billhistory

import com.squareup.protos.client.rolodex.Contact
import javax.inject.Inject

/** Keeps the customers in memory for as long as the scope that binds it lives. */
class RealTenderWithCustomerInfoCache @Inject constructor() : TenderWithCustomerInfoCache {
  private val contacts = mutableMapOf<String, Contact>()

  override fun get(contactToken: String): Contact? = synchronized(contacts) {
    contacts[contactToken]
  }

  override fun put(contactToken: String, contact: Contact) {
    synchronized(contacts) { contacts[contactToken] = contact }
  }
}
