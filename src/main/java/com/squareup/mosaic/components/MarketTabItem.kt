package com.squareup.mosaic.components

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

/** One tab of [marketTabs]: its view id ([identifier]), its [text] and an optional [tabPill]. */
interface MarketTabItem : Parcelable {
  val identifier: Int
  val text: TextModel<CharSequence>
  val tabPill: TabPill?
}
