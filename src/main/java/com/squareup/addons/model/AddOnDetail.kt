package com.squareup.addons.model

/** An add-on as its own screen shows it: whether it is installed and what subscription it asks for. */
data class AddOnDetail(
  val installationStatus: AddOnInstallationStatus,
  val subscriptionRequirement: AddOnSubscriptionRequirement
)
