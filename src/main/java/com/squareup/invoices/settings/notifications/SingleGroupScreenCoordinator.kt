/*
 * Drives a notification-group settings view from a stream of SingleGroupScreen renderings. attach
 * binds the action bar, header and list, wires back and header-toggle input, then subscribes to
 * the screens. Each emission replaces the event handler, the action bar config, the header title
 * and toggle state, and the category rows. User input (back, header toggle, row taps) becomes
 * Events sent to the handler of the latest screen, and Factory unwraps layered renderings before
 * building the coordinator.
 */
package com.squareup.invoices.settings.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.settings.notifications.SingleGroupScreen.Event.BackPressed
import com.squareup.invoices.settings.notifications.SingleGroupScreen.Event.CategoryTapped
import com.squareup.invoices.settings.notifications.SingleGroupScreen.Event.GroupToggled
import com.squareup.invoicesapp.settings.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class SingleGroupScreenCoordinator(
  private val screens: Observable<SingleGroupScreen>,
  private val recyclerFactory: RecyclerFactory
) : Coordinator() {

  private lateinit var actionBar: MarinActionBar
  private lateinit var headerView: IposNotificationSettingsHeaderView
  private lateinit var settingsList: Recycler<SingleGroupScreen.Category>
  /**
   * Reassigned on every update. The back handler, the toggle subscription and the row click
   * listeners all read this field when they fire, so each event goes to the handler of the most
   * recently received screen.
   */
  lateinit var eventHandler: (SingleGroupScreen.Event) -> Unit

  override fun attach(view: View) {
    super.attach(view)
    // Views are bound first because setupViews and update dereference the lateinit view fields;
    // subscribing last means update never runs against unbound views.
    bindViews(view)
    setupViews(view)

    screens.subscribe(this::update)
      .disposeOnDetach(view)
  }

  private fun setupViews(view: View) {
    view.setBackHandler { eventHandler(SingleGroupScreen.Event.BackPressed) }

    // Each checked state emitted by the header switch is forwarded as GroupToggled carrying that
    // state.
    headerView.toggleChecked()
      .subscribe { toggleChecked -> eventHandler(GroupToggled(toggleChecked)) }
      .disposeOnDetach(view)

    headerView.subtitle = view.resources.getString(R.string.notification_group_helper_text)
  }

  private fun update(data: SingleGroupScreen) {
    eventHandler = data.eventHandler
    actionBar.config = MarinActionBar.Config.Builder()
        .setUpButtonTextBackArrow(data.groupLabel)
        .setUpButtonEnabled(true)
        .showUpButton { data.eventHandler(BackPressed) }
        .build()

    settingsList.update {
      // The whole row list is replaced from the screen's categories on every emission.
      this.data = data.categories.toDataSource()
    }
    headerView.title = data.groupLabel
    headerView.toggleChecked = data.toggleChecked
  }

  private fun bindViews(view: View) {
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
    headerView = view.findViewById(R.id.header)
    createRecycler(view)
  }

  private fun createRecycler(coordinatorView: View) {
    settingsList = coordinatorView.findViewById<RecyclerView>(R.id.notification_settings_list)
        .run {
          Recycler.adopt<SingleGroupScreen.Category>(this) {
            mainDispatcher = recyclerFactory.mainDispatcher
            backgroundDispatcher = recyclerFactory.backgroundDispatcher
            // A single row type: the predicate accepts every Category, so all items use this
            // SmartLineRow layout.
            row(StandardRowSpec<SingleGroupScreen.Category, SingleGroupScreen.Category, SmartLineRow>(
                { it is SingleGroupScreen.Category }
            ).apply {
              create {
                view = SmartLineRow.inflateForListView(settingsList.view)
                bind { _, category ->
                  view.apply {
                    setTitleText(category.name)
                    setChevronVisibility(ChevronVisibility.VISIBLE)
                    // status is the push/email summary string built by the categories extension,
                    // shown as the row's value text.
                    setValueText(category.status)
                    setValueVisible(true)
                    setOnClickListener(object : DebouncedOnClickListener() {
                      override fun doClick(view: View) {
                        // index is the category's position in the source NotificationSetting list,
                        // so the receiver can tell which setting was tapped.
                        eventHandler(CategoryTapped(category.index))
                      }
                    })
                  }
                }
              }
            })
          }
        }
  }

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(screens: Observable<out Screen<*, *>>): SingleGroupScreenCoordinator {
      // The cast throws ClassCastException if any unwrapped rendering is not a SingleGroupScreen.
      val singleGroupScreens = screens.map { it.unwrapLayerRendering as SingleGroupScreen }
      return SingleGroupScreenCoordinator(singleGroupScreens, recyclerFactory)
    }
  }
}
