package com.squareup.features.invoices.widgets

/**
 * One section of an invoice or estimate screen: an optional header over a list of elements, with
 * the dividers the section container draws around them.
 *
 * An opaque section paints its elements on the plain white row background; otherwise the layout's
 * own background shows through.
 */
data class SectionData(
  val header: Header = Header.None,
  val elements: List<SectionElement>,
  val isOpaque: Boolean = false,
  val showTopDivider: Boolean = false,
  val showHeaderElementDivider: Boolean = false,
  val showBottomDivider: Boolean = false,
  val addElementDividers: Boolean = false
) {
  /** The background resource the container gives its elements, or null to keep the layout's. */
  val elementBackground: Int?
    get() = if (isOpaque) android.R.color.white else null
}
