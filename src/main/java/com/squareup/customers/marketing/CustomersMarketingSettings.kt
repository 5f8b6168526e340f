package com.squareup.customers.marketing

/** Whether buyers are asked to opt in to the merchant's marketing, by text or by email. */
interface CustomersMarketingSettings {
  /** True when buyers may opt in to text-message marketing after a sale. */
  fun isSmsMarketingOptInProgramEnabled(): Boolean

  /** True when an email opt-in needs the buyer to tick a box, not only to give the address. */
  fun requireExplicitCheckboxForEmailMarketingOptIn(): Boolean
}
