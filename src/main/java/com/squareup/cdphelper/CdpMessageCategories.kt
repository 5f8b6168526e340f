package com.squareup.cdphelper

import com.squareup.cdp.messages.CdpMessage
import com.squareup.consent.status.ConsentCategory

/** The property a tracked message names its consent category in, by the category's id. */
const val CATEGORY_PROPERTY = "event_category_id"

/**
 * The consent category a tracked message names in its [CATEGORY_PROPERTY] property; null for a
 * message that names none, or an id no category has.
 */
fun CdpMessage.maybeCategory(): ConsentCategory? {
  val categoryId = (this as? CdpMessage.Track)?.properties?.get(CATEGORY_PROPERTY) as? String
    ?: return null
  return ConsentCategory.values().firstOrNull { it.categoryId == categoryId }
}
