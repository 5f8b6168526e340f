/*
 * Defines the closed set of events a section view can emit, each carrying a key plus whatever its
 * interaction yields, such as edited text, a tapped row index, a toggle state or a clicked
 * attachment token. Because the class is sealed, a when over it can cover every case without an
 * else branch.
 */
package com.squareup.features.invoices.widgets

import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.invoice.InvoiceTimeline

sealed class InvoiceSectionViewEvent {
  /**
   * Typed as Any, so it is compared by equality; in each data class it takes part in equals and
   * hashCode.
   */
  abstract val key: Any

  data class Simple(override val key: Any) : InvoiceSectionViewEvent()

  data class EditTextChanged(
    override val key: Any,
    val text: String
  ) : InvoiceSectionViewEvent()

  data class LineItemClicked(
    override val key: Any,
    val index: Int
  ) : InvoiceSectionViewEvent()

  data class AttachmentClicked(
    override val key: Any,
    val attachmentToken: String
  ) : InvoiceSectionViewEvent()

  data class TimelineCtaClicked(
    override val key: Any,
    val callToAction: InvoiceTimeline.CallToAction
  ) : InvoiceSectionViewEvent()

  data class ToggleClicked(
    override val key: Any,
    val checked: Boolean
  ) : InvoiceSectionViewEvent()

  data class SurchargeLineItemClicked(
    override val key: Any,
    val surchargeLineItem: SurchargeLineItem
  ) : InvoiceSectionViewEvent()

  data class CustomFieldClicked(
    override val key: Any,
    val index: Int
  ) : InvoiceSectionViewEvent()
}
