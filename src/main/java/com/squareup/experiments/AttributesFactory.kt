package com.squareup.experiments

import com.squareup.protos.feature.relay.common.Attribute

/** Makes the attributes that experiments target a customer by. */
internal interface AttributesFactory {
  fun createUnauthenticatedAttributes(): List<Attribute>

  fun createAuthenticatedAttributes(
    authenticatedAttributes: AuthenticatedCustomerAttributes
  ): List<Attribute>
}
