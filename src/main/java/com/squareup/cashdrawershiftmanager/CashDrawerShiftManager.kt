package com.squareup.cashdrawershiftmanager

import com.squareup.cashmanagement.CashDrawerShiftCursor
import com.squareup.cashmanagement.CashDrawerShiftsCallback
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.protos.common.Money

import io.reactivex.Observable

import mortar.Scoped
import mortar.bundler.Bundler

/**
 * The main interface for opening and managing cash drawer shifts.
 *
 * State related operations are handled by the manager, such as creating a new shift
 * (start cash) and closing an existing shift (end cash).
 */
interface CashDrawerShiftManager : Scoped {

  /**
   * The current cash drawer shift, or Empty when there is none.
   */
  val currentCashDrawerShiftOrEmpty: Observable<CurrentCashDrawerShiftOrEmpty>

  /**
   * Represents "no shift" as a value instead of null, because RxJava 2 observables cannot emit
   * null.
   */
  sealed class CurrentCashDrawerShiftOrEmpty {
    object Empty : CurrentCashDrawerShiftOrEmpty()
    data class CurrentCashDrawerShift(val cashDrawerShift: CashDrawerShift) : CurrentCashDrawerShiftOrEmpty()
  }

  /** The [CashDrawerShift] that is "current". */
  val currentCashDrawerShift: CashDrawerShift?

  /**
   * ID of the [CashDrawerShift] that is "current".
   */
  val currentCashDrawerShiftId: String?

  fun enableCashManagement(enabled: Boolean)

  /** Returns true when cash management is enabled and the current shift needs loading. */
  val cashManagementEnabledAndNeedsLoading: Boolean

  /**
   * Returns true when cash management is enabled and there is an open shift.
   */
  val cashManagementEnabledAndIsOpenShift: Boolean

  /**
   * Updates the description of the current shift.
   */
  fun updateCurrentCashDrawerShiftDescription(newDescription: String)

  /**
   * Ends and closes the current open cash drawer shift with the given closing amount.
   *
   * @param closingAmount amount of money to close with.
   * @param cashManagementExtraPermissionsHolder a holder with extra permissions.
   */
  fun endAndCloseCurrentCashDrawerShift(
    closingAmount: Money,
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder
  )

  /**
   * Ends the current cash drawer shift.
   */
  fun endCurrentCashDrawerShift()

  /**
   * Ends the current cash drawer shift.
   */
  fun endCurrentCashDrawerShift(cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder)

  /**
   * Closes an ended cash drawer shift with the given closing amount.
   */
  fun closeEndedCashDrawerShift(
    drawerId: String,
    closingAmount: Money
  )

  /**
   * Creates a new cash drawer shift with an open state.
   *
   * @param startingAmount The starting cash value for the given drawer.
   */
  fun createNewOpenCashDrawerShift(startingAmount: Money): CashDrawerShift

  /**
   * Takes the shift itself, unlike the email report, which takes a drawer id.
   */
  fun printCashDrawerShiftReport(
    shift: CashDrawerShift,
    cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder
  )

  /**
   * Emails the given cash drawer shift to the specified [email] argument.
   */
  fun emailCashDrawerShiftReport(
    drawerId: String,
    email: String
  )

  /**
   * Adds a tender with the given event id to the current cash drawer shift.
   */
  fun addTenderWithId(
    amount: Money,
    type: CashDrawerShiftEvent.Type,
    eventId: String
  )

  /**
   * Add a custom paid in or out event to the current cash drawer shift.
   *
   * @param amount money amount the event increases or decreases cash amount by
   * @param type type of the event
   * @param description description of the event
   */
  fun addPaidInOutEvent(
    amount: Money,
    type: CashDrawerShiftEvent.Type,
    description: String?
  )

  /**
   * Gets a cursor of the cash drawer shifts in the given state.
   */
  fun getCashDrawerShifts(
    state: CashDrawerShift.State,
    cashDrawerShiftsCallback: CashDrawerShiftsCallback<CashDrawerShiftCursor>
  )

  /**
   * Gets the cash drawer shift with the given id.
   */
  fun getCashDrawerShift(
    shiftId: String,
    cashDrawerShiftsCallback: CashDrawerShiftsCallback<CashDrawerShiftResult>
  )

  /**
   * Loads the current cash drawer shift.
   */
  fun loadCurrentCashDrawerShift(loadedCallback: CashDrawerShiftsCallback<Void?>)

  /**
   * Gets the cash drawer shifts that are open from the remote server.
   */
  fun getOpenRemoteCashDrawerShifts(cashDrawerShiftsCallback: CashDrawerShiftsCallback<RemoteCashDrawerShiftsResult>)

  /**
   * Mortar bundler that this manager exposes for saving and restoring its state through a bundle.
   */
  val bundler: Bundler

  /**
   * Empty and Failure are separate cases, so callers can tell an absent shift from a failed
   * lookup.
   */
  sealed class CashDrawerShiftResult {
    object Empty : CashDrawerShiftResult()
    data class Success(val cashDrawerShift: CashDrawerShift) : CashDrawerShiftResult()
    object Failure : CashDrawerShiftResult()
  }

  /**
   * There is no Empty case, so no remote shifts comes back as a Success with an empty
   * remoteDrawerShifts list.
   */
  sealed class RemoteCashDrawerShiftsResult {
    data class Success(val remoteDrawerShifts: List<CashDrawerShift>) : RemoteCashDrawerShiftsResult()
    object Failure : RemoteCashDrawerShiftsResult()
  }
}
