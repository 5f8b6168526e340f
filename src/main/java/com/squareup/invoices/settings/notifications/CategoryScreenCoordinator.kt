/*
 * Binds a stream of CategoryScreen values to a page with an action bar, a header toggle and push
 * and email toggle rows, and turns user actions into the screen's events. Views are looked up once
 * on attach and listeners are wired; each emitted screen then refreshes every view and replaces
 * the stored handler that those listeners call.
 */
package com.squareup.invoices.settings.notifications

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.invoicesapp.settings.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.widgets.list.ToggleButtonRow
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

/**
 * Allows user to toggle push and email notifications per invoice category.
 * The [CategoryScreen] defines the category name, description and toggle options.
 *
 * |------------------|
 * | < Title          |
 * |------------------|
 * |        Header    |
 * | <subtitle>  <toggle>
 * |------------------|
 * |       Push       |     <--- Visible when a category has a push
 * |<toggle>          |          notification setting.
 * |------------------|
 * |      Email       |     <--- Visible when a category has an email
 * |<toggle>          |          notification setting.
 * |------------------|
 */
class CategoryScreenCoordinator(private val screens: Observable<CategoryScreen>) : Coordinator() {

  private lateinit var actionBar: MarinActionBar
  private lateinit var headerView: IposNotificationSettingsHeaderView
  private lateinit var pushRow: ToggleButtonRow
  private lateinit var emailRow: ToggleButtonRow
  /**
   * Replaced on every emitted screen, so the back handler, the header subscription and the row
   * listeners always send events to the newest screen's handler.
   */
  private lateinit var eventHandler: (CategoryScreen.Event) -> Unit

  override fun attach(view: View) {
    super.attach(view)
    // Views must be bound before setupViews and update touch the lateinit fields, and the
    // subscription comes last so the first screen finds every view ready.
    bindViews(view)
    setupViews(view)
    screens.subscribe(this::update).disposeOnDetach(view)
  }

  private fun setupViews(view: View) {
    view.setBackHandler { eventHandler(CategoryScreen.Event.BackPressed) }
    // The header stream drops repeated values, so landing on the same checked state twice in a row
    // sends only one CategoryToggled.
    headerView.toggleChecked()
        .subscribe { isEnabled -> eventHandler(CategoryScreen.Event.CategoryToggled(isEnabled)) }
        .disposeOnDetach(view)
  }

  private fun update(data: CategoryScreen) {
    eventHandler = data.eventHandler
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonTextBackArrow(data.name)
            .setUpButtonEnabled(true)
            .showUpButton { data.eventHandler(CategoryScreen.Event.BackPressed) }
            .build())
    setPreference(pushRow, data.pushSetting)
    setPreference(emailRow, data.emailSetting)
    pushRow.setOnCheckedChangeListener { _, isChecked ->
      eventHandler(CategoryScreen.Event.PushToggled(isChecked))
    }
    emailRow.setOnCheckedChangeListener { _, isChecked ->
      eventHandler(CategoryScreen.Event.EmailToggled(isChecked))
    }
    headerView.apply {
      title = data.name
      subtitle = data.description
      toggleChecked = data.headerToggleChecked
    }
  }

  private fun bindViews(view: View) {
    // The action bar is reached through the presenter of the ActionBarView found under a
    // container-wide id, not an id from this module's resources.
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
    headerView = view.findViewById(R.id.header)
    pushRow = view.findViewById(R.id.push_setting)
    emailRow = view.findViewById(R.id.email_setting)
  }

  @Suppress("NON_EXHAUSTIVE_WHEN")
  private fun setPreference(
    row: ToggleButtonRow,
    preference: PreferenceSetting?
  ) {
    // Null hides the row, SUBSCRIBED shows it checked, UNSUBSCRIBED shows it unchecked and
    // DO_NOT_USE throws IllegalStateException; any other value leaves the row unchanged, which is
    // why the non-exhaustive warning is suppressed.
    when (preference) {
      null -> row.visibility = View.GONE
      PreferenceSetting.SUBSCRIBED -> {
        row.visibility = View.VISIBLE
        row.isChecked = true
      }
      PreferenceSetting.UNSUBSCRIBED -> {
        row.visibility = View.VISIBLE
        row.isChecked = false
      }
      PreferenceSetting.DO_NOT_USE -> error("We should never be using DO_NOT_USE.")
    }
  }
}
