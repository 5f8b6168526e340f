package com.squareup.crm.analytics.event

import com.squareup.eventstream.v2.AppEvent

/** A screen of the customer screens viewed, named by [name], with the details in [properties]. */
class CrmViewEvent(
  @Transient val name: CrmViewEventDescription,
  properties: Map<String, Any?>
) : AppEvent(CATALOG_NAME) {
  /** What was viewed, as the event reports it. */
  @JvmField val description: String = name.description

  /** The details of the view; keys with no value are left out. */
  @JvmField val properties: Map<String, Any> =
    properties.filterValues { it != null }.mapValues { it.value!! }

  companion object {
    const val CATALOG_NAME = "crm_view"
  }
}
