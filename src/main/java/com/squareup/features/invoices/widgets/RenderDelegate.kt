/*
 * Maps any SectionElement to the SectionRenderer extension that matches its concrete subtype, and
 * adapts the EventHandler to the callback shape that function expects. SectionRenderer's generic
 * SectionElement.render forwards here, so the renderer hands itself back in and only has to
 * implement the typed overloads. Overloads that take a ViewGroup receive the parent directly, and
 * the others receive only its context. Most callbacks pass the event they are given straight to
 * eventHandler.onEvent. Timeline gets the handler itself, and edit button rows are turned into the
 * element's own fixed event.
 */
package com.squareup.features.invoices.widgets

import android.view.View
import android.view.ViewGroup
import com.squareup.features.invoices.widgets.SectionElement.AttachmentRows
import com.squareup.features.invoices.widgets.SectionElement.ButtonData
import com.squareup.features.invoices.widgets.SectionElement.CartEntryData
import com.squareup.features.invoices.widgets.SectionElement.ConfirmButtonData
import com.squareup.features.invoices.widgets.SectionElement.ContractData
import com.squareup.features.invoices.widgets.SectionElement.DismissableMessageData
import com.squareup.features.invoices.widgets.SectionElement.EditButtonRowData
import com.squareup.features.invoices.widgets.SectionElement.EditPaymentRequestRows
import com.squareup.features.invoices.widgets.SectionElement.EditTextData
import com.squareup.features.invoices.widgets.SectionElement.FloatingHeaderRowData
import com.squareup.features.invoices.widgets.SectionElement.HelperTextData
import com.squareup.features.invoices.widgets.SectionElement.InfoBoxData
import com.squareup.features.invoices.widgets.SectionElement.InvoiceDetailHeaderData
import com.squareup.features.invoices.widgets.SectionElement.MessageData
import com.squareup.features.invoices.widgets.SectionElement.PackageData
import com.squareup.features.invoices.widgets.SectionElement.PartialTransactionData
import com.squareup.features.invoices.widgets.SectionElement.PaymentRequestRows
import com.squareup.features.invoices.widgets.SectionElement.PreviewData
import com.squareup.features.invoices.widgets.SectionElement.RecurringRow
import com.squareup.features.invoices.widgets.SectionElement.RowData
import com.squareup.features.invoices.widgets.SectionElement.SpacerData
import com.squareup.features.invoices.widgets.SectionElement.SubheaderData
import com.squareup.features.invoices.widgets.SectionElement.TextData
import com.squareup.features.invoices.widgets.SectionElement.TimelineData
import com.squareup.features.invoices.widgets.SectionElement.ToggleData

object RenderDelegate {

  /**
   * Returns the view built for one element; parent is not modified here, and adding the result to
   * a layout is left to the caller.
   */
  fun render(
      sectionElement: SectionElement,
      renderer: SectionRenderer,
      eventHandler: EventHandler,
      parent: ViewGroup
  ): View {
    // Taken from parent for the Context-only overloads, so those views get the same theme as the
    // section; under the edit renderer that theme comes from the factory's ContextThemeWrapper.
    val context = parent.context
    // with(renderer) brings the renderer's member extension functions into scope, so each branch
    // resolves to the typed overload after the smart cast.
    return with(renderer) {
      // Because the when is the returned expression and has no else branch, SectionElement must be
      // sealed. Adding a subtype without a branch here therefore fails to compile.
      when (sectionElement) {
        is RowData -> sectionElement.render(parent) { eventHandler.onEvent(it) }
        is FloatingHeaderRowData -> sectionElement.render(parent)
        is EditButtonRowData -> sectionElement.render(parent) { eventHandler.onEvent(sectionElement.event) }
        is ToggleData -> sectionElement.render(parent) { eventHandler.onEvent(it) }
        is RecurringRow -> sectionElement.render(parent) { eventHandler.onEvent(it) }
        is ButtonData -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is ConfirmButtonData -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is TextData -> sectionElement.render(context)
        is MessageData -> sectionElement.render(context)
        is HelperTextData -> sectionElement.render(context)
        is EditTextData -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is InvoiceDetailHeaderData -> sectionElement.render(context)
        is CartEntryData -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is PartialTransactionData -> sectionElement.render(parent)
        is SubheaderData -> sectionElement.render(context)
        is TimelineData -> sectionElement.render(context, eventHandler)
        is AttachmentRows -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is PreviewData -> sectionElement.render(context)
        is PaymentRequestRows -> sectionElement.render(context)
        is EditPaymentRequestRows -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is PackageData -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is InfoBoxData -> sectionElement.render(context)
        is DismissableMessageData -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is ContractData -> sectionElement.render(context) { eventHandler.onEvent(it) }
        is SpacerData -> sectionElement.render(context)
      }
    }
  }
}
