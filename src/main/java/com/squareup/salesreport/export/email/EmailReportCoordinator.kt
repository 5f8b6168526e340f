/*
 * Drives an email-report layout from a stream of workflow renderings, each unwrapped to an
 * EmailReportScreen. attach first binds the lateinit view fields, then subscribes to screens on
 * the main scheduler, so bindViews must run before any onScreen call. Each rendering re-wires the
 * include-items row, the back and up handlers, and the send and done actions to that rendering's
 * callbacks. The rendering's state picks which animator child shows: address entry while emailing
 * starts, or a result message once it completes. Factory carries the injected dependencies, and
 * the caller supplies only the screen stream.
 */
package com.squareup.salesreport.export.email

import android.view.View
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.salesreport.export.ExportReportState
import com.squareup.salesreport.export.RealExportReportWorkflow
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.util.LocalTimeFormatter
import com.squareup.salesreport.util.title
import com.squareup.thread.Main
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class EmailReportCoordinator(
  private val connectivityMonitor: ConnectivityMonitor,
  private val localTimeFormatter: LocalTimeFormatter,
  private val mainScheduler: Scheduler,
  private val res: Res,
  private val localeProvider: Provider<Locale>,
  val screens: Observable<Screen<*, *>>
) : Coordinator() {
  class Factory @Inject constructor(
    private val connectivityMonitor: ConnectivityMonitor,
    private val localTimeFormatter: LocalTimeFormatter,
    @Main private val mainScheduler: Scheduler,
    private val res: Res,
    private val localeProvider: Provider<Locale>
  ) {
    /**
     * Injected dependencies are passed through unchanged; only the rendering stream differs per
     * coordinator.
     */
    fun create(screens: Observable<Screen<*, *>>) = EmailReportCoordinator(
        connectivityMonitor,
        localTimeFormatter,
        mainScheduler,
        res,
        localeProvider, screens)
  }

  private lateinit var actionBar: NohoActionBar
  private lateinit var animator: SquareViewAnimator
  private lateinit var addressView: View
  private lateinit var messageView: NohoMessageView
  private lateinit var emailEditText: NohoEditText
  private lateinit var itemSelectedRow: NohoCheckableRow
  private lateinit var sendButton: NohoButton

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    screens
        .observeOn(mainScheduler)
        .subscribeWith(view) {
          // Layer wrappers are removed first; a rendering that is not an EmailReportScreen fails
          // the cast and throws.
          onScreen(it.unwrapLayerRendering as EmailReportScreen, view)
        }
  }

  private fun bindViews(view: View) {
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    addressView = view.findViewById(R.id.email_report_address_view)
    emailEditText = view.findViewById(R.id.email_edit)
    itemSelectedRow = view.findViewById(R.id.email_items_selected)
    sendButton = view.findViewById(R.id.send_button)
    messageView = view.findViewById(R.id.email_report_message_view)
    animator = view.findViewById(R.id.email_report_animator)

    // The address view is shown until the first rendering picks a child from its state.
    animator.setDisplayedChildById(R.id.email_report_address_view)
  }

  private fun onScreen(
    screen: EmailReportScreen,
    view: View
  ) {
    itemSelectedRow.isChecked = screen.includeItems
    // The listener is set on every rendering so a toggle reaches the newest screen's callback.
    itemSelectedRow.onCheckedChange { _, newValue ->
      screen.onIncludeItemsConfigChanged(newValue)
    }

    view.setBackHandler { screen.onClose() }

    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.email_report_title))
            .setUpButton(UpIcon.X) {
              screen.onClose()
            }
            .build())
    // States other than these two leave the current child and its contents unchanged.
    when (val state = screen.state) {
      is ExportReportState.EmailingReportStart -> showAddressView(screen, state)
      is ExportReportState.EmailingReportComplete -> showMessageView(localeProvider, screen, state)
      else -> Unit
    }
  }

  private fun showAddressView(
    screen: EmailReportScreen,
    state: ExportReportState.EmailingReportStart
  ) {
    animator.setDisplayedChildById(R.id.email_report_address_view)
    emailEditText.setWorkflowText(screen.email)
    // Send is usable only while the workflow reports a valid address, e.g. enabled for ValidEmail
    // and disabled for any other Email subtype.
    sendButton.isEnabled = state.email is RealExportReportWorkflow.Email.ValidEmail
    if (state.email is RealExportReportWorkflow.Email.ValidEmail) {
      sendButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          val sendButton = view as NohoButton

          screen.onSendEmail()

          // The keyboard is hidden after sending so it does not cover the message view that the
          // completed state shows.
          Views.hideSoftKeyboard(emailEditText)
        }
      })
    } else {
      // The no-op listener replaces any listener set while the email was valid, so tapping does
      // nothing once the address becomes invalid.
      sendButton.setOnClickListener {}
    }
  }

  private fun showMessageView(
    localeProvider: Provider<Locale>,
    screen: EmailReportScreen,
    state: ExportReportState.EmailingReportComplete
  ) {
    animator.setDisplayedChildById(R.id.email_report_message_view)
    // Done closes through the same onClose callback as the back and up handlers.
    val done = Debouncers.debounceRunnable { screen.onClose() }
    messageView.setPrimaryButtonOnClickListener(done)
    // Connectivity is read when the rendering arrives: online shows the report title with a check
    // icon, offline shows a connect prompt with an alert icon.
    if (connectivityMonitor.isConnected()) {
      messageView.setTitle(R.string.email_report_sent_message_title)
      messageView.setMessage(state.reportConfig.title(localTimeFormatter, res, localeProvider))
      messageView.setDrawable(com.squareup.vectoricons.R.drawable.circle_check_96)
    } else {
      messageView.setTitle(R.string.email_report_connect_message_title)
      messageView.setMessage(R.string.email_report_connect_message)
      messageView.setDrawable(com.squareup.vectoricons.R.drawable.circle_alert_96)
    }
  }
}
