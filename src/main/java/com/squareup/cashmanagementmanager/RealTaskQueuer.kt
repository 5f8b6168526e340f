/*
 * Turns each cash drawer shift operation into one queue task and adds it to the RetrofitQueue
 * marked @Tasks. Each method builds exactly one task object from its arguments and returns
 * nothing, so callers get no result or confirmation from these calls.
 */
package com.squareup.cashmanagementmanager

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.queue.Tasks
import com.squareup.queue.cashmanagement.CashDrawerShiftClose
import com.squareup.queue.cashmanagement.CashDrawerShiftCreate
import com.squareup.queue.cashmanagement.CashDrawerShiftEmail
import com.squareup.queue.cashmanagement.CashDrawerShiftEnd
import com.squareup.queue.cashmanagement.CashDrawerShiftUpdate
import com.squareup.queue.retrofit.RetrofitQueue
import javax.inject.Inject

/**
 * SingleIn gives one shared instance per logged-in scope, so every caller adds to the same queue.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealTaskQueuer @Inject constructor(
  @param:Tasks private val retrofitQueue: RetrofitQueue
) : TaskQueuer {

  override fun cashDrawerShiftCreate(newShift: CashDrawerShift) {
    retrofitQueue.add(CashDrawerShiftCreate(newShift))
  }

  override fun cashDrawerShiftEnd(shift: CashDrawerShift) {
    retrofitQueue.add(CashDrawerShiftEnd(shift))
  }

  override fun cashDrawerShiftClose(shift: CashDrawerShift) {
    retrofitQueue.add(CashDrawerShiftClose(shift))
  }

  /**
   * The four strings are passed to CashDrawerShiftEmail in the same positional order. Swapping two
   * of them at a call site would not be caught by the compiler.
   */
  override fun cashDrawerShiftEmail(
    clientKey: String,
    drawerId: String,
    userToken: String,
    email: String
  ) {
    retrofitQueue.add(
        CashDrawerShiftEmail(
            clientKey, drawerId, userToken,
            email
        )
    )
  }

  override fun cashDrawerShiftUpdate(updatedShift: CashDrawerShift) {
    retrofitQueue.add(CashDrawerShiftUpdate(updatedShift))
  }
}
