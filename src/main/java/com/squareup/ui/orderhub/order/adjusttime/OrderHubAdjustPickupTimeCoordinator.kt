/*
 * Shows a short list of candidate pickup times as radio rows and reports the user's choice or
 * cancellation as screen events. attach binds the views and builds the recycler once. After that,
 * each screen from the observable goes to updateViews, which stores the screen, works out the
 * selected time, the current time and the base time, and replaces the row data. The row binder
 * reads now, selectedTime and screen, so updateViews must set them before any row is bound. Back
 * presses and the X up button both send CancelAdjustPickupTime.
 */
package com.squareup.ui.orderhub.order.adjusttime

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.orderhub.applet.R
import com.squareup.recycler.RecyclerFactory
import com.squareup.time.CurrentTime
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustPickupTimeScreen.Event.AdjustPickupTime
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustPickupTimeScreen.Event.CancelAdjustPickupTime
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class OrderHubAdjustPickupTimeCoordinator(
  private val currentTime: CurrentTime,
  private val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  private val dateAndTimeFormatter: DateAndTimeFormatter,
  private val recyclerFactory: RecyclerFactory,
  private val screens: Observable<Screen<*, *>>
) : Coordinator() {

  /**
   * Assigned in createRecycler during attach; its row data is replaced on every screen update.
   */
  private lateinit var timesRecycler: Recycler<TimeRow>

  private lateinit var mainView: View
  private lateinit var actionBar: NohoActionBar
  /**
   * Set in updateViews and read by the row binder to build each row's relative label, so rows must
   * not bind before the first screen arrives.
   */
  private lateinit var now: ZonedDateTime
  /**
   * Null when the screen data has no selected pickup time, which leaves every row unchecked.
   */
  private var selectedTime: ZonedDateTime? = null
  /**
   * Replaced on each emission, so click handlers created in bind send events to the latest screen.
   */
  internal lateinit var screen: OrderHubAdjustPickupTimeScreen

  override fun attach(view: View) {
    bindViews(view)
    screens.subscribeWith(view) { screen ->
      updateViews(screen.unwrapLayerRendering as OrderHubAdjustPickupTimeScreen)
    }
  }

  private fun bindViews(view: View) {
    mainView = view
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    createRecycler(mainView)
  }

  private fun createRecycler(coordinatorView: View) {
    // Use existing RecyclerView
    val recyclerView = coordinatorView.findViewById<RecyclerView>(
        R.id.orderhub_order_adjust_pickup_time_recycler_view)

    timesRecycler = Recycler.adopt<TimeRow>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      row(
          BinderRowSpec<TimeRow, TimeRow, NohoCheckableRow>(
              { it is TimeRow },
              { creatorContext ->
                NohoCheckableRow(creatorContext.context).apply {
                  type = CheckType.RADIO
                }
              }
          ).apply {
            // Runs for every row each time the data source is replaced, so labels and checks
            // follow the latest now and selectedTime.
            bind { _, timeRow, row ->
              row.label = dateAndTimeFormatter.formatDateAndTime(timeRow.time, false)
              row.value = relativeDateAndTimeFormatter.getHoursAndMinutesLabel(timeRow.time, now)

              val minute = timeRow.time.minute
              // Only minute-of-hour is compared. The six rows cover a 25-minute span, so their
              // minutes differ, and at most one row matches.
              row.isChecked = minute == selectedTime?.minute

              row.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  // This only sends the event and does not change selectedTime here; the checked
                  // row changes when a later screen carries the new selection.
                  screen.onEvent(AdjustPickupTime(timeRow.time.toOffsetDateTime()))
                }
              })
            }
          }
      )

      extension(EdgesExtensionSpec<TimeRow>().apply {
        default = 10
      })
    }

    // With no item animator, the rows rebound on each update change without any animation.
    timesRecycler.view.itemAnimator = null
  }

  private fun updateViews(screen: OrderHubAdjustPickupTimeScreen) {
    this.screen = screen
    val data = screen.data

    selectedTime = data.selectedPickupTime?.let {
      dateAndTimeFormatter.convertToLocalTimeZone(it)
    }

    // Example: if the initial time is 09:40 and now is 10:00, the base is 10:00. If the initial
    // time is 10:30, the base stays 10:30.
    now = currentTime.zonedDateTime()
    // If the initial pickup time is in the past, use current time
    val initialTime = dateAndTimeFormatter.convertToLocalTimeZone(data.initialPickupTime)
    val baseDateTime = if (now.isAfter(initialTime)) now else initialTime

    timesRecycler.update {
      this.data = generateDataSource(baseDateTime)
    }

    // Set again on each update, so the handler closes over the current screen.
    mainView.setBackHandler {
      screen.onEvent(CancelAdjustPickupTime)
    }

    configureActionBar()
  }

  private fun configureActionBar() {
    val title = ResourceString(R.string.orderhub_order_adjust_pickup_time)
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(title)
            .setUpButton(UpIcon.X) {
              screen.onEvent(CancelAdjustPickupTime)
            }
            .hideAction()
            .build()
    )
  }

  private fun generateDataSource(baseDateTime: ZonedDateTime): DataSource<TimeRow> {
    // Offsets 0, 5, 10, 15, 20 and 25 give six rows. For example, a base of 10:00 yields rows from
    // 10:00 to 10:25.
    return (0L..25L step 5)
        .map { TimeRow(baseDateTime.plusMinutes(it)) }
        .toDataSource()
  }

  private data class TimeRow(val time: ZonedDateTime)

  /**
   * Supplies the injected dependencies; callers provide only the screens stream when creating a
   * coordinator.
   */
  class Factory @Inject constructor(
    private val currentTime: CurrentTime,
    private val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
    private val dateAndTimeFormatter: DateAndTimeFormatter,
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(screens: Observable<Screen<*, *>>) =
      OrderHubAdjustPickupTimeCoordinator(
          currentTime,
          relativeDateAndTimeFormatter,
          dateAndTimeFormatter,
          recyclerFactory,
          screens
      )
  }
}
