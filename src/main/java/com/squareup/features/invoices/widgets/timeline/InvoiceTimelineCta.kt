package com.squareup.features.invoices.widgets.timeline

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.protos.client.invoice.InvoiceEvent
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.util.Strings
import javax.inject.Inject

/**
 * A model for each Call To Action that can appear at either the timeline status row (currently
 * called "secondary_status" on the backend), or per timeline event.
 *
 * The UI representation can differ depending on feature flags, so we map the backend data to a
 * model representing what is needed for the displayed text, and the styling/behavior.
 */
sealed class InvoiceTimelineCta(val defaultString: String?) {
  /** There is no CTA included. */
  class None(defaultString: String?) : InvoiceTimelineCta(defaultString)

  /** CTAs are turned off - the CTA will be rendered without any special interactivity. */
  class Disabled(defaultString: String?, val ctaText: String) : InvoiceTimelineCta(defaultString)

  /**
   * CTA will be displayed and will respond to clicks.
   */
  class Clickable(
    defaultString: String?,
    val cta: InvoiceTimeline.CallToAction,
    val block: () -> Unit,
  ) : InvoiceTimelineCta(defaultString)

  /**
   * Transform our model to a renderable CharSequence for use as the contents of a [MarketTextView]
   */
  fun toCharSequence(): CharSequence? {
    return when (this) {
      is None -> defaultString
      is Disabled -> {
        // The Disabled text joins the default text and the CTA text with one space only when the
        // default text is non-empty. For example, "Sent" and "Remind" give "Sent Remind", and a
        // null default gives just "Remind".
        val defaultText = Strings.nullToEmpty(defaultString)
        val maybeLongerDefault =
          if (defaultText.isNotEmpty()) "$defaultText ${this.ctaText}" else this.ctaText
        maybeLongerDefault
      }
      is Clickable -> {
        SpannableStringBuilder(Strings.nullToEmpty(defaultString)).apply {
          // This checks the builder's own contents, so no leading space is added when
          // defaultString is null or empty.
          if (isNotEmpty()) {
            append(" ")
          }
          append(this@InvoiceTimelineCta.cta.text)
          // The span bounds are taken after appending, so only the CTA text is clickable and the
          // default prefix is not. For example, "Paid" + " " + "View" has length 9, so the span
          // covers 5 to 9.
          setSpan(
            object : ClickableSpan() {
              override fun onClick(widget: View) {
                (this@InvoiceTimelineCta as Clickable).block.invoke()
              }
            },
            length - this@InvoiceTimelineCta.cta.text.length,
            length,
            0
          )
        }
      }
    }
  }

  /**
   * Picks the variant for a CTA. With no CTA the result is None. A CTA rejected by
   * TimelineCtaEnabled becomes Disabled, and any other CTA becomes Clickable.
   */
  class Factory @Inject constructor(private val timelineCtaEnabled: TimelineCtaEnabled) {

    fun createForSectionData(
      event: InvoiceEvent,
      key: Any,
      onClick: (InvoiceSectionViewEvent.TimelineCtaClicked) -> Unit
    ): InvoiceTimelineCta {
      return create(
        event.description,
        event.event_call_to_action,
        key,
        onClick
      )
    }

    fun createForSectionData(
      timeline: InvoiceTimeline,
      key: Any,
      onClick: (InvoiceSectionViewEvent.TimelineCtaClicked) -> Unit
    ): InvoiceTimelineCta {
      return create(
        timeline.secondary_status,
        timeline.call_to_action,
        key,
        onClick
      )
    }

    private fun create(
      defaultString: String?,
      callToAction: InvoiceTimeline.CallToAction?,
      key: Any,
      onClick: (InvoiceSectionViewEvent.TimelineCtaClicked) -> Unit
    ): InvoiceTimelineCta {
      // The Clickable lambda captures key and callToAction, so the click event reports which
      // section and which CTA was tapped.
      return when {
        callToAction == null -> None(defaultString)
        // Disabled keeps the CTA text visible with no click handling.
        !timelineCtaEnabled.isEnabled(callToAction) -> Disabled(defaultString, callToAction.text)
        else -> Clickable(
          defaultString,
          callToAction,
          { onClick(InvoiceSectionViewEvent.TimelineCtaClicked(key, callToAction)) }
        )
      }
    }
  }
}
