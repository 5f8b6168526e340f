/*
 * Builds the user-attribute list sent with experiment requests, from device attributes and, for a
 * signed-in customer, that customer's attributes. Both public methods delegate to mergeAttributes,
 * and the unauthenticated one passes null for the customer attributes.
 */
package com.squareup.experiments

import com.squareup.protos.feature.relay.common.Attribute
import java.util.Locale

internal class RealAttributesFactory(
  private val deviceAttributes: DeviceAttributes
) : AttributesFactory {
  override fun createUnauthenticatedAttributes(): List<Attribute> =
      mergeAttributes(deviceAttributes, null)

  override fun createAuthenticatedAttributes(
    authenticatedAttributes: AuthenticatedCustomerAttributes
  ): List<Attribute> =
      mergeAttributes(deviceAttributes, authenticatedAttributes)

  private fun mergeAttributes(
    deviceAttributes: DeviceAttributes,
    maybeAuthenticatedAttributes: AuthenticatedCustomerAttributes?
  ): List<Attribute> =
      mutableListOf<Attribute>().apply {
        // A signed-in customer's country overrides the device country. Language always comes from
        // the device locale, even for an authenticated customer.
        val country = maybeAuthenticatedAttributes?.country ?: deviceAttributes.country
        val language = deviceAttributes.locale

        // Values are lowercased with Locale.US so the result does not depend on the device's
        // default locale. For example, "US" becomes "us" everywhere.
        add(
            Attribute.Builder()
                .name("country")
                .string_value(country.lowercase(Locale.US))
                .build()
        )
        add(
            Attribute.Builder()
                .name("language")
                .string_value(language.lowercase(Locale.US))
                .build()
        )

        // mcc is added only when there are customer attributes and their mcc is non-null. The list
        // therefore has two or three entries, always in the order country, language, mcc.
        maybeAuthenticatedAttributes
            ?.mcc
            ?.let {
              add(
                  Attribute.Builder()
                      .name("mcc")
                      .string_value(it.lowercase(Locale.US))
                      .build()
              )
            }
      }
}
