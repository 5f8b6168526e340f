package com.squareup.invoices.analytics

/**
 * Estimates: Delete Package
 *
 * Log an estimate session when the user deletes a package.
 */
data class DeletePackage(
  @Transient val isEditing: Boolean,
  @Transient val serverToken: String?,
  @Transient val clientToken: String?
) : InvoicesClickEvent(
    "Delete Package", "Estimates",
    mapOf(
        "server_token" to serverToken,
        "client_token" to clientToken, "create_edit" to isEditing.toCreateEditTrackingValue()
    )
)
