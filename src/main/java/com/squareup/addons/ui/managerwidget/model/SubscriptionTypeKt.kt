/*
 * Derives the subscription tier from an add-on summary: an Installed status maps its paid status
 * one-to-one onto SubscriptionType, and any other status yields null.
 */
@file:JvmName("SubscriptionTypeKt")

package com.squareup.addons.ui.managerwidget.model

import com.squareup.addons.model.AddOnInstallationStatus
import com.squareup.addons.model.AddOnPaidStatus
import com.squareup.addons.model.AddOnSummary

fun AddOnSummary.subscriptionType() = when (val status = installationStatus) {
  is AddOnInstallationStatus.Installed -> when (status.paidStatus) {
    AddOnPaidStatus.Free -> SubscriptionType.Free
    AddOnPaidStatus.FreeCanUpgrade -> SubscriptionType.FreeCanUpgrade
    AddOnPaidStatus.Paid -> SubscriptionType.Paid
  }
  else -> null
}
