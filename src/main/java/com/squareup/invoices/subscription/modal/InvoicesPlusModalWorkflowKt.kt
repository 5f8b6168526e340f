/*
 * Maps the invoice and estimate protocol FeatureAvailability enums onto the shared
 * EntityFeatureAvailability values, passing null through as null.
 */
@file:JvmName("InvoicesPlusModalWorkflowKt")

package com.squareup.invoices.subscription.modal

import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.invoice.FeatureAvailability

fun FeatureAvailability?.asEntityFeatureAvailability() = when(this) {
    null -> null
    // The placeholder value has no counterpart, so converting it throws IllegalStateException
    // instead of falling back to a default.
    FeatureAvailability.FEATURE_AVAILABILITY_DO_NOT_USE -> error("Cannot convert $this")
    FeatureAvailability.LEGACY -> EntityFeatureAvailability.LEGACY
    FeatureAvailability.FREE -> EntityFeatureAvailability.FREE
    FeatureAvailability.PLUS -> EntityFeatureAvailability.PLUS
}

/**
 * Same mapping as above for estimates; for example, PLUS becomes EntityFeatureAvailability.PLUS.
 */
fun EstimateDisplayDetails.FeatureAvailability?.asEntityFeatureAvailability() = when(this) {
    null -> null
    EstimateDisplayDetails.FeatureAvailability.FEATURE_AVAILABILITY_DO_NOT_USE -> error("Cannot convert $this")
    EstimateDisplayDetails.FeatureAvailability.LEGACY -> EntityFeatureAvailability.LEGACY
    EstimateDisplayDetails.FeatureAvailability.FREE -> EntityFeatureAvailability.FREE
    EstimateDisplayDetails.FeatureAvailability.PLUS -> EntityFeatureAvailability.PLUS
}
