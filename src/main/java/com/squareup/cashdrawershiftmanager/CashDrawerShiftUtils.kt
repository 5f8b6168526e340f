/*
 * Keeps the one open cash drawer shift as a mutable proto builder and applies every change to it
 * on the main thread. Loading reads the open shift from the local store on the file executor,
 * after refilling that store from the server when no local data is flagged, and then hands the
 * result to the main thread. Each change (new shift, event, description, end) builds an immutable
 * snapshot, saves it on the file executor, queues it for the server through the task queuer and,
 * except for loading, publishes it through the relay. When cash management is enabled, callers
 * must load first or enable it, because the mutating methods check isLoaded on the main thread. A
 * Mortar bundler carries the loaded flag and the shift across saved instance state.
 */
package com.squareup.cashdrawershiftmanager

import android.os.Bundle
import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.BundleKey
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CurrentCashDrawerShiftOrEmpty
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CurrentCashDrawerShiftOrEmpty.CurrentCashDrawerShift
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CurrentCashDrawerShiftOrEmpty.Empty
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.RemoteCashDrawerShiftsResult
import com.squareup.cashmanagement.CashDrawerShiftReportPrintingDispatcher
import com.squareup.cashmanagement.CashDrawerShiftStore
import com.squareup.cashmanagement.CashDrawerShiftsCallback
import com.squareup.cashmanagement.CashDrawerShiftsResults
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder
import com.squareup.cashmanagement.CashManagementSettings
import com.squareup.cashmanagement.HasCashDrawerData
import com.squareup.cashmanagement.NoExtraCashManagementPermissionsHolder
import com.squareup.cashmanagementmanager.TaskQueuer
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.http.useragent.DeviceNamePII
import com.squareup.money.MoneyMath
import com.squareup.mortar.BundlerAdapter
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.CASH_TENDER_CANCELLED_PAYMENT
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.CASH_TENDER_PAYMENT
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.CASH_TENDER_REFUND
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.NO_SALE
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.OTHER_TENDER_CANCELLED_PAYMENT
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.OTHER_TENDER_PAYMENT
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.OTHER_TENDER_REFUND
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.PAID_IN
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent.Type.PAID_OUT
import com.squareup.protos.client.cashdrawers.EmployeeInfo
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsRequest
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.cashmanagement.CashManagementService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.ui.report.drawer.CashManagementEndDrawerEvent
import com.squareup.user.UserToken
import com.squareup.util.ISO8601Dates
import com.squareup.util.Unique
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executor
import javax.inject.Inject
import mortar.bundler.Bundler
import timber.log.Timber

/**
 * Helpers for managing the current [CashDrawerShift]: loading, updating, ending and reporting it.
 */
@SingleIn(LoggedInScope::class)
class CashDrawerShiftUtils @Inject constructor(
  private val bundleKey: BundleKey<CashDrawerShift>,
  private val queuer: TaskQueuer,
  private val cashManagementSettings: CashManagementSettings,
  @Main private val threadEnforcer: ThreadEnforcer,
  @HasCashDrawerData private val hasCashDrawerData: Preference<Boolean>,
  @FileThread private val fileExecutor: Executor,
  private val mainThread: MainThread,
  private val store: CashDrawerShiftStore,
  @UserToken private val userToken: String,
  private val service: CashManagementService,
  private val currencyCode: CurrencyCode,
  private val employeeManagement: EmployeeManagement,
  private val analytics: Analytics,
  private val printingDispatcher: CashDrawerShiftReportPrintingDispatcher,
  @DeviceNamePII private val deviceNamePreference: Preference<String>,
  private val accountStatusSettings: AccountStatusSettings,
  private val unique: Unique,
  private val cdpLogger: PosEs2CdpLogger
) {

  /**
   * Becomes true through a finished load, enableCashManagement(true) or a bundle restore; the
   * shown code never sets it back to false once it is true.
   */
  var isLoaded = false
  /**
   * Null means there is no open shift; the mutating methods change this builder in place, so its
   * lists and totals are the live shift state.
   */
  var currentCashDrawerShiftBuilder: CashDrawerShift.Builder? = null

  /**
   * Has no initial value, so subscribers get nothing until a shift is created, updated or ended;
   * loading and bundle restore set the builder without emitting.
   */
  private val currentCashDrawerShiftRelay =
    BehaviorRelay.create<CurrentCashDrawerShiftOrEmpty>()

  /**
   * True only while cash management is enabled and a builder exists, which is the case from
   * createNewOpenCashDrawerShift until endCurrentShift clears it.
   */
  val cashManagementEnabledAndIsOpenShift
    get() = cashManagementSettings.isCashManagementEnabled && currentCashDrawerShiftBuilder != null

  /**
   * Returns true when Cash Management is enabled but the current open [CashDrawerShift] is not loaded yet.
   * It will always return false when CashManagement is disabled.
   */
  val cashManagementEnabledAndNeedsLoading
    get() = cashManagementSettings.isCashManagementEnabled && !isLoaded

  /** Describes the current state of the [CashDrawerShift].  */
  val currentCashDrawerShiftOrEmpty: Observable<CurrentCashDrawerShiftOrEmpty>
    get() = currentCashDrawerShiftRelay

  /**
   * Updates the current open shift with a new cash drawer shift event based on a payment or refund
   * created by the user.
   * @param eventId The client payment/refund ID, or just an ID if the event is not a payment.
   */
  fun addPaymentEventToCurrentCashDrawerShift(
    amount: Money,
    type: CashDrawerShiftEvent.Type,
    eventId: String? = null,
    description: String? = null
  ) {
    // Throws if called off the main thread or before loading, but only when cash management is
    // enabled.
    enforceMainThreadAndLoaded(threadEnforcer)
    val cashDrawerShift = currentCashDrawerShiftBuilder
      ?: throw IllegalStateException("No current shift to update")

    val occurredAt = ISO8601Dates.now()
    // Each event gets a freshly generated client ID, whatever eventId is passed.
    val event = CashDrawerShiftEvent.Builder()
        .client_event_id(unique.generate().toString())
        .event_type(type)
        .event_money(amount)
        .occurred_at(occurredAt)

    val employeeToken = employeeManagement.currentEmployeeToken
    // A non-blank employee token is stamped on the event and added once to the shift's employee
    // audit list.
    if (!employeeToken.isNullOrBlank()) {
      event.employee_id(employeeToken)
      addEmployeeToShiftAuditIfUnique(cashDrawerShift.employee_id, employeeToken)
    }
    employeeManagement.currentEmployee?.let {
      // The EmployeeInfo may carry a null or blank token if a current employee exists without one.
      event.employee(EmployeeInfo(employeeToken, it.firstName, it.lastName))
    }

    // Only cash movements change totals; for example, from expected 100.00, a 20.00 cash payment
    // gives cash_payment +20.00 and expected 120.00, a 5.00 cash refund then gives refunds +5.00
    // and expected 115.00, and a 10.00 paid out leaves expected 105.00. Types not listed fall into
    // the empty branch and add the event without changing any total or ID.
    when (type) {
      CASH_TENDER_PAYMENT -> {
        cashDrawerShift.cash_payment_money =
            MoneyMath.sum(cashDrawerShift.cash_payment_money, amount)
        cashDrawerShift.expected_cash_money =
            MoneyMath.sum(cashDrawerShift.expected_cash_money, amount)
        event.client_payment_id(eventId)
      }
      // Reverses a cash payment: both totals are lowered by the amount.
      CASH_TENDER_CANCELLED_PAYMENT -> {
        cashDrawerShift.cash_payment_money =
            MoneyMath.subtract(cashDrawerShift.cash_payment_money, amount)
        cashDrawerShift.expected_cash_money =
            MoneyMath.subtract(cashDrawerShift.expected_cash_money, amount)
        event.client_payment_id(eventId)
      }
      // These types record the event and its payment ID but leave every money total unchanged.
      NO_SALE,
      OTHER_TENDER_PAYMENT,
      OTHER_TENDER_CANCELLED_PAYMENT -> {
        event.client_payment_id(eventId)
      }
      // A refund raises the refund total but lowers the expected cash in the drawer.
      CASH_TENDER_REFUND -> {
        cashDrawerShift.cash_refunds_money =
            MoneyMath.sum(cashDrawerShift.cash_refunds_money, amount)
        cashDrawerShift.expected_cash_money =
            MoneyMath.subtract(cashDrawerShift.expected_cash_money, amount)
        event.client_refund_id(eventId)
      }
      OTHER_TENDER_REFUND -> {
        event.client_refund_id(eventId)
      }
      PAID_IN -> {
        cashDrawerShift.cash_paid_in_money =
            MoneyMath.sum(cashDrawerShift.cash_paid_in_money, amount)
        cashDrawerShift.expected_cash_money =
            MoneyMath.sum(cashDrawerShift.expected_cash_money, amount)
      }
      PAID_OUT -> {
        cashDrawerShift.cash_paid_out_money =
            MoneyMath.sum(cashDrawerShift.cash_paid_out_money, amount)
        cashDrawerShift.expected_cash_money =
            MoneyMath.subtract(cashDrawerShift.expected_cash_money, amount)
      }
      else -> {
      }
    }
    if (!description.isNullOrBlank()) {
      event.description(description)
    }

    // The event is appended to the live builder before updateShift snapshots it, so the saved,
    // queued and published shift includes it.
    cashDrawerShift.events.add(event.build())
    updateShift()
  }

  /**
   * Gathers all drawers that are currently open on the server for the current [userToken],
   * within the last 30 days, excluding the current shift.
   */
  fun getOpenRemoteCashDrawerShifts(loadedCallback: CashDrawerShiftsCallback<RemoteCashDrawerShiftsResult>) {
    // Must be called on the main thread; the network call itself runs on the file executor.
    threadEnforcer.confine()

    fileExecutor.execute {
      // Asks only for OPEN shifts of the last 30 days and sets ignore_device_header_for_filter,
      // which the request in loadShiftsFromServer does not.
      val request = GetCashDrawerShiftsRequest.Builder()
          .merchant_id(userToken)
          .start_date(ISO8601Dates.tryBuildISO8601Date(thirtyDaysAgo()))
          .end_date(ISO8601Dates.now())
          .ignore_device_header_for_filter(true)
          .include_state(listOf(CashDrawerShift.State.OPEN))
          .build()

      // blocking() holds the file thread until the server answers.
      val responseReceived = service.getDrawerHistory(request)
          .blocking()

      // Any response other than Accepted turns into a Failure result for the callback.
      if (responseReceived is ReceivedResponse.Okay.Accepted) {
        val shiftsResponse = responseReceived.response
        // An accepted response with no body counts as no open shifts.
        val remoteShifts = if (shiftsResponse.isPresent) {
          shiftsResponse.value.cash_drawer_shifts
        } else {
          emptyList<CashDrawerShift>()
        }

        // The filter runs on the main thread because it reads the builder, which is main-thread
        // state; with no current shift each ID is compared with null.
        mainThread.execute {
          val cashDrawerShifts = remoteShifts.filter {
            it.client_cash_drawer_shift_id !=
              currentCashDrawerShiftBuilder?.client_cash_drawer_shift_id
          }
          loadedCallback.call(CashDrawerShiftsResults.of(RemoteCashDrawerShiftsResult.Success(cashDrawerShifts)))
        }
      } else {
        mainThread.execute {
          loadedCallback.call(CashDrawerShiftsResults.of(RemoteCashDrawerShiftsResult.Failure))
        }
        Timber.tag("RealCashDrawerShiftManager")
            .w("Error fetching remote drawers: " + responseReceived)
      }
    }
  }

  /**
   * Attempts to load the open cash drawer shift from the local database.
   * If [hasCashDrawerData] is false, the shifts are first fetched from the server to
   * repopulate the local database.
   *
   * Loading happens on the file thread; the callback is delivered on the main thread.
   */
  fun loadCurrentCashDrawerShift(loadedCallback: CashDrawerShiftsCallback<Void?>) {
    threadEnforcer.confine()
    // A second load throws IllegalStateException, as does loading after enableCashManagement(true)
    // or a bundle restore has set isLoaded.
    check(!isLoaded) { "Current Cash Drawer Shift already loaded." }

    // Local data is read directly; otherwise the store is refilled from the server first, which
    // also sets the flag for later loads.
    if (hasCashDrawerData.get()) {
      fileExecutor.execute { loadCurrentShiftInBackground(loadedCallback) }
    } else {
      loadShiftsFromServer(loadedCallback)
    }
  }

  /**
   * Constructs a new [CashDrawerShift] proto from the values provided, and then updates
   * the cash drawer shift in the queue, as well as initiating a call to have that cash drawer shift
   * persisted locally.
   */
  fun createNewOpenCashDrawerShift(startingAmount: Money): CashDrawerShift {
    enforceMainThreadAndLoaded(threadEnforcer)
    // Only one open shift may exist at a time.
    check(currentCashDrawerShiftBuilder == null) { "There is already a current shift" }

    val clientCashDrawerShiftId = unique.generate().toString()
    val openedAt = ISO8601Dates.now()
    // All running totals start at zero in the account currency, and expected cash starts equal to
    // the starting amount, e.g. 50.00 in gives expected 50.00.
    val cashDrawerShiftBuilder = CashDrawerShift.Builder()
      .client_cash_drawer_shift_id(clientCashDrawerShiftId)
      .merchant_id(userToken)
      .opened_at(openedAt)
      .starting_cash_money(startingAmount)
      .expected_cash_money(startingAmount)
      .cash_payment_money(Money(0, currencyCode))
      .cash_refunds_money(Money(0, currencyCode))
      .cash_paid_in_money(Money(0, currencyCode))
      .cash_paid_out_money(Money(0, currencyCode))
      .events(ArrayList())
      .state(CashDrawerShift.State.OPEN)

    val employeeToken = employeeManagement.currentEmployeeToken
    if (!employeeToken.isNullOrBlank()) {
      // A fresh list is used so the opening employee is the first audit entry.
      val employees = mutableListOf<String>()
      addEmployeeToShiftAuditIfUnique(employees, employeeToken)
      cashDrawerShiftBuilder.employee_id(employees)
      cashDrawerShiftBuilder.opening_employee_id(employeeToken)
    }

    // Stored before building, so later events change this builder and not the snapshot returned
    // here.
    currentCashDrawerShiftBuilder = cashDrawerShiftBuilder

    val cashDrawerShift = cashDrawerShiftBuilder.build()
    analytics.logAction(RegisterActionName.CASH_MANAGEMENT_DRAWER_OPENED)
    cdpLogger.logClickEvent(
        ClickEvent(
            CASH_MANAGEMENT + ": Click Start Drawer",
            REPORTS_FEATURE
        )
    )
    // Saves the new shift, then drops CLOSED shifts older than thirty days from the local store.
    fileExecutor.execute {
      store.saveCashDrawerShift(cashDrawerShift)
      store.dropCashDrawerShifts(CashDrawerShift.State.CLOSED, thirtyDaysAgo())
    }
    // Queues a create for the server, whereas updates to this shift later go through
    // cashDrawerShiftUpdate.
    queuer.cashDrawerShiftCreate(cashDrawerShift)
    currentCashDrawerShiftRelay.accept(CurrentCashDrawerShift(cashDrawerShift))
    return cashDrawerShift
  }

  /**
   * Updates the current open shift with a Paid In or Paid Out event.
   */
  fun addPaidInOutEvent(amount: Money, type: CashDrawerShiftEvent.Type, description: String? = null) {
    // eventId stays null, so no payment or refund ID is set for these events.
    addPaymentEventToCurrentCashDrawerShift(amount, type, description = description)
  }

  fun updateCurrentCashDrawerShiftDescription(newDescription: String) {
    enforceMainThreadAndLoaded(threadEnforcer)

    // Does nothing when there is no open shift.
    currentCashDrawerShiftBuilder?.let {
      it.description(newDescription)
      updateShift()
    }
  }

  /**
   * Ends the open shift, or does nothing if there is none. Without a closing amount the shift is
   * ENDED; with one it is CLOSED, and closed_at equals ended_at.
   */
  fun endCurrentShift(
    closingAmount: Money? = null,
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder = NoExtraCashManagementPermissionsHolder()
  ) {
    enforceMainThreadAndLoaded(threadEnforcer)

    currentCashDrawerShiftBuilder?.let {
      val endedAt = ISO8601Dates.now()

      it.ended_at(endedAt)
          .state(CashDrawerShift.State.ENDED)

      if (closingAmount != null) {
        it.closed_cash_money(closingAmount)
            .closed_at(endedAt)
            .state(CashDrawerShift.State.CLOSED)
      }

      // While the passcode is locked no employee is credited with ending or closing the shift.
      val employeeToken = if (!employeeManagement.isPasscodeLocked)
        employeeManagement.currentEmployeeToken
      else null
      if (!employeeToken.isNullOrBlank()) {
        it.ending_employee_id(employeeToken)
        if (closingAmount != null) {
          it.closing_employee_id(employeeToken)
        }
        addEmployeeToShiftAuditIfUnique(it.employee_id, employeeToken)
      }

      val cashDrawerShift = it.build()
      // The event notes whether the shift has a non-blank description.
      analytics.logEvent(CashManagementEndDrawerEvent(
          !cashDrawerShift.description.isNullOrBlank(),
          false))
      cdpLogger.logClickEvent(
          ClickEvent(
              CASH_MANAGEMENT + ": Initiate End Drawer",
              REPORTS_FEATURE
          )
      )
      fileExecutor.execute {
        store.saveCashDrawerShift(cashDrawerShift)
      }
      // An end is queued every time; a close is queued as well only when a closing amount was
      // given.
      queuer.cashDrawerShiftEnd(cashDrawerShift)
      if (closingAmount != null) {
        analytics.logAction(RegisterActionName.CASH_MANAGEMENT_DRAWER_CLOSED_FROM_STARTED)
        queuer.cashDrawerShiftClose(cashDrawerShift)
      }

      // Cleared after building, so the reports below use the final snapshot while subscribers see
      // Empty.
      currentCashDrawerShiftBuilder = null
      currentCashDrawerShiftRelay.accept(Empty)

      emailReportIfEnabled(cashDrawerShift.client_cash_drawer_shift_id)
      printCashDrawerShiftReportIfEnabled(cashDrawerShift, cashManagementExtraPermissionsHolder)
    }
  }

  /**
   * Each email request gets its own generated ID; drawerId is the client shift ID.
   */
  fun emailCashDrawerShiftReport(
    drawerId: String,
    email: String
  ) {
    threadEnforcer.confine()
    queuer.cashDrawerShiftEmail(unique.generate().toString(), drawerId, userToken, email)
  }

  fun printCashDrawerShiftReport(
    shift: CashDrawerShift,
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder
  ) {
    // The report uses the location's subunit name and the stored device name.
    printingDispatcher.print(
        shift,
        accountStatusSettings.merchantLocationSettings.subunitName,
        deviceNamePreference.get(),
        cashManagementExtraPermissionsHolder
    )
  }

  /**
   * Disabling is refused while a shift is open. Enabling marks the shift as loaded at once, so
   * mutations are allowed before any server refresh ends.
   */
  fun enableCashManagement(enabled: Boolean) {
    threadEnforcer.confine()
    if (!enabled) {
      check(currentCashDrawerShiftBuilder == null) {
        "Current shift must be closed before disabling cash management"
      }
    } else {
      // The current shift is considered loaded as of right now.
      isLoaded = true
      if (!hasCashDrawerData.get()) {
        // The empty callback ignores the result; on success the refresh still sets the current
        // builder from the store.
        loadShiftsFromServer {}
      }
    }
  }

  fun getBundler(className: String): Bundler {
    return object : BundlerAdapter(className) {
      override fun onLoad(savedInstanceState: Bundle?) {
        // Restores only when nothing is loaded yet, so a live, loaded state is never overwritten
        // by a saved one.
        if (!isLoaded && savedInstanceState != null) {
          isLoaded = savedInstanceState.getBoolean("cash-drawer-shift-loaded")
          if (isLoaded) {
            val currentCashDrawerShift = bundleKey.get(savedInstanceState)
            if (currentCashDrawerShift != null) {
              currentCashDrawerShiftBuilder = currentCashDrawerShift.newBuilder()
            }
          }
        }
      }

      /**
       * The shift is written only when loaded, but the flag is always written so onLoad can tell
       * the two cases apart.
       */
      override fun onSave(outState: Bundle) {
        if (isLoaded) {
          bundleKey.put(outState, currentCashDrawerShiftBuilder?.build())
        }
        outState.putBoolean("cash-drawer-shift-loaded", isLoaded)
      }
    }
  }

  fun closeStore() {
    // Closing runs on the file executor, after any saves already queued there.
    fileExecutor.execute { store.close() }
  }

  /**
   * A no-op while cash management is disabled, so callers may mutate without loading in that case.
   */
  fun enforceMainThreadAndLoaded(threadEnforcer: ThreadEnforcer) {
    // Thread and loaded conditions are only enforced when cash management is enabled.
    if (!cashManagementSettings.isCashManagementEnabled) return

    threadEnforcer.confine()
    check(isLoaded) { "Current shift not loaded" }
  }

  private fun emailReportIfEnabled(cashDrawerShiftId: String) {
    if (cashManagementSettings.isEmailReportEnabled) {
      emailCashDrawerShiftReport(cashDrawerShiftId, cashManagementSettings.emailRecipient)
    }
  }

  private fun printCashDrawerShiftReportIfEnabled(
    cashDrawerShift: CashDrawerShift,
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder
  ) {
    if (cashManagementSettings.isPrintReportEnabled) {
      printCashDrawerShiftReport(cashDrawerShift, cashManagementExtraPermissionsHolder)
    }
  }

  /**
   * Runs on the file executor: the store read happens here and the result is applied on the main
   * thread.
   */
  private fun loadCurrentShiftInBackground(loadedCallback: CashDrawerShiftsCallback<Void?>) {
    val cashDrawerShift = store.getOpenCashDrawerShift()
    mainThread.execute {
      // The loaded shift is applied on the main thread.
      currentCashDrawerShiftBuilder = cashDrawerShift?.newBuilder()
      isLoaded = true
      // The callback gets a result that yields null, which signals success without a value.
      loadedCallback.call { null }
    }
  }

  /**
   * Fetches the shifts of the last 30 days from the server, repopulates the local store with them,
   * then invokes [loadCurrentShiftInBackground].
   */
  private fun loadShiftsFromServer(loadedCallback: CashDrawerShiftsCallback<Void?>) {
    // Asks for every shift of the last 30 days, in any state, so the store can be rebuilt from it.
    fileExecutor.execute {
      val latest30Shifts = GetCashDrawerShiftsRequest.Builder()
          .merchant_id(userToken)
          .start_date(ISO8601Dates.tryBuildISO8601Date(thirtyDaysAgo()))
          .end_date(ISO8601Dates.now())
          .build()

      val responseReceived = service.getDrawerHistory(latest30Shifts)
          .blocking()

      if (responseReceived is ReceivedResponse.Okay.Accepted) {
        val shiftsResponse = responseReceived.response

        val cashDrawerShifts = if (shiftsResponse.isPresent) {
          shiftsResponse.value.cash_drawer_shifts
        } else {
          emptyList<CashDrawerShift>()
        }

        // The store is replaced with the server's list before the flag is set, so a failure here
        // leaves the flag false and the next load tries the server again.
        store.repopulateCashDrawerShifts(cashDrawerShifts)
        hasCashDrawerData.set(true)

        // Called directly because this code is already on the file executor.
        loadCurrentShiftInBackground(loadedCallback)
      } else {
        // On failure the flag stays false and isLoaded is left unchanged.
        mainThread.execute {
          loadedCallback.call(CashDrawerShiftsResults.failure(null))
        }
        Timber.tag("RealCashDrawerShiftManager")
            .w("Error fetching drawer history: " + responseReceived)
      }
    }
  }

  private fun updateShift() {
    // Building on the main thread gives the file thread an immutable snapshot to save while the
    // builder keeps changing.
    val cashDrawerShift = currentCashDrawerShiftBuilder
      ?.build() ?: throw IllegalStateException("No current shift to update")
    fileExecutor.execute { store.saveCashDrawerShift(cashDrawerShift) }
    queuer.cashDrawerShiftUpdate(cashDrawerShift)
    currentCashDrawerShiftRelay.accept(CurrentCashDrawerShift(cashDrawerShift))
  }

  private val REPORTS_FEATURE = "Reports"
  private val CASH_MANAGEMENT = "Cash Management"

  companion object {
    /**
     * Subtracts 30 days from the current time in the default time zone, e.g. 31 March 10:00 gives
     * 1 March 10:00.
     */
    fun thirtyDaysAgo(): Date = Calendar.getInstance().run {
      add(Calendar.DAY_OF_YEAR, -30)
      time
    }

    /**
     * In order to be considered a part of the cash drawer shift audit records, an employee must
     * have thrown some kind of event relevant to the cash drawer shift while being logged in, such
     * as a payment, payout, etc.
     *
     * @param employeeToken - the employee to attempt to add to the list
     */
    fun addEmployeeToShiftAuditIfUnique(shiftEmployees: MutableList<String>, employeeToken: String) {
      // Linear check that keeps the list free of duplicates: ["a"] with "a" stays ["a"], while "b"
      // gives ["a", "b"].
      if (!shiftEmployees.contains(employeeToken)) shiftEmployees.add(employeeToken)
    }
  }
}
