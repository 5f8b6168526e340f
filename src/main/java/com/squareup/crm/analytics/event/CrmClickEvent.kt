package com.squareup.crm.analytics.event

import com.squareup.eventstream.v2.AppEvent

/** A click in the customer screens, named by [name], with the details in [properties]. */
class CrmClickEvent(
  @Transient val name: CrmClickEventName,
  properties: Map<String, Any?>
) : AppEvent(CATALOG_NAME) {
  /** What was clicked, as the event reports it. */
  @JvmField val description: String = name.description

  /** The details of the click; keys with no value are left out. */
  @JvmField val properties: Map<String, Any> =
    properties.filterValues { it != null }.mapValues { it.value!! }

  companion object {
    const val CATALOG_NAME = "crm_click"
  }
}
