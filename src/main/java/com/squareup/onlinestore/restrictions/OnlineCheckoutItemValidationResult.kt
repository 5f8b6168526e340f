package com.squareup.onlinestore.restrictions

/** Whether an item can be sold through online checkout. */
sealed class OnlineCheckoutItemValidationResult {
  object Success : OnlineCheckoutItemValidationResult()

  /** The item cannot be sold online; [invalidVariationNames] are the variations that break the rules. */
  data class Failure(val invalidVariationNames: List<String>) : OnlineCheckoutItemValidationResult()
}
