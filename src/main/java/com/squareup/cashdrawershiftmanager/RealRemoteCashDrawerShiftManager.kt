/*
 * Manages cash drawer shifts for the logged-in scope. Most members pass straight through to
 * CashDrawerShiftUtils, which holds the current shift, events, reports and saved state. The shift
 * reads done here use the same path: a coroutine is launched on the main dispatcher,
 * CashDrawerShiftStore is read on the file dispatcher, and the callback then runs back on main.
 * The coroutine scope is only assigned in onEnterScope, so every method that launches work needs
 * Mortar to have entered the scope first. closeEndedCashDrawerShift builds on getCashDrawerShift:
 * it closes the fetched shift, saves it in the background and queues a close task.
 */
package com.squareup.cashdrawershiftmanager

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CashDrawerShiftResult.Empty
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CashDrawerShiftResult.Failure
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.CashDrawerShiftResult.Success
import com.squareup.cashdrawershiftmanager.CashDrawerShiftUtils.Companion.addEmployeeToShiftAuditIfUnique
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
 * One instance per logged-in scope. The multibinding as Scoped lets Mortar call onEnterScope and
 * onExitScope on it.
 */
@SingleIn(LoggedInScope::class)
@ForScope(LoggedInScope::class)
@ContributesMultibinding(LoggedInScope::class, boundType = Scoped::class)
@ContributesBinding(LoggedInScope::class, ignoreQualifier = true)
class RealRemoteCashDrawerShiftManager @Inject constructor(
  private val queuer: TaskQueuer,
  val store: CashDrawerShiftStore,
  private val employeeManagement: EmployeeManagement,
  private val analytics: Analytics,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val utils: CashDrawerShiftUtils,
  @FileThread private val fileDispatcher: CoroutineDispatcher,
  @Main private val mainDispatcher: CoroutineDispatcher
) : RemoteCashDrawerShiftManager {

  /**
   * Reading this before onEnterScope throws UninitializedPropertyAccessException.
   */
  private lateinit var coroutineScope: CoroutineScope

  override fun onEnterScope(scope: MortarScope) {
    // Tied to the entered Mortar scope and shared by every launch below.
    coroutineScope =
      scope.asCoroutineScope()
  }

  override fun onExitScope() {
    // Closing the store is delegated to utils when the scope exits.
    utils.closeStore()
  }

  override fun getOpenRemoteCashDrawerShifts(
    cashDrawerShiftsCallback: CashDrawerShiftsCallback<CashDrawerShiftManager.RemoteCashDrawerShiftsResult>
  ) {
    utils.getOpenRemoteCashDrawerShifts(cashDrawerShiftsCallback)
  }

  override fun getCashDrawerShifts(
    state: CashDrawerShift.State,
    cashDrawerShiftsCallback: CashDrawerShiftsCallback<CashDrawerShiftCursor>
  ) {
    // Checks the caller is on the main thread before anything is launched.
    threadEnforcer.confine()
    coroutineScope.launch(mainDispatcher) {
      val cursor =
        withContext(fileDispatcher) { store.getCashDrawerShifts(state) as CashDrawerShiftCursor }
      cashDrawerShiftsCallback.call(CashDrawerShiftsResults.of(cursor))
    }
  }

  override fun getCashDrawerShift(
    shiftId: String,
    cashDrawerShiftsCallback: CashDrawerShiftsCallback<CashDrawerShiftManager.CashDrawerShiftResult>
  ) {
    // Besides the main-thread check, this also requires the utils state to be loaded.
    utils.enforceMainThreadAndLoaded(threadEnforcer)
    coroutineScope.launch(mainDispatcher) {
      val shift = withContext(fileDispatcher) { store.getCashDrawerShift(shiftId) }
      // A missing shift is reported as Empty, so this path only ever delivers Success or Empty.
      cashDrawerShiftsCallback.call(
        CashDrawerShiftsResults.of(
          shift?.let { CashDrawerShiftManager.CashDrawerShiftResult.Success(shift) } ?: Empty
        )
      )
    }
  }

  override fun closeEndedCashDrawerShift(
    drawerId: String,
    closingAmount: Money
  ) {
    threadEnforcer.confine()
    // The callback runs later on main, so the shift is closed after this method has returned.
    getCashDrawerShift(drawerId) {
      when (val result = it?.get()) {
        Empty -> TODO("RST-18212")
        Failure -> TODO("RST-18212")
        null -> TODO("RST-18212")
        is Success -> {
          val endedShift = result
          // Copies the ended shift into a builder with the closing amount, the current timestamp
          // and the CLOSED state.
          val newShift = endedShift.cashDrawerShift.newBuilder()
              .closed_cash_money(closingAmount)
              .closed_at(ISO8601Dates.now())
              .state(CashDrawerShift.State.CLOSED)
          // A blank or missing employee token is skipped, which leaves the employee list and
          // closing employee unchanged.
          employeeManagement
              .currentEmployeeToken
              ?.takeIf { token -> token.isNotBlank() }
              ?.let { closingEmployeeToken ->
                val employeeIds: MutableList<String> = ArrayList(endedShift.cashDrawerShift.employee_id)
                // The helper may append the token to the copy, and the copy then replaces the
                // builder's employee list.
                addEmployeeToShiftAuditIfUnique(employeeIds, closingEmployeeToken)
                newShift.employee_id(employeeIds)
                newShift.closing_employee_id(closingEmployeeToken)
              }
          val finalShift = newShift.build()
          analytics.logAction(RegisterActionName.CASH_MANAGEMENT_DRAWER_CLOSED_FROM_ENDED)
          // The save is launched on the file dispatcher and not awaited. The queuer call below
          // runs at once, without waiting for the save to finish.
          coroutineScope.launch(fileDispatcher) { store.saveCashDrawerShift(finalShift) }
          queuer.cashDrawerShiftClose(finalShift)
        }
      }
    }
  }

  override val cashManagementEnabledAndIsOpenShift: Boolean get() {
    return utils.cashManagementEnabledAndIsOpenShift
  }

  override val currentCashDrawerShiftId: String? get() {
    // Reads the id straight from the current builder, with none of the thread or load checks that
    // currentCashDrawerShift makes.
    return utils
      .currentCashDrawerShiftBuilder
      ?.client_cash_drawer_shift_id
  }

  override val cashManagementEnabledAndNeedsLoading: Boolean get() {
    return utils.cashManagementEnabledAndNeedsLoading
  }

  override val currentCashDrawerShiftOrEmpty: Observable<CashDrawerShiftManager.CurrentCashDrawerShiftOrEmpty> get() {
    return utils.currentCashDrawerShiftOrEmpty
  }

  override val currentCashDrawerShift: CashDrawerShift? get() {
    // Each access builds a fresh CashDrawerShift from the current builder, and returns null when
    // there is none.
    utils.enforceMainThreadAndLoaded(threadEnforcer)
    return utils
      .currentCashDrawerShiftBuilder
      ?.build()
  }

  override fun addTenderWithId(
    amount: Money,
    type: CashDrawerShiftEvent.Type,
    eventId: String
  ) {
    utils.addPaymentEventToCurrentCashDrawerShift(amount, type, eventId)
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
    // Ends the shift with default arguments; the two overloads below pass a permissions holder
    // and, last, a closing amount.
    utils.endCurrentShift()
  }

  override fun endCurrentCashDrawerShift(
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder
  ) {
    utils.endCurrentShift(cashManagementExtraPermissionsHolder = cashManagementExtraPermissionsHolder)
  }

  override fun endAndCloseCurrentCashDrawerShift(
    closingAmount: Money,
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder
  ) {
    utils.endCurrentShift(closingAmount, cashManagementExtraPermissionsHolder)
  }

  override fun emailCashDrawerShiftReport(drawerId: String, email: String) {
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

  override val bundler: Bundler get() {
    // Saved state is keyed by this class's name.
    return utils.getBundler(javaClass.name)
  }
}
