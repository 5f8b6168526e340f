/*
 * Builds the invoices Associate Contract click event, passing editing state, both tokens and
 * contract count as properties.
 */
package com.squareup.invoices.analytics

/**
 * Fields are transient, so they are left out of serialized output; their values reach the event
 * only through the map.
 */
internal data class InvoicesAssociateContract(
  @Transient val isEditing: Boolean,
  @Transient val serverToken: String?,
  @Transient val clientToken: String?,
  @Transient val contractCount: Int
) : InvoicesClickEvent(
  "Associate Contract",
  FEATURE_INVOICES,
  mapOf(
    "server_token" to serverToken,
    "client_token" to clientToken,
    "create_edit" to isEditing.toCreateEditTrackingValue(),
    "associated_contract_count" to contractCount
  )
)
