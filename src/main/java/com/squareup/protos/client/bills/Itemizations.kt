@file:JvmName("Itemizations")

package com.squareup.protos.client.bills

/** Whether this itemization is an appointment service: it carries the service's details. */
fun Itemization.isAppointmentService(): Boolean =
  feature_details?.appointments_service_details != null

/** Whether the variation sold asks for resources (its catalog variation names some). */
fun Itemization.requiresResources(): Boolean =
  !configuration?.selected_options?.item_variation_details?.write_only_backing_details
      ?.item_variation?.resource_tokens.isNullOrEmpty()

/** Whether no resource with a token is booked on this itemization's service. */
fun Itemization.resourcesMissing(): Boolean =
  feature_details?.appointments_service_details?.resources.orEmpty()
      .none { !it.resource_token.isNullOrBlank() }
