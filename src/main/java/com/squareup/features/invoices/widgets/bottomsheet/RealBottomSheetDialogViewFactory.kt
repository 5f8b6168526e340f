/*
 * Turns section elements into views for a bottom-sheet dialog. Each ButtonData becomes an inflated
 * MarketButton and each ConfirmButtonData an inflated ConfirmButton, and both forward their event
 * to the EventHandler wrapped as InvoiceSectionViewEvent.Simple. Every resulting view then gets
 * full-width layout params, and the class is bound as the activity-scoped
 * BottomSheetDialogViewFactory.
 */
package com.squareup.features.invoices.widgets.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.impl.R
import com.squareup.marin.R as marinR
import com.squareup.marketfont.MarketButton
import com.squareup.ui.ConfirmButton
import com.squareup.util.Views
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealBottomSheetDialogViewFactory @Inject constructor() : BottomSheetDialogViewFactory {
  override fun create(
    elements: List<SectionElement>,
    parent: ViewGroup,
    eventHandler: EventHandler
  ): List<View> = elements.map {
    // Any other SectionElement subtype throws IllegalStateException, so one unsupported element
    // fails the whole call and no list is returned.
    val view = when (it) {
      is SectionElement.ButtonData -> it.render(parent, eventHandler)
      is SectionElement.ConfirmButtonData -> it.render(parent, eventHandler)
      else -> error("Can't render $it.")
    }
    // Replaces whatever layout params the inflated view had, in list order.
    view.withLayoutParams()
  }
}

private fun SectionElement.ConfirmButtonData.render(
  parent: ViewGroup,
  eventHandler: EventHandler,
): View {
  val confirmButton =
    Views.inflate<ConfirmButton>(R.layout.invoice_bottom_dialog_confirm_button, parent).apply {
      setInitialText(initialText)
      setConfirmText(confirmText)
      // The event is sent from the confirm listener rather than from a plain click listener.
      setOnConfirmListener {
        eventHandler.onEvent(InvoiceSectionViewEvent.Simple(event))
      }
    }

  return confirmButton
}

private fun SectionElement.ButtonData.render(
  parent: ViewGroup,
  eventHandler: EventHandler,
): View {
  val button =
    Views.inflate<MarketButton>(R.layout.invoice_bottom_dialog_button, parent)
      .apply {
        // The this@render label reads the ButtonData's title, since inside apply an unqualified
        // name would resolve against the button first.
        text = this@render.title
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            eventHandler.onEvent(InvoiceSectionViewEvent.Simple(event))
          }
        })
      }

  return button
}

/**
 * Applies full-width layout params with a quarter-gutter top margin.
 */
internal fun View.withLayoutParams() = apply {
  layoutParams = LinearLayout.LayoutParams(
    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
  ).apply {
    // The quarter-gutter dimension is converted to whole pixels using the view's own resources.
    topMargin = resources.getDimensionPixelSize(marinR.dimen.marin_gutter_quarter)
  }
}
