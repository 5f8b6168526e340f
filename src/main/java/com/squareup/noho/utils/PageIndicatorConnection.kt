package com.squareup.noho.utils

import com.squareup.noho.NohoPageIndicator
import com.squareup.noho.R

/**
 * Stores [pageIndicatorConnection] under a tag key on this [NohoPageIndicator], so only one
 * connection instance exists at a time.
 */
internal fun NohoPageIndicator.addConnection(pageIndicatorConnection: PageIndicatorConnection) {
  // Check for an existing connection and disconnect so that when we replace the tag ref we will
  // not have a dangling connection to a NohoPageIndicator.
  (getTag(R.id.page_indicator_connection) as? PageIndicatorConnection)?.disconnect()

  // The tag holds the only stored reference; the next call reads it back and disconnects it before
  // replacing it.
  setTag(R.id.page_indicator_connection, pageIndicatorConnection as Any)
}
