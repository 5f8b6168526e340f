package com.squareup.cashmanagementmanager

import com.squareup.protos.client.cashdrawers.CashDrawerShift

/** Queues the cash drawer shift requests for the server; they run later from the task queue. */
interface TaskQueuer {
  fun cashDrawerShiftCreate(newShift: CashDrawerShift)

  fun cashDrawerShiftEnd(shift: CashDrawerShift)

  fun cashDrawerShiftClose(shift: CashDrawerShift)

  fun cashDrawerShiftEmail(
    clientKey: String,
    drawerId: String,
    userToken: String,
    email: String
  )

  fun cashDrawerShiftUpdate(updatedShift: CashDrawerShift)
}
