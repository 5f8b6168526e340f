/*
 * Turns contact-search actions into app events and logs each one at once through the injected
 * Analytics, with no state kept between calls and no required call order. Each interface method
 * builds one SimpleContactSearchEvent subtype, which carries the crm_register catalog name and a
 * fixed event name from the companion, and passes it straight to logEvent. The data-class subtypes
 * add the sale flow, the contact token or the query length as extra fields.
 */
package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealContactSearchAnalytics @Inject constructor(
  private val analytics: Analytics
) : ContactSearchAnalytics {

  /**
   * The constructor string becomes crm_register_event, so each subtype is tagged only by the
   * companion constant it passes here.
   */
  private sealed class SimpleContactSearchEvent(
    val crm_register_event: String
  ) : AppEvent(CATALOG_NAME) {
    /**
     * Events without fields are objects, so the same single instance is logged on every call.
     */
    object AddCustomerTappedEvent :
      SimpleContactSearchEvent(ADD_CUSTOMER_TAPPED_EVENT_NAME)
    object ContactSearchedEvent :
      SimpleContactSearchEvent(CONTACT_SEARCHED_EVENT_NAME)
    data class CreatingContactEvent(val crm_register_add_to_sale_flow: String) :
      SimpleContactSearchEvent(CREATING_CONTACT_EVENT_NAME)
    /**
     * crm_register_query_length is nullable so that a search with no query is kept apart from an
     * empty one.
     */
    data class ContactAddedToSaleEvent(
      val crm_register_add_to_sale_flow: String,
      val crm_register_contact_token: String,
      val crm_register_query_length: Int?
    ) : SimpleContactSearchEvent(CONTACT_ADDED_TO_SALE_EVENT_NAME)
    data class RemoveContactEvent(
      val crm_register_add_to_sale_flow: String,
      val crm_register_contact_token: String
    ) : SimpleContactSearchEvent(REMOVE_CONTACT_EVENT_NAME)
  }

  override fun addCustomerTapped() {
    analytics.logEvent(SimpleContactSearchEvent.AddCustomerTappedEvent)
  }

  override fun contactsSearched() {
    analytics.logEvent(SimpleContactSearchEvent.ContactSearchedEvent)
  }

  override fun contactCreatedDuringCheckout(addToSaleFlow: String) {
    analytics.logEvent(SimpleContactSearchEvent.CreatingContactEvent(addToSaleFlow))
  }

  override fun contactAddedToSale(
    addToSaleFlow: String,
    addedContactToken: String,
    searchQuery: String?
  ) {
    // Only the query's length is recorded, never its text: "ann" logs 3, "" logs 0, and a null
    // query logs null.
    analytics.logEvent(
      SimpleContactSearchEvent.ContactAddedToSaleEvent(
        crm_register_add_to_sale_flow = addToSaleFlow,
        crm_register_contact_token = addedContactToken,
        crm_register_query_length = searchQuery?.length
      )
    )
  }

  override fun contactRemovedFromCart(
    removeFromSaleFlow: String,
    removedContactToken: String
  ) {
    // The removal flow goes into the same crm_register_add_to_sale_flow field that the add events
    // use.
    analytics.logEvent(
      SimpleContactSearchEvent.RemoveContactEvent(
        crm_register_add_to_sale_flow = removeFromSaleFlow,
        crm_register_contact_token = removedContactToken
      )
    )
  }

  companion object {
    private const val ADD_CUSTOMER_TAPPED_EVENT_NAME = "Customer Management: Click Add Customer"
    private const val CATALOG_NAME = "crm_register"
    private const val CONTACT_ADDED_TO_SALE_EVENT_NAME = "Customer Management: Add Customer to Sale"
    private const val CONTACT_SEARCHED_EVENT_NAME = "Customer Engagement: Search for Contact"
    private const val CREATING_CONTACT_EVENT_NAME = "Customer Engagement: Create Contact"
    private const val REMOVE_CONTACT_EVENT_NAME = "Customer Management: Remove Customer from Sale"
  }
}
