/*
 * Implements the local cash drawer shift manager for the logged-in scope, mostly by passing calls
 * on to CashDrawerShiftUtils, which owns the current shift builder and its loading state. Store
 * reads run on the file dispatcher inside coroutines launched on the main dispatcher, so callbacks
 * are invoked back on main. The coroutine scope is assigned in onEnterScope, so methods that
 * launch work must only be called after the Mortar scope is entered, and onExitScope closes the
 * store through utils. Closing an ended shift reads it, rebuilds it as CLOSED, saves it on the
 * file thread and passes it to the task queuer.
 */
package com.squareup.cashdrawershiftmanager

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CashDrawerShiftResult
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CashDrawerShiftResult.Empty
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CashDrawerShiftResult.Success
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CurrentCashDrawerShiftOrEmpty
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.RemoteCashDrawerShiftsResult
import com.squareup.cashmanagement.CashDrawerShiftCursor
import com.squareup.cashmanagement.CashDrawerShiftStore
import com.squareup.cashmanagement.CashDrawerShiftsCallback
import com.squareup.cashmanagement.CashDrawerShiftsResults
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder
import com.squareup.cashmanagementmanager.TaskQueuer
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.protos.common.Money
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.ISO8601Dates
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mortar.MortarScope
import mortar.Scoped
import mortar.bundler.Bundler

/**
 * All methods in this class should be called from the main thread. File I/O is done on a separate
 * thread.
 */
@SingleIn(LoggedInScope::class)
@ForScope(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class, ignoreQualifier = true)
@ContributesMultibinding(scope = LoggedInScope::class, boundType = Scoped::class)
class RealLocalCashDrawerShiftManager @Inject constructor(
  private val queuer: TaskQueuer,
  internal val store: CashDrawerShiftStore,
  private val employeeManagement: EmployeeManagement,
  private val analytics: Analytics,
  @Main private val threadEnforcer: ThreadEnforcer,

  /** Provides CashDrawerShift-specific operations. */
  private val utils: CashDrawerShiftUtils,

  @FileThread private val fileDispatcher: CoroutineDispatcher,
  @Main private val mainDispatcher: CoroutineDispatcher
) : LocalCashDrawerShiftManager {

  /**
   * Assigned only in onEnterScope; getCashDrawerShifts, getCashDrawerShift or
   * closeEndedCashDrawerShift called before then throw UninitializedPropertyAccessException.
   */
  private lateinit var coroutineScope: CoroutineScope

  override fun onEnterScope(scope: MortarScope) {
    // Every coroutine this class launches uses the scope derived from the Mortar scope.
    coroutineScope = scope.asCoroutineScope()
  }

  override fun onExitScope() {
    // The store is closed through utils rather than through the store field directly.
    utils.closeStore()
  }

  override fun getOpenRemoteCashDrawerShifts(cashDrawerShiftsCallback: CashDrawerShiftsCallback<RemoteCashDrawerShiftsResult>) {
    // Reports Failure synchronously on the caller's thread; no remote request is made here.
    cashDrawerShiftsCallback.call(CashDrawerShiftsResults.of(RemoteCashDrawerShiftsResult.Failure))
  }

  override fun getCashDrawerShifts(
    state: CashDrawerShift.State,
    cashDrawerShiftsCallback: CashDrawerShiftsCallback<CashDrawerShiftCursor>
  ) {
    // Only checks for the main thread; unlike getCashDrawerShift it does not go through utils'
    // loaded check.
    threadEnforcer.confine()
    coroutineScope.launch(mainDispatcher) {
      val cashDrawerShiftCursor = withContext(fileDispatcher) {
        // The cast narrows the store's return value to the cursor type the callback is declared
        // with.
        store.getCashDrawerShifts(state) as CashDrawerShiftCursor
      }
      // withContext resumes on the main dispatcher, so the callback runs on main.
      cashDrawerShiftsCallback.call(CashDrawerShiftsResults.of(cashDrawerShiftCursor))
    }
  }

  override fun getCashDrawerShift(
    shiftId: String,
    cashDrawerShiftsCallback: CashDrawerShiftsCallback<CashDrawerShiftResult>
  ) {
    // Checked before launching, so a failed check stops the call before any store read is started.
    utils.enforceMainThreadAndLoaded(threadEnforcer)
    coroutineScope.launch(mainDispatcher) {
      val cashDrawerShift = withContext(fileDispatcher) {
        store.getCashDrawerShift(shiftId)
      }
      // A null shift from the store becomes Empty; a found shift is wrapped in Success.
      cashDrawerShiftsCallback.call(
        if (cashDrawerShift != null) CashDrawerShiftsResults.of(Success(cashDrawerShift)) else CashDrawerShiftsResults.of(Empty)
      )
    }
  }

  override fun closeEndedCashDrawerShift(
    drawerId: String,
    closingAmount: Money
  ) {
    threadEnforcer.confine()
    // The lambda is the callback, run on main after the file-thread read completes.
    getCashDrawerShift(drawerId) {
      // A null result or an Empty result skips everything below: no save, no analytics event, no
      // queued close.
      val cashDrawerShiftResult = it?.get()
      if (cashDrawerShiftResult is Success) {
        val builder = cashDrawerShiftResult.cashDrawerShift.newBuilder()
          .closed_cash_money(closingAmount)
          .closed_at(ISO8601Dates.now())
          .state(CashDrawerShift.State.CLOSED)
        // A null or blank token leaves employee_id unchanged and sets no closing_employee_id,
        // though the shift is still closed.
        employeeManagement.currentEmployeeToken?.takeIf { token -> token.isNotBlank() }
          ?.let { employeeToken ->
            val employees = cashDrawerShiftResult.cashDrawerShift.employee_id.toMutableList()
            CashDrawerShiftUtils.addEmployeeToShiftAuditIfUnique(
              employees,
              employeeToken
            )
            // This replaces the shift's employee_id list with one built here from the existing
            // list, with the closing employee added if not already present.
            builder.employee_id(employees)
            builder.closing_employee_id(employeeToken)
          }
        // The built shift carries the closing amount, the current ISO 8601 close time and the
        // CLOSED state.
        val cashDrawerShift = builder.build()
        analytics.logAction(RegisterActionName.CASH_MANAGEMENT_DRAWER_CLOSED_FROM_ENDED)
        // The save is launched and not awaited, so the queuer below is called on main before the
        // save is known to have finished.
        coroutineScope.launch(fileDispatcher) {
          store.saveCashDrawerShift(cashDrawerShift)
        }
        queuer.cashDrawerShiftClose(cashDrawerShift)
      }
    }
  }

  override val cashManagementEnabledAndIsOpenShift: Boolean get() {
    return utils.cashManagementEnabledAndIsOpenShift
  }

  override val currentCashDrawerShiftId: String? get() {
    // Null when utils holds no current shift builder; no thread or loaded check is made here.
    return utils.currentCashDrawerShiftBuilder?.client_cash_drawer_shift_id
  }

  override val cashManagementEnabledAndNeedsLoading: Boolean get() {
    return utils.cashManagementEnabledAndNeedsLoading
  }

  override val currentCashDrawerShiftOrEmpty: Observable<CurrentCashDrawerShiftOrEmpty> get() {
    return utils.currentCashDrawerShiftOrEmpty
  }

  override val currentCashDrawerShift: CashDrawerShift? get() {
    // Unlike the other getters, this one checks the main thread and the loaded state before
    // building.
    utils.enforceMainThreadAndLoaded(threadEnforcer)
    // Each call builds a new CashDrawerShift from the builder's current state.
    return utils.currentCashDrawerShiftBuilder?.build()
  }

  override fun addTenderWithId(
    amount: Money,
    type: CashDrawerShiftEvent.Type,
    eventId: String
  ) {
    // The event id is passed through to utils along with the amount and type.
    utils.addPaymentEventToCurrentCashDrawerShift(
        amount,
        type,
        eventId
    )
  }

  override fun loadCurrentCashDrawerShift(loadedCallback: CashDrawerShiftsCallback<Void?>) {
    utils.loadCurrentCashDrawerShift(loadedCallback)
  }

  override fun createNewOpenCashDrawerShift(startingAmount: Money): CashDrawerShift {
    return utils.createNewOpenCashDrawerShift(startingAmount)
  }

  override fun addPaidInOutEvent(
    amount: Money,
    type: CashDrawerShiftEvent.Type,
    description: String?
  ) {
    utils.addPaidInOutEvent(amount, type, description)
  }

  override fun updateCurrentCashDrawerShiftDescription(newDescription: String) {
    utils.updateCurrentCashDrawerShiftDescription(newDescription)
  }

  override fun endCurrentCashDrawerShift() {
    // Passes no closing amount and no permissions holder, leaving utils' defaults for both.
    utils.endCurrentShift()
  }

  override fun endCurrentCashDrawerShift(cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder) {
    // The named argument supplies only the permissions holder and leaves the closing amount to its
    // default.
    utils.endCurrentShift(cashManagementExtraPermissionsHolder = cashManagementExtraPermissionsHolder)
  }

  override fun endAndCloseCurrentCashDrawerShift(
    closingAmount: Money,
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder
  ) {
    // The only end overload that passes a closing amount.
    utils.endCurrentShift(closingAmount, cashManagementExtraPermissionsHolder)
  }

  override fun emailCashDrawerShiftReport(
    drawerId: String,
    email: String
  ) {
    utils.emailCashDrawerShiftReport(drawerId, email)
  }

  override fun printCashDrawerShiftReport(
    shift: CashDrawerShift,
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder
  ) {
    utils.printCashDrawerShiftReport(shift, cashManagementExtraPermissionsHolder)
  }

  override fun enableCashManagement(enabled: Boolean) {
    utils.enableCashManagement(enabled)
  }

  /**
   * Built during construction from the injected utils, keyed by this class's JVM name.
   */
  override val bundler: Bundler = utils.getBundler(javaClass.name)
}
