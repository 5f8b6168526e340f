/*
 * Declares the view builders for each section element type as member extension functions, so they
 * can be called only inside a renderer scope such as with(renderer). The one default member,
 * SectionElement.render, forwards to RenderDelegate, which smart-casts the element and calls the
 * matching typed overload here. Implementations supply all the typed overloads. Called through
 * SectionContainerViewFactory, overloads that take a ViewGroup receive the section view itself as
 * parent, and the Context-only ones receive its context. Callbacks take an
 * InvoiceSectionViewEvent, except the edit button row callback, which takes no argument, and
 * Timeline, which gets the whole EventHandler.
 */
package com.squareup.features.invoices.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import com.squareup.noho.NohoRow

interface SectionRenderer {

  /**
   * Entry point used by the factory. Overriding it bypasses RenderDelegate's dispatch, so none of
   * the typed overloads would be reached through the factory.
   */
  fun SectionElement.render(
    eventHandler: EventHandler,
    parent: ViewGroup
  ): View = RenderDelegate.render(this, this@SectionRenderer, eventHandler, parent)

  /**
   * RenderDelegate passes each event given to onEvent straight to the section's EventHandler; the
   * same holds for every other overload that has an onEvent callback.
   */
  fun RowData.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun ToggleData.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun ButtonData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun ConfirmButtonData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  /**
   * Returns a NohoRow rather than a plain View. onEditClicked carries no event, because
   * RenderDelegate always sends the element's own event when it fires.
   */
  fun EditButtonRowData.render(
    parent: ViewGroup,
    onEditClicked: () -> Unit
  ): NohoRow

  fun TextData.render(
    context: Context
  ): View

  fun MessageData.render(
    context: Context
  ): View

  fun HelperTextData.render(
    context: Context
  ): View

  fun EditTextData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun InvoiceDetailHeaderData.render(
    context: Context
  ): View

  fun CartEntryData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun PartialTransactionData.render(
    parent: ViewGroup
  ): View

  fun SubheaderData.render(
    context: Context
  ): View

  /**
   * Takes the EventHandler itself instead of a callback, so an implementation may send events to
   * it directly and more than once.
   */
  fun TimelineData.render(
    context: Context,
    eventHandler: EventHandler
  ): View

  fun FloatingHeaderRowData.render(
    parent: ViewGroup
  ): View

  fun RecurringRow.render(
    parent: ViewGroup,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun AttachmentRows.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  /**
   * The only overload that promises a WebView as its return type.
   */
  fun PreviewData.render(
    context: Context
  ): WebView

  fun PaymentRequestRows.render(
    context: Context
  ): View

  fun EditPaymentRequestRows.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun PackageData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun InfoBoxData.render(
    context: Context
  ): View

  fun DismissableMessageData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  fun ContractData.render(
    context: Context,
    onEvent: (InvoiceSectionViewEvent) -> Unit
  ): View

  /**
   * Like TextData, MessageData and the other Context-only overloads without a callback, this one
   * cannot emit events through RenderDelegate.
   */
  fun SpacerData.render(
    context: Context
  ): View
}
