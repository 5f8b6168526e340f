package com.squareup.addons.model

/** What subscription an add-on asks for before it can be used. */
sealed class AddOnSubscriptionRequirement {
  /** None: the add-on is free to use. */
  object NoSubscriptionRequired : AddOnSubscriptionRequirement()

  /** A subscription is needed, and a free plan is offered. */
  object FreeSubscriptionAvailable : AddOnSubscriptionRequirement()

  /** A paid subscription is needed, and it starts with a free trial. */
  object PaidSubscriptionOffersFreeTrial : AddOnSubscriptionRequirement()

  /** A paid subscription is needed. */
  object PaidSubscriptionRequired : AddOnSubscriptionRequirement()
}
