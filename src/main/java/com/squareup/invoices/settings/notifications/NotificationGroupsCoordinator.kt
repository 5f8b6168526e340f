/*
 * Drives the notification groups settings view from a stream of screen states. `attach` binds the
 * views, then subscribes to the screens through a glass spinner transform that shows the spinner
 * only while the state is `Loading`. Each emitted state resets the back handler and action bar,
 * then either fills the recycler with the groups plus a trailing helper message, or hides the list
 * and shows an error glyph message. The latest screen's event handler is kept in a field, so row
 * click listeners created earlier still send events to the current screen.
 */
package com.squareup.invoices.settings.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.containerconstants.R as ContainerR
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_WARNING
import com.squareup.invoices.settings.notifications.NotificationGroupsScreen.ErrorLoading
import com.squareup.invoices.settings.notifications.NotificationGroupsScreen.Event
import com.squareup.invoices.settings.notifications.NotificationGroupsScreen.Event.BackPressed
import com.squareup.invoices.settings.notifications.NotificationGroupsScreen.Event.GroupTapped
import com.squareup.invoices.settings.notifications.NotificationGroupsScreen.Loaded
import com.squareup.invoices.settings.notifications.NotificationGroupsScreen.Loading
import com.squareup.invoicesapp.settings.R
import com.squareup.marin.R as MarinR
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinActionBar.Config.Builder
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.recycler.RecyclerFactory
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Renders on [NotificationGroupsScreen].
 *
 * @param glassSpinner spinner is shown only if screen is [NotificationGroupsScreen.Loading].
 */
class NotificationGroupsCoordinator(
  private val screens: Observable<NotificationGroupsScreen>,
  private val res: Res,
  private val glassSpinner: GlassSpinner,
  private val recyclerFactory: RecyclerFactory
) : Coordinator() {
  private lateinit var actionBar: MarinActionBar
  private lateinit var marinGlyphMessage: MarinGlyphMessage
  private lateinit var groupsList: Recycler<Loaded.Group>
  /**
   * Set on every emission in `update`, before any `Loaded` groups reach the recycler, so rows that
   * exist and can be tapped always find it initialized.
   */
  private lateinit var eventHandler: (Event) -> Unit

  override fun attach(view: View) {
    super.attach(view)
    // Must run before subscribing, because `update` uses `actionBar`, `marinGlyphMessage` and
    // `groupsList`.
    bindViews(view)

    screens
        .compose(
            glassSpinner.spinnerTransform { screen ->
              GlassSpinnerState.showNonDebouncedSpinner(
                  screen is Loading
              )
            }
        )
        .subscribe { screen: NotificationGroupsScreen ->
          update(view, screen)
        }
        .disposeOnDetach(view)

    // Drives the spinner's visibility from the state produced by the transform above, and stops
    // when the view detaches.
    glassSpinner.showOrHideSpinner(view.context)
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    data: NotificationGroupsScreen
  ) {
    // Reset on each emission so the back button and up button both send `BackPressed` through the
    // newest screen's handler, not a stale one.
    view.setBackHandler { data.eventHandler(BackPressed) }

    actionBar.setConfig(
        Builder()
            .setUpButtonTextBackArrow(res.getString(R.string.notification_settings))
            .setUpButtonEnabled(true)
            .showUpButton { data.eventHandler(BackPressed) }
            .build()
    )

    eventHandler = data.eventHandler

    // The loading state is shown by the glass spinner.
    if (data is Loaded) {
      groupsList.update {
        this.data = data.groups.toDataSource()
        // Setting `extraItem` appends the helper text row after the last group.
        extraItem = Unit
      }
    } else if (data is ErrorLoading) {
      // On error, the list is hidden and the glyph message shows the failure's title and body.
      groupsList.view.setVisibleOrGone(false)
      marinGlyphMessage.setVisibleOrGone(true)
      marinGlyphMessage.setTitle(data.failureMessage.title)
      marinGlyphMessage.setMessage(data.failureMessage.body)
    }
  }

  private fun bindViews(view: View) {
    actionBar = view.findById<ActionBarView>(ContainerR.id.stable_action_bar).getPresenter()
    marinGlyphMessage = view.findViewById<MarinGlyphMessage>(R.id.glyph_message)
    // The glyph is set once here. Title and message change with each error.
    marinGlyphMessage.setGlyph(CIRCLE_WARNING)

    createRecycler(view)
  }

  private fun createRecycler(coordinatorView: View) {
    val recyclerView: RecyclerView = coordinatorView.findViewById(R.id.notification_groups_list)
    groupsList = Recycler.adopt<Loaded.Group>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      row<Loaded.Group, SmartLineRow> {
        create { _ ->
          val row = SmartLineRow.inflateForListView(groupsList.view)
          view = row

          bind { _, item ->
            view.setTitleText(item.label)
            view.setSubtitleText(item.notificationStatus)
            view.setSubtitleVisible(true)
            view.setChevronVisibility(ChevronVisibility.VISIBLE)

            view.setOnClickListener(
                object : DebouncedOnClickListener() {
                  override fun doClick(view: View) {
                    // Sends the group's own `index` rather than its adapter position. Reading the
                    // `eventHandler` field at click time uses whichever handler was stored most
                    // recently.
                    eventHandler.invoke(GroupTapped(item.index))
                  }
                })
          }
        }
      }

      extraItem<Unit, MessageView> {
        // Built once per creation with fixed helper text and half-gutter padding on all four
        // sides, so nothing needs binding.
        create { context ->
          view = MessageView(context, null)
          view.setText(res.getString(R.string.notification_groups_helper_text))
          val padding = res.getDimensionPixelSize(MarinR.dimen.marin_gutter_half)
          view.setPadding(padding, padding, padding, padding)
        }
      }
    }
  }

  class Factory @Inject constructor(
    private val res: Res,
    private val glassSpinner: GlassSpinner,
    private val recyclerFactory: RecyclerFactory
  ) {
    /**
     * The cast in `map` throws `ClassCastException` inside the stream if an unwrapped screen is
     * not a `NotificationGroupsScreen`.
     */
    fun create(screens: Observable<out Screen<*, *>>): NotificationGroupsCoordinator {
      return NotificationGroupsCoordinator(
        screens.map { it.unwrapLayerRendering as NotificationGroupsScreen },
        res,
        glassSpinner,
        recyclerFactory
      )
    }
  }
}
