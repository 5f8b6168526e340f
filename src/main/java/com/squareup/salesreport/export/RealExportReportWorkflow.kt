/*
 * Runs the export flow for a sales report: a dialog offers email or print, then a card screen
 * carries out the chosen action. State moves from SelectingExportAction to EmailingReportStart or
 * PrintingReportStart, and from there to the matching Complete state. Every event handler first
 * checks the current state type, so an event from a screen that is no longer current does nothing.
 * Emailing adds a SalesReportEmail task to the task queue, and printing hands a built payload to
 * the printing dispatcher. The include-items choice is kept in a preference that each render reads
 * and each toggle writes, and an output of Unit tells the parent to close the flow.
 */
package com.squareup.salesreport.export

import android.os.Parcelable
import com.f2prateek.rx.preferences2.Preference
import com.squareup.container.PosLayering
import com.squareup.customreport.data.ReportConfig
import com.squareup.http.useragent.DeviceNamePII
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.reports.applet.ui.report.sales.SalesReportEmail
import com.squareup.salesreport.analytics.SalesReportAnalytics
import com.squareup.salesreport.export.ExportReportState.EmailingReportComplete
import com.squareup.salesreport.export.ExportReportState.EmailingReportStart
import com.squareup.salesreport.export.ExportReportState.PrintingReportComplete
import com.squareup.salesreport.export.ExportReportState.PrintingReportStart
import com.squareup.salesreport.export.ExportReportState.SelectingExportAction
import com.squareup.salesreport.export.email.EmailReportScreen
import com.squareup.salesreport.export.print.PrintReportScreen
import com.squareup.salesreport.print.SalesReportPrintingDispatcher
import com.squareup.salesreport.printing.SalesReportPrintPayloadFactory
import com.squareup.salesreport.util.iso8601EndTime
import com.squareup.salesreport.util.iso8601StartTime
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.Emails
import com.squareup.time.CurrentTimeZone
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Each render returns a partial layering map: the dialog layer while an action is being chosen,
 * and the card layer for the email and print screens.
 */
class RealExportReportWorkflow @Inject constructor(
  private val salesReportPrintPayloadFactory: SalesReportPrintPayloadFactory,
  private val printerDispatcher: SalesReportPrintingDispatcher,
  private val salesReportAnalytics: SalesReportAnalytics,
  private val currentTimeZone: CurrentTimeZone,
  @Tasks private val taskQueue: RetrofitQueue,
  private val accountStatusSettings: AccountStatusSettings,
  @IncludeItemsInReport private val includeItemsInReportPreference: Preference<Boolean>,
  @DeviceNamePII private var deviceName: String?
) : StatefulWorkflow<ExportReportProps, ExportReportState, Unit, Map<PosLayering, Screen<*, *>>>(),
  ExportReportWorkflow {

  /**
   * The flow always starts at the selection dialog, built from the report and config in the props.
   */
  override fun initialState(
    props: ExportReportProps,
    snapshot: Snapshot?
  ): ExportReportState = SelectingExportAction(props.salesReport, props.reportConfig)

  override fun render(
    renderProps: ExportReportProps,
    renderState: ExportReportState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is SelectingExportAction -> {
        // Read once per render so the print option's visibility and the check in its handler use
        // the same answer.
        val canPrintSalesReport = printerDispatcher.canPrintSalesReport()

        val screen = ExportReportDialogScreen(
            onClose = context.eventHandler {
              if (state is SelectingExportAction) {
                exit()
              }
            },
            onEmailOptionSelected = context.eventHandler {
              if (state is SelectingExportAction) {
                salesReportAnalytics.logEmailReport(props.reportConfig)
                // A missing merchant email becomes empty text, which the user can then edit; this
                // moves the flow into the email screen.
                val merchantEmail = accountStatusSettings.merchantLocationSettings.email ?: ""
                setReportEmail(merchantEmail)
              }
            },
            onPrintOptionSelected = context.eventHandler {
              if (state is SelectingExportAction) {
                // Fails with IllegalStateException if a print selection arrives while printing is
                // unavailable, since the dialog hides the option in that case.
                check(canPrintSalesReport) { "PrintSelected should not be selectable when printing is disabled" }
                salesReportAnalytics.logPrintReport(props.reportConfig)
                state = PrintingReportStart(props.salesReport, props.reportConfig)
              }
            },
            showPrint = canPrintSalesReport
        ).asLegacyScreen()
        PosLayering.partial(PosLayering.DIALOG to screen)
      }
      is EmailingReportStart -> {
        // Read on every render, so the screen shows the value stored by the latest toggle.
        val includeItemsInReport = includeItemsInReportPreference.get()
        val screen = EmailReportScreen(renderState,
            includeItemsInReport,
            onIncludeItemsConfigChanged = context.eventHandler { includeItems: Boolean ->
              if (state is EmailingReportStart) {
                // Only the preference changes; the workflow state stays the same.
                setIncludeItemsConfig(includeItems)
              }
            },
            email = context.renderEditText1(
                renderState.email.email, "ExportReportWorkflow.email"
            ) { newAddress ->
              action {
                if (state is EmailingReportStart) {
                  // Each edit rebuilds EmailingReportStart and checks the text again, so typing
                  // moves the email between ValidEmail and InvalidEmail.
                  setReportEmail(newAddress)
                }
              }
            },
            onClose = context.eventHandler {
              if (state is EmailingReportStart) exit()
            },
            onSendEmail = context.eventHandler {
              val emailingReportStart = state as? EmailingReportStart
              // Sending only happens for a valid address; with an invalid one the tap changes
              // nothing.
              if (emailingReportStart != null && emailingReportStart.email is Email.ValidEmail) {
                emailReport(
                    emailingReportStart.email as Email.ValidEmail,
                    includeItemsInReportPreference.get(),
                    props.reportConfig
                )
                val currentMerchantEmail = accountStatusSettings.merchantLocationSettings.email
                // emailChanged is true when the address sent differs from the merchant's stored
                // email; for example, a merchant with no stored email always reports true.
                salesReportAnalytics.logReportEmailed(
                    props.reportConfig,
                    emailChanged = currentMerchantEmail != emailingReportStart.email.email
                )
                // After this, further send taps do nothing because the handler only acts in
                // EmailingReportStart.
                state =
                    EmailingReportComplete(props.reportConfig, emailingReportStart.email as Email.ValidEmail)
              }
            },
        ).asLegacyScreen()
        PosLayering.partial(PosLayering.CARD to screen)
      }
      is EmailingReportComplete -> {
        val includeItemsInReport = includeItemsInReportPreference.get()
        val screen = EmailReportScreen(renderState,
            includeItemsInReport,
            onIncludeItemsConfigChanged = context.eventHandler { includeItems: Boolean ->
              if (state is EmailingReportComplete) {
                setIncludeItemsConfig(includeItems)
              }
            },
            email = context.renderEditText1(
                renderState.email.email, "ExportReportWorkflow.email"
            ) { newAddress ->
              action {
                if (state is EmailingReportComplete) {
                  // Editing the address after a send returns to EmailingReportStart, which makes
                  // sending possible again.
                  setReportEmail(newAddress)
                }
              }
            },
            onClose = context.eventHandler {
              if (state is EmailingReportComplete) {
                exit()
              }
            },
            onSendEmail = { /* no op */ },
        ).asLegacyScreen()
        PosLayering.partial(PosLayering.CARD to screen)
      }
      is PrintingReportStart, is PrintingReportComplete -> {
        val includeItemsInReport = includeItemsInReportPreference.get()
        // Both print states share one screen; the device name from construction is passed in as
        // the default name to print with.
        val screen = PrintReportScreen(renderState,
            includeItemsInReport,
            deviceName,
            onIncludeItemsConfigChanged = context.eventHandler { includeItems: Boolean ->
              if (state is PrintingReportStart || state is PrintingReportComplete) {
                setIncludeItemsConfig(includeItems)
              }
            },
            onClose = context.eventHandler {
              if (state is PrintingReportStart || state is PrintingReportComplete) {
                exit()
              }
            },
            onPrintStarted = context.eventHandler { includeItems: Boolean, printDeviceName: String? ->
              val printingReportStart = state as? PrintingReportStart
              // Only PrintingReportStart prints, so once the state becomes PrintingReportComplete,
              // repeated print events are ignored. The include-items flag and the device name come
              // from the event itself, not from the preference.
              if (printingReportStart != null) {
                // Print report
                printerDispatcher.print(
                    salesReportPrintPayloadFactory.buildPayload(
                        printingReportStart.salesReport,
                        printingReportStart.reportConfig,
                        includeItems,
                        printDeviceName
                    )
                )
                salesReportAnalytics.logReportPrinted(printingReportStart.reportConfig, itemsIncluded = includeItems)
                // The complete state keeps only the config; the sales report is dropped because
                // nothing more is printed.
                state = PrintingReportComplete(printingReportStart.reportConfig)
              }
            },
        ).asLegacyScreen()
        PosLayering.partial(PosLayering.CARD to screen)
      }
    }
  }

  private fun emailReport(
    email: Email.ValidEmail,
    includeItemsInReport: Boolean,
    reportConfig: ReportConfig
  ) {
    // Start and end times are written as ISO 8601 in the device's current zone, so the same config
    // can produce different timestamps in different zones.
    val zoneId = currentTimeZone.zoneId()
    val salesReportEmail = SalesReportEmail(
        reportConfig.iso8601StartTime(zoneId),
        reportConfig.iso8601EndTime(zoneId),
        email.email,
        includeItemsInReport
    )
    // The email is queued as a task rather than sent here, so this returns before any delivery
    // happens.
    taskQueue.add(salesReportEmail)
  }

  /**
   * Every ExportReportState must be Parcelable; otherwise this cast throws ClassCastException.
   */
  override fun snapshotState(state: ExportReportState): Snapshot =
    (state as Parcelable).toSnapshot()

  /**
   * Emits Unit without changing the state, and the parent decides how to close.
   */
  private fun WorkflowAction<ExportReportProps, ExportReportState, Unit>.Updater.exit() {
    setOutput(Unit)
  }

  private fun WorkflowAction<ExportReportProps, ExportReportState, Unit>.Updater.setReportEmail(email: String) {
    // Whatever the current state, this moves to EmailingReportStart, using the config from the
    // current props.
    state = EmailingReportStart(props.reportConfig, email.toEmail())
  }

  /**
   * The value is written straight to the shared preference, so it also applies to later exports.
   */
  private fun setIncludeItemsConfig(value: Boolean) = includeItemsInReportPreference.set(value)

  /**
   * Both subtypes expose the raw text as email; the subtype records whether Emails.isValid
   * accepted it.
   */
  sealed class Email(val email: String) : Parcelable {
    @Parcelize
    data class ValidEmail(val emailAddress: String) : Email(emailAddress)

    @Parcelize
    data class InvalidEmail(val emailAddress: String) : Email(emailAddress)
  }

  /**
   * Validity is decided only by Emails.isValid, and the text is kept unchanged in either subtype.
   */
  private fun String.toEmail(): Email =
    if (Emails.isValid(this)) Email.ValidEmail(this) else Email.InvalidEmail(this)
}
