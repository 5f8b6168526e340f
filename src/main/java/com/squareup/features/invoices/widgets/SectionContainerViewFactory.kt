/*
 * Builds a RealSectionContainerView for one SectionData. The renderer's type picks the layout and
 * theme, then the header, divider and background settings are applied. Each element is then
 * rendered in list order through the renderer, with optional dividers between elements. Subclasses
 * only choose the renderer.
 */
package com.squareup.features.invoices.widgets

import android.content.Context
import android.view.ContextThemeWrapper
import com.squareup.features.invoices.widgets.SectionElement.ToggleData
import com.squareup.features.invoices.widgets.impl.R

abstract class SectionContainerViewFactory(private val renderer: SectionRenderer) :
  SectionContainerView.Factory {

  override fun create(
    sectionData: SectionData,
    context: Context,
    eventHandler: EventHandler
  ): SectionContainerView {
    // Only an EditSectionRenderer gets the edit layout and the wrapped theme; every other renderer
    // uses the caller's context and the detail layout.
    val isEditSectionRenderer = renderer is EditSectionRenderer
    val context = if (isEditSectionRenderer) {
      ContextThemeWrapper(context, R.style.Theme_Invoices_BigNohoRow)
    } else {
      context
    }
    return RealSectionContainerView(context, isEditSectionRenderer).apply {
      when (val header = sectionData.header) {
        is Header.Show -> setHeaderTextAndVisibility(header.title)
        Header.None -> setHeaderTextAndVisibility(null)
      }
      setTopDividerVisibleOrGone(sectionData.showTopDivider)
      setHeaderElementDividerVisible(sectionData.showHeaderElementDivider)
      setBottomDividerVisibleOrGone(sectionData.showBottomDivider)
      // A null background leaves the container's layout default untouched.
      sectionData.elementBackground?.let { setElementsBackground(it) }
      val elements: List<SectionElement> = sectionData.elements
      elements.forEachIndexed { index, element ->
        if (sectionData.addElementDividers && index != 0) {
          addViewToContainer(
              when (element) {
                is ToggleData -> IndentedInvoicesDivider(context)
                else -> InvoicesDivider(context)
              }
          )
        }
        // this@apply passes the section view itself as the render parent, while the resulting view
        // is added to the inner container.
        addViewToContainer(with(renderer) { element.render(eventHandler, this@apply) })
      }
    }
  }
}
