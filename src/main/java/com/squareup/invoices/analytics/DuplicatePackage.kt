package com.squareup.invoices.analytics

/**
 * Estimates: Duplicate Package
 *
 * Log an estimate session when the user duplicates a package.
 */
data class DuplicatePackage(
  @Transient val isEditing: Boolean,
  @Transient val serverToken: String?,
  @Transient val clientToken: String?
) : InvoicesClickEvent(
    "Duplicate Package", "Estimates",
    mapOf(
        "server_token" to serverToken,
        "client_token" to clientToken, "create_edit" to isEditing.toCreateEditTrackingValue()
    )
)
