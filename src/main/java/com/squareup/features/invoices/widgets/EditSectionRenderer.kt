package com.squareup.features.invoices.widgets

import android.text.method.LinkMovementMethod
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.util.findById

/**
 * Enables clickable links in the description for a NohoRow. This allows us to activate
 * tap events in order to open URLs in the description.
 */
fun NohoRow.enableLinksInDescription() {
  val description: NohoLabel = findById(com.squareup.noho.R.id.description)
  // Without a LinkMovementMethod, URL spans in the description still render but ignore taps.
  description.movementMethod = LinkMovementMethod.getInstance()
}
