/*
 * A vertical LinearLayout that inflates either the edit or the detail section layout into itself,
 * chosen by the constructor flag, and then binds the header, dividers and inner element container
 * from it. The factory configures the header, dividers and background through the setters, then
 * appends element views with addViewToContainer, which adds them to the inner container rather
 * than to this view. Every setter reads a field that is assigned in bindViews, so binding has to
 * finish in init before any setter runs.
 */
package com.squareup.features.invoices.widgets

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.squareup.features.invoices.widgets.impl.R
import com.squareup.marketfont.MarketTextView
import com.squareup.util.findById
import com.squareup.util.setTextAndVisibility
import com.squareup.util.setVisibleOrGone
import com.squareup.util.setVisibleOrInvisible

class RealSectionContainerView(
  context: Context,
  isEditSectionRenderer: Boolean
) : LinearLayout(context, null), SectionContainerView {

  private lateinit var topDivider: View
  private lateinit var bottomDivider: View
  /**
   * Bound with plain findViewById rather than findById, so when the id is absent the field stays
   * null and setHeaderElementDividerVisible does nothing.
   */
  private var elementsDivider: View? = null     // may be missing from the inflated layout
  private lateinit var container: LinearLayout
  private lateinit var header: MarketTextView

  init {
    View.inflate(
        context,
        if (isEditSectionRenderer) {
          R.layout.edit_container_view
        } else {
          R.layout.detail_container_view
        },
        this
    )

    // Must follow the inflate call, because the ids it looks up exist only once the chosen layout
    // has been inflated into this view.
    bindViews()

    orientation = VERTICAL
    // CHANGING animates this view's bounds when children change, for example when a header or
    // divider is hidden.
    layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
  }

  override fun setHeaderTextAndVisibility(text: String?) {
    header.setTextAndVisibility(text)
  }

  override fun setTopDividerVisibleOrGone(visible: Boolean) {
    topDivider.setVisibleOrGone(visible)
  }

  override fun setBottomDividerVisibleOrGone(visible: Boolean) {
    bottomDivider.setVisibleOrGone(visible)
  }

  override fun setHeaderElementDividerVisible(visible: Boolean) {
    // Uses invisible rather than gone, so a hidden element divider still keeps its space in the
    // layout.
    elementsDivider?.setVisibleOrInvisible(visible)
  }

  override fun setElementsBackground(drawableRes: Int) {
    container.setBackgroundResource(drawableRes)
  }

  override fun addViewToContainer(view: View) {
    container.addView(view)
  }

  private fun bindViews() {
    this.topDivider = findById(R.id.top_divider)
    this.bottomDivider = findById(R.id.bottom_divider)
    this.elementsDivider = findViewById(R.id.divider)
    this.container = findById(R.id.section_container)
    this.header = findById(R.id.section_header)
  }

  override fun asView(): RealSectionContainerView = this
}
