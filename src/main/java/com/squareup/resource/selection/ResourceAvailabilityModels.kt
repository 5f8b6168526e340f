package com.squareup.resource.selection

/** The resources that can be assigned to a service item. */
data class ResourceAvailabilityModels(
  val available: List<ResourceViewModel>
) {
  /** A resource as the configure-item screens show it. */
  data class ResourceViewModel(
    val name: String,
    val isAvailable: Boolean,
    val token: String
  )
}
