package com.squareup.addons.model

/** An add-on as a list shows it: whether it is installed and what subscription it asks for. */
data class AddOnSummary(
  val installationStatus: AddOnInstallationStatus,
  val subscriptionRequirement: AddOnSubscriptionRequirement
)
