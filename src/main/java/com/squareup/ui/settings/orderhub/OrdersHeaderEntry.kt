/*
 * Supplies the header row for the Orders category, carrying only a localized title string.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.settingsapplet.R
import com.squareup.settingsv2.HeaderEntry
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

class OrdersHeaderEntry @Inject constructor() : HeaderEntry() {
  override val title = ResourceString(R.string.orderhub_header_title)
}
