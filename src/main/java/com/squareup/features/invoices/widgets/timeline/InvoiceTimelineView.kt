/*
 * Builds a vertical invoice timeline through its Factory. The Factory creates the view, adds a
 * title row showing the timeline's primary status with a CTA built from its secondary status, and
 * then adds one row per event. Each event row gets a formatted date, a CTA built from the event's
 * description, and an optional detailed description. Every row is inflated from the same layout
 * and appended to timelineContent. CTA clicks and the view-all button both send their events to
 * the supplied EventHandler.
 */
package com.squareup.features.invoices.widgets.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTextView
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.widgets.ShorteningTextView
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.min

/**
 * A View that represents an Invoice Timeline.
 *
 * When minified, the view will show the title, secondary action, and at most two events.
 * If more events or detailed descriptions are available, a button will appear to view all activity.
 *
 * When not minified, the view will show the title, secondary action, and all events.
 */
@SuppressLint("ViewConstructor")
class InvoiceTimelineView private constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  companion object {
    /**
     * When minify is set, at most this many events get rows.
     */
    private const val MAX_EVENT_ROWS = 2
  }

  /**
   * Assigned in bindViews during init, so both are set before any Factory call adds rows.
   */
  private lateinit var timelineContent: LinearLayout
  private lateinit var viewAllActivityButton: MarketButton

  init {
    // Inflating into this view attaches the layout's children, which bindViews then looks up, so
    // this call must come first.
    inflate(context, R.layout.invoice_timeline_view, this)

    orientation = LinearLayout.VERTICAL
    bindViews()
  }

  private fun addTitleRow(
    titleText: String?,
    color: Int,
    showEventLine: Boolean,
    invoiceTimelineCta: InvoiceTimelineCta
  ) {
    // Inflated without a parent and attached only by the addView call at the end of this method.
    val eventRow = inflate(context, R.layout.invoice_event_row, null)
    val eventTitle: MarketTextView = eventRow.findViewById(R.id.event_title)
    val eventSubtitle: MarketTextView = eventRow.findViewById(R.id.event_subtitle)
    // In the title row, the subtitle carries the timeline CTA and the title carries the primary
    // status.
    setText(eventSubtitle, invoiceTimelineCta)

    val bulletHighlight = eventRow.findViewById<View>(R.id.invoice_event_bullet_highlight)
    val bulletCenter = eventRow.findViewById<View>(R.id.invoice_event_bullet)

    // mutate() gives this row its own drawable state, so the stroke and color set here do not
    // spread to other bullets inflated from the same resource.
    bulletHighlight.setVisibility(View.VISIBLE)
    (bulletHighlight.background.mutate() as GradientDrawable).setStroke(1, color)
    (bulletCenter.background.mutate() as GradientDrawable).setColor(color)

    eventTitle.setTextColor(color)
    eventTitle.setWeight(MarketFont.Weight.MEDIUM)
    val eventLine: View = eventRow.findViewById<View>(R.id.invoice_event_line)
    // The line that links the title to the rows below is hidden when there are no events.
    Views.setVisibleOrGone(eventLine, showEventLine)

    eventTitle.setText(titleText)

    timelineContent.addView(eventRow)
  }

  private fun addEventRow(
    title: InvoiceTimelineCta,
    detailedDescription: String?,
    showFullDescription: Boolean,
    subtitle: String,
    lastEventRow: Boolean
  ) {
    val eventRow = inflate(context, R.layout.invoice_event_row, null)

    // A null or blank description leaves both detail views at their layout defaults. Otherwise the
    // full view is used when not minified and the shortening view when minified.
    if (!Strings.isBlank(detailedDescription)) {
      val detailedDescriptionText =
        if (showFullDescription) {
          eventRow.findViewById<MarketTextView>(R.id.event_detailed_full)
        } else {
          eventRow.findViewById<ShorteningTextView>(R.id.event_detailed_truncated)
        }
      detailedDescriptionText.setText(detailedDescription)
      detailedDescriptionText.visibility = View.VISIBLE
    }

    val eventLine: View = eventRow.findViewById(R.id.invoice_event_line)
    // The line below the row is hidden only when the index matches the last index of the whole
    // event list.
    Views.setVisibleOrGone(eventLine, !lastEventRow)

    val eventTitle: MarketTextView = eventRow.findViewById(R.id.event_title)
    setText(eventTitle, title)

    eventRow.findViewById<TextView>(R.id.event_subtitle).text = subtitle
    timelineContent.addView(eventRow)
  }

  private fun setText(
    textView: MarketTextView,
    invoiceTimelineCta: InvoiceTimelineCta
  ) {
    val charSequence = invoiceTimelineCta.toCharSequence()
    // None and Disabled yield plain strings. Clickable yields a ClickableSpan, which receives taps
    // only with LinkMovementMethod and a spannable buffer.
    when (invoiceTimelineCta) {
      is InvoiceTimelineCta.None,
      is InvoiceTimelineCta.Disabled -> textView.text = charSequence
      is InvoiceTimelineCta.Clickable -> {
        textView.isClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(charSequence, TextView.BufferType.SPANNABLE)
      }
    }
  }

  private fun setButtonVisibleOrGone(block: (() -> Unit)?) {
    // A null block hides the button and leaves any earlier listener unchanged.
    Views.setVisibleOrGone(viewAllActivityButton, block != null)
    if (block != null) {
      viewAllActivityButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            val button: MarketButton = v as MarketButton
            block()
          }
        })
    }
  }

  private fun bindViews() {
    timelineContent = findViewById(R.id.timeline_content)
    viewAllActivityButton = findViewById(R.id.view_all_activity)
  }

  class Factory @Inject constructor(
    private val invoiceTimelineDateFormatter: InvoiceTimelineDateFormatter,
    private val invoiceTimelineCtaFactory: InvoiceTimelineCta.Factory
  ) {

    fun create(
      context: Context,
      timelineData: SectionElement.TimelineData,
      eventHandler: EventHandler
    ): InvoiceTimelineView {
      // The constructor is private, so views are only built here.
      val timelineView = InvoiceTimelineView(context)
      val timelineEvents = timelineData.events
      val minifyView = timelineData.minify

      // The same ctaEvent key is used for the title CTA and for every event CTA, so
      // TimelineCtaClicked identifies the section and the CTA itself.
      val maybeCta = invoiceTimelineCtaFactory.createForSectionData(
        timelineData.timeline,
        timelineData.ctaEvent) { eventHandler.onEvent(it) }

      timelineView.addTitleRow(
        timelineData.timeline.primary_status,
        context.resources.getColor(timelineData.backgroundColor),
        !timelineEvents.isEmpty(),
        maybeCta
      )

      // With five events, minify gives 2 rows and no minify gives all 5.
      val rowsSize = if (timelineData.minify) {
        min(timelineEvents.size, MAX_EVENT_ROWS)
      } else {
        timelineEvents.size
      }
      for (i in 0 until rowsSize) {
        val timelineEvent = timelineEvents[i]
        // Each timestamp is formatted in the device's default time zone.
        val formattedTimestamp = invoiceTimelineDateFormatter.format(
          timelineEvent.occurred_at,
          TimeZone.getDefault()
        )

        val eventCta = invoiceTimelineCtaFactory.createForSectionData(
          timelineEvent,
          timelineData.ctaEvent) { eventHandler.onEvent(it) }

        timelineView.addEventRow(
          eventCta,
          timelineEvent.detailed_description,
          !minifyView,
          formattedTimestamp,
          timelineEvents.size - 1 == i
        )
      }

      // When minify is true, the caller is expecting no more than MAX_EVENT_ROWS in the view body,
      // and moving any hidden data into the expanded activity view. If the minify flag is set to
      // false, the maximum number of rows has been removed from the previous step, so no
      // further mapping is necessary.
      if (minifyView) {
        // Decide whether to include the action button.
        val shouldIncludeButton =
          timelineEvents.size > 2 || timelineEvents.any { !it.detailed_description.isNullOrEmpty() }
        if (shouldIncludeButton) {
          timelineView.setButtonVisibleOrGone {
            eventHandler.onEvent(InvoiceSectionViewEvent.Simple(timelineData.viewAllEvent))
          }
        }
      }

      return timelineView
    }
  }
}
