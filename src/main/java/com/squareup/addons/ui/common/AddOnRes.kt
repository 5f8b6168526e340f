package com.squareup.addons.ui.common

import androidx.annotation.StringRes
import com.squareup.addons.model.AddOnDetail
import com.squareup.addons.model.AddOnInstallationStatus
import com.squareup.addons.model.AddOnSubscriptionRequirement
import com.squareup.addons.model.AddOnSubscriptionRequirement.FreeSubscriptionAvailable
import com.squareup.addons.model.AddOnSubscriptionRequirement.NoSubscriptionRequired
import com.squareup.addons.model.AddOnSubscriptionRequirement.PaidSubscriptionOffersFreeTrial
import com.squareup.addons.model.AddOnSubscriptionRequirement.PaidSubscriptionRequired
import com.squareup.addons.model.AddOnSummary

/**
 * @returns resource with string describing pricing of the current add-on,
 * based on this add-on's [AddOnSubscriptionRequirement]
 * or [AddOnInstallationStatus] (for instance, when it's been already added).
 *
 * @see R.string.addon_row_pricing_added
 * @see R.string.addon_row_pricing_free
 * @see R.string.addon_row_pricing_free_plan_available
 * @see R.string.addon_row_pricing_free_trial_available
 */
@StringRes
fun AddOnDetail.toPricingRes(): Int {
    // An installed add-on always shows the "added" label, whatever its subscription requirement.
    // Any other installation status falls back to the pricing label.
    val installed = this.installationStatus as? AddOnInstallationStatus.Installed
    return if (installed == null) {
        this.subscriptionRequirement.toPricingRes()
    } else {
        installed.toPricingRes()
    }
}

/**
 * @returns resource with string describing pricing of the current add-on,
 * based on this add-on's [AddOnSubscriptionRequirement]
 * or [AddOnInstallationStatus] (for instance, when it's been already added).
 *
 * @see R.string.addon_row_pricing_added
 * @see R.string.addon_row_pricing_free
 * @see R.string.addon_row_pricing_free_plan_available
 * @see R.string.addon_row_pricing_free_trial_available
 */
@StringRes
fun AddOnSummary.toPricingRes(): Int {
    // Same rule as the AddOnDetail overload, so a summary row and a detail screen show the same
    // label for one add-on.
    val installed = this.installationStatus as? AddOnInstallationStatus.Installed
    return if (installed == null) {
        this.subscriptionRequirement.toPricingRes()
    } else {
        installed.toPricingRes()
    }
}

/**
 * The receiver only selects this overload. Every installed add-on gets the same string.
 */
private fun AddOnInstallationStatus.Installed.toPricingRes(): Int =
    R.string.addon_row_pricing_added

/**
 * This is a `when` expression, so a new requirement type will not compile until it gets a string
 * here.
 */
private fun AddOnSubscriptionRequirement.toPricingRes(): Int =
    when (this) {
        NoSubscriptionRequired -> R.string.addon_row_pricing_free
        FreeSubscriptionAvailable -> R.string.addon_row_pricing_free_plan_available
        PaidSubscriptionOffersFreeTrial -> R.string.addon_row_pricing_free_trial_available
        PaidSubscriptionRequired -> R.string.addon_row_pricing_paid
    }
