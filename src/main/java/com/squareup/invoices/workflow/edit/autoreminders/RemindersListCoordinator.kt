/*
 * Drives the automatic-reminders settings view from a stream of RemindersListScreen renderings. On
 * attach it looks up the action bar, toggle, explanation text, add button and reminders recycler
 * once, then each emitted screen rebinds these views and re-registers their listeners so every
 * callback reaches the latest screen. Row clicks go through the reminderPressed field, which each
 * update replaces, so rows bound earlier still call the current handler. The nested Factory turns
 * a generic screen stream into RemindersListScreen values by unwrapping layer renderings and
 * casting.
 */
package com.squareup.invoices.workflow.edit.autoreminders

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketFont
import com.squareup.noho.NohoRow
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.Spannables
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.widgets.list.ToggleButtonRow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class RemindersListCoordinator(
  private val screens: Observable<RemindersListScreen>,
  private val recyclerFactory: RecyclerFactory
) : Coordinator() {
  private lateinit var actionBar: MarinActionBar
  private lateinit var toggle: ToggleButtonRow
  private lateinit var remindersExplanation: MessageView
  private lateinit var addReminder: MarketButton
  private lateinit var remindersList: Recycler<ReminderRow>

  /**
   * Starts as a no-op so a row click before the first screen arrives does nothing.
   */
  internal var reminderPressed: (index: Int) -> Unit = {}

  override fun attach(view: View) {
    super.attach(view)
    // Must run before subscribing, because update reads the lateinit views and would throw if they
    // were not yet assigned.
    bindViews(view)

    // The subscription is disposed when the view detaches, so no later screen updates detached
    // views.
    screens.subscribe { update(view, it) }
      .disposeOnDetach(view)
  }

  private fun update(view: View, data: RemindersListScreen) {
    // Kept in a field instead of captured in bind, so rows pick up a new handler without being
    // rebound.
    reminderPressed = data.reminderPressed
    view.setBackHandler { data.backPressed() }
    with(actionBar) {
      setConfig(
        MarinActionBar.Config.Builder()
          .setUpButtonTextBackArrow(
              view.resources.getString(
                  com.squareup.features.invoices.shared.edit.workflow.R.string.invoice_automatic_reminders
              )
          )
          .setUpButtonEnabled(true)
          .showUpButton { data.backPressed() }
          .build()
      )
    }
    toggle.setChecked(data.remindersEnabled)
    // Replaced on every emission so toggles report to the current screen's callback.
    toggle.setOnCheckedChangeListener { _, isChecked ->
      data.remindersToggled(isChecked)
    }
    // The list is gone whenever reminders are disabled, independent of how many rows the screen
    // holds.
    showRemindersList(data.remindersEnabled)
    remindersExplanation.setTextAndVisibility(data.helperText)

    remindersList.update {
      // Each emission replaces the whole row data with the screen's reminders.
      this.data = data.reminders.toDataSource()
    }

    addReminder.setVisibleOrGone(data.showAddReminder)
    addReminder.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        data.addReminder()
      }
    })
  }

  private fun createRecycler(coordinatorView: View) {
    val recycler = coordinatorView.findById<RecyclerView>(R.id.invoice_automatic_reminders_list_container)
    remindersList = Recycler.adopt<ReminderRow>(recycler) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      row<ReminderRow, NohoRow> {
        // Runs once per created row view; the constant "edit" value is built here with nested
        // spans for link color and medium weight, while bind only sets per-reminder fields.
        create { context ->
          view = NohoRow(context).apply {
            isClickable = true
            val editDisplayValue = context.getString(com.squareup.common.strings.R.string.edit)
            val primaryColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(context, com.squareup.noho.R.color.noho_text_button_link_enabled)
            )
            val fontSpan = FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0))
            value = Spannables.span(
                Spannables.span(editDisplayValue, primaryColorSpan), fontSpan
            )
          }
          bind { index, reminderRow ->
            view.label = reminderRow.title

            view.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                // The index comes from bind and the handler is read from the field at click time,
                // so it uses whatever the latest update stored.
                reminderPressed(index)
              }
            })

            // The description is only set when a subtitle is present; a null subtitle leaves the
            // row's description unchanged.
            reminderRow.subtitle?.let {
              view.description = it
            }

            // An icon also applies the reminder icon style; without one, icon and style are left
            // unchanged.
            reminderRow.icon?.let {
              view.icon = NohoRow.Icon.SimpleIcon(it)
              view.iconStyleId = R.style.Widget_InvoiceReminder_Row_Icon
            }
          }
        }
      }
    }
  }

  private fun showRemindersList(show: Boolean) {
    remindersList.view.setVisibleOrGone(show)
  }

  private fun bindViews(view: View) {
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
    toggle = view.findById(R.id.invoice_automatic_reminders_toggle)
    remindersExplanation = view.findById(R.id.automatic_reminders_explanation)
    addReminder = view.findById(R.id.invoice_add_reminder)
    // Assigns remindersList, which update and showRemindersList depend on.
    createRecycler(view)
  }

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    /**
     * The cast throws if an unwrapped rendering is not a RemindersListScreen.
     */
    fun create(screens: Observable<out Screen<*, *>>): RemindersListCoordinator {
      return RemindersListCoordinator(
          screens.map { it.unwrapLayerRendering as RemindersListScreen }, recyclerFactory
      )
    }
  }
}
