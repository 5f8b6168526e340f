/*
 * Holds shared string values for analytics events: feature names, item kinds, estimate steps,
 * prompted actions, feedback choices, metric descriptions and logo types, plus a Boolean helper
 * for create-or-edit tracking.
 */
package com.squareup.invoices.analytics

internal const val FEATURE_INVOICES = "Invoices"
internal const val FEATURE_ESTIMATES = "Estimates"
internal const val ADD_ITEM_CUSTOM_ITEM_VALUE = "custom item"
internal const val ADD_ITEM_DISCOUNT_VALUE = "discount"
internal const val ADD_ITEM_SERVICE_CHARGE_VALUE = "service charge"

internal const val ESTIMATE_STEP_PACKAGES = "packages"
internal const val ESTIMATE_STEP_DETAILS = "details"
internal const val ESTIMATE_STEP_PREVIEW_AND_SEND = "preview & send"

internal const val ACTION_PROMPTED_SAVE_ESTIMATE = "save estimate"
internal const val ACTION_PROMPTED_SEND_ESTIMATE = "send estimate"

internal const val FEEDBACK_RATE_NOW = "rate now"
internal const val FEEDBACK_SEND_FEEDBACK = "send feedback"

internal const val METRIC_DESCRIPTION_PENDING_ESTIMATES = "pending estimates"
internal const val METRIC_DESCRIPTION_ACCEPTED_ESTIMATES = "accepted estimates"
internal const val METRIC_DESCRIPTION_PAID_INVOICES = "paid invoices"
internal const val METRIC_DESCRIPTION_OUTSTANDING_INVOICES = "outstanding invoices"

internal const val LOGO_TYPE_FULL = "full"
internal const val LOGO_TYPE_FRAMED = "framed"

/**
 * Maps true to "edit" and false to "create"; InvoicesAssociateContract and SavePaymentSchedule
 * send this as their create_edit property.
 */
internal fun Boolean.toCreateEditTrackingValue() = if (this) "edit" else "create"
