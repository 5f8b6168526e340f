/*
 * Shows the checkout link section with a given status, or hides it.
 */
package com.squareup.ui.items

sealed interface CheckoutLinkSectionData {
  data class ShowCheckoutLinkSection(val status: CheckoutLinkStatus) : CheckoutLinkSectionData
  object HideCheckoutLinkSection : CheckoutLinkSectionData
}
