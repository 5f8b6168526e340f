package com.squareup.addons.model

/** Whether an add-on is installed for the merchant. */
sealed class AddOnInstallationStatus {
  /** Installed, on a plan that costs [paidStatus]. */
  data class Installed(val paidStatus: AddOnPaidStatus) : AddOnInstallationStatus()

  /** Not installed. */
  object NotInstalled : AddOnInstallationStatus()
}
