/*
 * Binds an EditScheduledAvailabilityScreen rendering onto an already inflated view: the action
 * bar, a two-row radio group, date and time rows, and a help message. Each showRendering call
 * reconfigures every part from the new rendering, so no display state carries over between
 * renders. Whether soldOutExpirationTime is non-null drives three things: the selected option,
 * whether the date/time container shows, and whether the help text shows. Whenever that time is
 * set, formattedDate and formattedTime must also be present, or requireNotNull throws.
 */
package com.squareup.inventory.scheduledavailability

import android.view.View
import com.squareup.containerconstants.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.ListenerAttacher
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.NohoRow
import com.squareup.noho.RadioGroup
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.ui.model.resources.ResourceString
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.common.strings.R as CommonStringsR
import com.squareup.inventory.scheduledavailability.impl.R as ImplR

internal class EditScheduledAvailabilityLayoutRunner(private val view: View) :
  LayoutRunner<EditScheduledAvailabilityScreen> {

  /**
   * Views are looked up once at construction, so the inflated layout must contain every one of
   * these ids.
   */
  private val actionBar = view.findViewById<NohoActionBar>(R.id.stable_action_bar)
  private val scheduledDateRow = view.findViewById<NohoRow>(ImplR.id.edit_scheduled_availability_date)
  private val scheduledTimeRow = view.findViewById<NohoRow>(ImplR.id.edit_scheduled_availability_time)
  private val scheduleDateAndTimeContainer =
    view.findViewById<NohoLinearLayout>(ImplR.id.edit_scheduled_availability_date_time_container)
  private val scheduleOptionNone =
    view.findViewById<NohoCheckableRow>(ImplR.id.edit_scheduled_availability_option_none)
  private val scheduleOptionSpecifyDate =
    view.findViewById<NohoCheckableRow>(ImplR.id.edit_scheduled_availability_option_specify_date_time)
  private val helpText =
    view.findViewById<MessageView>(ImplR.id.edit_scheduled_availability_help_text)

  override fun showRendering(
    rendering: EditScheduledAvailabilityScreen,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.configure(rendering)
    configureRadioGroup(rendering)
    configureDateTimeSelector(rendering)
    configureHelpText(rendering)
    // The back handler is replaced on every render, so back presses always reach the latest
    // rendering's onBack.
    view.setBackHandler { rendering.onBack() }
  }

  /**
   * The up arrow and the system back handler both call the same onBack, while Done calls onDone.
   */
  private fun NohoActionBar.configure(rendering: EditScheduledAvailabilityScreen) {
    setConfig(
      NohoActionBar.Config.Builder()
        .setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
        .setTitle(rendering.title)
        .setTitleCentered(true)
        .setActionButton(
          NohoActionButtonStyle.SECONDARY,
          ResourceString(CommonStringsR.string.done)
        ) { rendering.onDone() }
        .build()
    )
  }

  private fun configureRadioGroup(rendering: EditScheduledAvailabilityScreen) {
    // A new group is built on every render, pairing each checkable row with the option it stands
    // for.
    val group = RadioGroup(
      ListenerAttacher.ListenableCheckableAttacher(),
      scheduleOptionNone to EditScheduledAvailabilityOption.NONE,
      scheduleOptionSpecifyDate to EditScheduledAvailabilityOption.SPECIFY_DATE_TIME
    )
    // The selection comes from state, not from the last tap: a non-null expiration time selects
    // SPECIFY_DATE_TIME, and null selects NONE.
    if (rendering.state.soldOutExpirationTime != null) {
      group.selectedValue = EditScheduledAvailabilityOption.SPECIFY_DATE_TIME
    } else {
      group.selectedValue = EditScheduledAvailabilityOption.NONE
    }
    // The handler is registered only after the initial selection is set. Any selection other than
    // SPECIFY_DATE_TIME is reported as onSelectNone.
    group.onChange {
      if (group.selectedValue == EditScheduledAvailabilityOption.SPECIFY_DATE_TIME) {
        rendering.onSelectSpecifyDateTime()
      } else {
        rendering.onSelectNone()
      }
    }
  }

  private fun configureDateTimeSelector(rendering: EditScheduledAvailabilityScreen) {
    if (rendering.state.soldOutExpirationTime != null) {
      scheduleDateAndTimeContainer.visibility = View.VISIBLE
      // If the expiration time is set but formattedDate is null, this throws
      // IllegalArgumentException. The same applies to formattedTime below.
      scheduledDateRow.value = requireNotNull(rendering.formattedDate).evaluate(scheduledDateRow.context)
      // Taps on the date row go to onSelectDate, and taps on the time row go to onSelectTime.
      scheduledDateRow.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onSelectDate()
        }
      })
      scheduledTimeRow.value = requireNotNull(rendering.formattedTime).evaluate(scheduledTimeRow.context)
      scheduledTimeRow.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onSelectTime()
        }
      })
    } else {
      scheduleDateAndTimeContainer.visibility = View.GONE
      // Listeners are cleared so the hidden rows no longer hold callbacks from an earlier
      // rendering.
      scheduledDateRow.setOnClickListener(null)
      scheduledTimeRow.setOnClickListener(null)
    }
  }

  private fun configureHelpText(rendering: EditScheduledAvailabilityScreen) {
    if (rendering.state.soldOutExpirationTime != null) {
      // A null, empty or whitespace-only name such as "  " falls back to the default variation
      // name string.
      val variationName = if (rendering.variationName.isNullOrBlank()) {
        view.resources.getString(ImplR.string.edit_scheduled_availability_default_variation_name)
      } else {
        rendering.variationName
      }
      helpText.visibility = View.VISIBLE
      // The hint template is filled with three keys, variation_name, date and time, and each key
      // has to appear in that string resource.
      helpText.text = Phrase
        .from(view.resources, ImplR.string.edit_scheduled_availability_hint)
        .put("variation_name", variationName)
        .put("date", requireNotNull(rendering.formattedDate).evaluate(helpText.context))
        .put(
          "time",
          requireNotNull(rendering.formattedTime).evaluate(helpText.context)
        )
        .format()
    } else {
      helpText.visibility = View.GONE
      // The text is cleared so an earlier date and time do not remain in the hidden view.
      helpText.text = null
    }
  }
}
