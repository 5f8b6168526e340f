package com.squareup.features.invoices.widgets

import android.content.Context
import android.view.View

/**
 * Contract for one section's view: a Factory builds it from SectionData, the setters configure the
 * header, three dividers and the element background, addViewToContainer appends element views, and
 * asView returns the view to insert.
 */
interface SectionContainerView {

  fun interface Factory {
    fun create(
      sectionData: SectionData,
      context: Context,
      eventHandler: EventHandler
    ): SectionContainerView
  }

  fun asView(): View

  fun setHeaderTextAndVisibility(text: String?)

  fun setTopDividerVisibleOrGone(visible: Boolean)

  fun setBottomDividerVisibleOrGone(visible: Boolean)

  fun setHeaderElementDividerVisible(visible: Boolean)

  fun setElementsBackground(drawableRes: Int)

  fun addViewToContainer(view: View)
}
