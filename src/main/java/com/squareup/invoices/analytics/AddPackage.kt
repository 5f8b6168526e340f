package com.squareup.invoices.analytics

/**
 * Invoices: Add Package
 *
 * Log an invoice session when the user taps 'Add Package'.
 */
data class AddPackage(
  @Transient val isEditing: Boolean,
  @Transient val serverToken: String?,
  @Transient val clientToken: String?
) : InvoicesClickEvent(
    "Add Package", "Estimates",
    mapOf(
        "server_token" to serverToken,
        "client_token" to clientToken, "create_edit" to isEditing.toCreateEditTrackingValue()
    )
)
