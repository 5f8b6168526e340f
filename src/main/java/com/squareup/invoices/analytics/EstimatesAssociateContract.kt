package com.squareup.invoices.analytics

/**
 * Invoices: Associate Contract
 *
 * Log an invoice session when the user taps 'Associate Contract'.
 */
data class EstimatesAssociateContract(
  @Transient val isEditing: Boolean,
  @Transient val serverToken: String?,
  @Transient val clientToken: String?,
  @Transient val contractCount: Int
) : InvoicesClickEvent(
    action = "Associate Contract",
    page = "Estimates",
    extraPlatformValues = mapOf(
        "server_token" to serverToken,
        "client_token" to clientToken,
        "create_edit" to isEditing.toCreateEditTrackingValue(),
        "associated_contract_count" to contractCount
    )
)
