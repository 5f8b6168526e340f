package com.squareup.balance.squarecard.billingaddress

import com.squareup.protos.client.bizbank.ListCardsResponse

/**
 * Configuration for billing address workflow.
 */
data class BillingAddressProps(val cardData: ListCardsResponse.CardData)
