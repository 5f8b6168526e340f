/*
 * Results the billing address prompt reports: an address to save, or backing out.
 */
package com.squareup.balance.squarecard.billingaddress.prompt

import com.squareup.address.Address

sealed class PromptBillingAddressOutput {
  data class UpdateBillingAddress(val address: Address) : PromptBillingAddressOutput()
  object BackFromPromptBillingAddress : PromptBillingAddressOutput()
}
