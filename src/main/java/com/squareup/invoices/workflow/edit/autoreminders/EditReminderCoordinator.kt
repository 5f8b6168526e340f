/*
 * Keeps the edit-reminder layout in step with a stream of EditReminderScreen values. attach looks
 * up the views once, and then every emitted screen runs update. update rebuilds the action bar,
 * removes the old change listeners, and pushes the screen's days, offset type, message, character
 * limit and remove-button visibility into the views. Only after that does it attach new listeners
 * tied to that screen's callbacks. The subscription is disposed when the view detaches. Factory
 * turns a generic screen stream into this one by unwrapping and casting each item.
 */
package com.squareup.invoices.workflow.edit.autoreminders

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketCheckedTextView
import com.squareup.register.widgets.list.EditQuantityRow
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.widgets.CheckableGroup
import com.squareup.widgets.SelectableEditText
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class EditReminderCoordinator(
  private val screens: Observable<EditReminderScreen>
) : Coordinator() {

  private lateinit var actionBar: ActionBarView
  private lateinit var removeReminderButton: MarketButton
  private lateinit var daysOffsetRow: EditQuantityRow
  private lateinit var dateOptions: CheckableGroup
  private lateinit var beforeDateOption: MarketCheckedTextView
  private lateinit var afterDateOption: MarketCheckedTextView
  private lateinit var reminderMessage: SelectableEditText

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    screens.subscribe { data ->
      update(data, view)
    }.disposeOnDetach(view)
  }

  private fun update(
    data: EditReminderScreen,
    view: View
  ) {
    setupActionBar(data)
    // Listeners are removed first so that the values set below are not reported back to the screen
    // as user edits.
    clearListeners()

    daysOffsetRow.value = data.days

    // This is a reverse lookup that finds the option view id whose mapped offset type equals the
    // screen's. first throws if no entry matches.
    dateOptions.check(EditReminderScreen.OffsetType.OPTION_ID_MAP.entries.first { it.value == data.offsetType }.key)
    reminderMessage.setWorkflowText(data.message)
    // The back handler is replaced on every update, so it always calls the latest screen's
    // onCancel.
    view.setBackHandler { data.onCancel() }
    // For example, 2 or more days selects the plural labels, while 1, 0 or a negative count
    // selects the singular ones.
    setOptionsText(data.days)
    reminderMessage.setCharacterLimit(data.characterLimit)
    Views.setVisibleOrGone(removeReminderButton, data.showRemoveButton)
    setupListeners(data)
  }

  private fun setOptionsText(days: Int) {
   if (days > 1) {
     beforeDateOption.setText(R.string.invoice_reminder_send_before_due_date_plural_option)
     afterDateOption.setText(R.string.invoice_reminder_send_after_due_date_plural_option)
   } else {
     beforeDateOption.setText(R.string.invoice_reminder_send_before_due_date_option)
     afterDateOption.setText(R.string.invoice_reminder_send_after_due_date_option)
   }
  }

  /**
   * Every callback captures this update's screen, so replacing the listeners stops events from
   * reaching any earlier screen.
   */
  private fun setupListeners(data: EditReminderScreen) {
    removeReminderButton.setOnClickListener { data.removeReminder() }
    daysOffsetRow.setOnQuantityChangedListener { itemCount ->
      data.offsetChanged(itemCount)
    }
    // A checked id that is not in OPTION_ID_MAP throws instead of passing a change to the screen.
    dateOptions.setOnCheckedChangeListener { _, checkedId, _ ->
      val offsetType = EditReminderScreen.OffsetType.OPTION_ID_MAP[checkedId]
        ?: error("Unknown option id.")
      data.offsetTypeChanged(offsetType)
    }
  }

  private fun setupActionBar(data: EditReminderScreen) {
    val presenter = actionBar.presenter
    val config =
      MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.X,
          actionBar.resources.getString(R.string.invoice_reminder)
        )
        .showUpButton { data.onCancel() }
        .setPrimaryButtonEnabled(true)
        .showPrimaryButton { data.savePressed() }
        .setPrimaryButtonText(actionBar.resources.getString(com.squareup.common.strings.R.string.save))
        .build()
    presenter.config = config
  }

  private fun clearListeners() {
    daysOffsetRow.quantityListener = null
    dateOptions.setOnCheckedChangeListener(null)
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    removeReminderButton = Views.findById(view, R.id.invoice_remove_reminder)
    daysOffsetRow = Views.findById(view, R.id.choose_days_offset)
    dateOptions = Views.findById(view, R.id.date_options)
    beforeDateOption = Views.findById(view, R.id.option_before_date)
    afterDateOption = Views.findById(view, R.id.option_after_date)
    reminderMessage = Views.findById(view, R.id.invoice_reminder_custom_message)
  }

  class Factory @Inject constructor() {
    /**
     * Every emitted screen is unwrapped from its layer rendering and cast, and any other screen
     * type throws inside the map.
     */
    fun create(screens: Observable<out Screen<*, *>>): EditReminderCoordinator {
      return EditReminderCoordinator(
        screens.map { it.unwrapLayerRendering as EditReminderScreen }
      )
    }
  }
}
