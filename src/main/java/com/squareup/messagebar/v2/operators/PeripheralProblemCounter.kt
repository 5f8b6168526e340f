/*
 * Each frame, builds one status text block per peripheral category (card reader, scale, printer
 * and barcode scanner) and stores the list in peripheralStatuses. onFrameUpdate makes fresh
 * counters, routes each event by its category to that counter's updatePriority, then asks every
 * counter for a block. Counters that saw no event return null and are dropped by listOfNotNull, so
 * the list keeps the fixed order card reader, scale, printer, barcode scanner. Nothing is carried
 * from one frame to the next.
 */
package com.squareup.messagebar.v2.operators

import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventCategory.BARCODE_SCANNER
import com.squareup.features.connected.peripheral.monitoring.EventCategory.CARD_READER
import com.squareup.features.connected.peripheral.monitoring.EventCategory.PRINTER
import com.squareup.features.connected.peripheral.monitoring.EventCategory.SCALE
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.EventPriority.READY
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty.HasStatusBarIconDescription
import com.squareup.messagebar.v2.MessageBarEventOperator
import com.squareup.messagebar.v2.MessageBarProcessFrame
import com.squareup.messagebar.v2.MessageBarState
import com.squareup.messagebar.v2.MessageBarTextBlock
import com.squareup.messagebar.v2.TextBlockIcon
import com.squareup.messagebar.v2.internal.R
import com.squareup.messagebar.v2.utils.nameResPlural
import com.squareup.messagebar.v2.utils.nameResSingular
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel

object PeripheralProblemCounter : MessageBarEventOperator() {
  override fun onFrameUpdate(frame: MessageBarProcessFrame): MessageBarState {
    // New counters on every call keep counts from leaking between frames, since the operator
    // itself is a singleton object.
    val cardReader = ProblemCounter(CARD_READER)
    val scale = ProblemCounter(SCALE)
    val printer = ProblemCounter(PRINTER)
    val barcodeScanner = ProblemCounter(BARCODE_SCANNER)

    // Events in any other category fall through to the empty branch and are ignored.
    frame.events.forEach { event ->
      when (event.category) {
        CARD_READER -> cardReader.updatePriority(event)
        SCALE -> scale.updatePriority(event)
        PRINTER -> printer.updatePriority(event)
        BARCODE_SCANNER -> barcodeScanner.updatePriority(event)
        else -> {}
      }
    }

    return frame.state.copy(
      peripheralStatuses = listOfNotNull(
        cardReader.buildValidStatusOrNull(),
        scale.buildValidStatusOrNull(),
        printer.buildValidStatusOrNull(),
        barcodeScanner.buildValidStatusOrNull()
      )
    )
  }

  /**
   * Tracks the state of a single peripheral category for a single frame.
   *
   * @param issuesCount how many issues in this category.
   * @param totalEventCount how many events total in this category.
   * @param mostUrgentPriority the lowest EventPriority rank in this category.
   * @param overrideText any properties that override text to use instead of the templated values.
   * @param uniqueKeys all the unique keys in this category. Use to identify multiple readers.
   */
  class ProblemCounter(
    private val category: EventCategory,
    private var issuesCount: Int = 0,
    private var totalEventCount: Int = 0,
    private var mostUrgentPriority: EventPriority = READY,
    private var overrideText: HasStatusBarIconDescription? = null,
    private var uniqueKeys: MutableSet<String> = mutableSetOf<String>(),
  ) {
    /**
     * Folds one event into the counter; enum comparison uses declaration order, so a smaller
     * priority is treated as more urgent and mostUrgentPriority only ever moves toward the start
     * of EventPriority.
     */
    fun updatePriority(event: PeripheralEvent) {
      val eventPriority = event.priority
      totalEventCount++ // Every event, even if they are "READY" we need to count

      if (eventPriority < mostUrgentPriority) {
        mostUrgentPriority = eventPriority
      }
      if (eventPriority != READY) {
        issuesCount++
      }

      // Reassigned on every event, so the value comes from the last event seen, or becomes null
      // when that event has no such property.
      overrideText = event.properties.firstOrNull { it is HasStatusBarIconDescription } as HasStatusBarIconDescription?

      uniqueKeys.add(event.key)
    }

    /**
     * Yields a block only when at least one event arrived; the icon count is totalEventCount,
     * which includes READY events, not issuesCount.
     */
    fun buildValidStatusOrNull(): MessageBarTextBlock? {
      return if (totalEventCount > 0) {
        MessageBarTextBlock(
          icon = TextBlockIcon.Status(priority = mostUrgentPriority, count = totalEventCount),
          text = getPeripheralStatusName(),
          category = category
        )
      } else {
        null
      }
    }

    /**
     * When all events were READY, two or more distinct keys give the "multiple ready" template
     * with count and plural name, for example two readers giving count "2". Otherwise an override
     * description wins, then the issue count picks the single or multiple issue template.
     */
    private fun getPeripheralStatusName(): TextModel<CharSequence> = when (mostUrgentPriority) {
      READY -> {
        if (uniqueKeys.size <= 1) {
          PhraseModel(category.nameResSingular)
        } else {
          PhraseModel(R.string.peripheral_name_template_multiple_ready)
            .with("count", uniqueKeys.size.toString())
            .with("name", category.nameResPlural)
        }
      }
      else -> {
        when {
          // The double-bang is reached only after the same expression was checked non-null on this
          // branch.
          overrideText?.description != null -> overrideText!!.description!!
          issuesCount <= 1 -> PhraseModel(R.string.peripheral_name_template_single_issue)
            .with(
              "name",
              category.nameResSingular
            )
          else -> PhraseModel(R.string.peripheral_name_template_multiple_issues)
            .with(
              "name",
              category.nameResSingular
            )
        }
      }
    }
  }
}
