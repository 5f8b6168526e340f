/*
 * Extensions that add a zero-amount local tender to a bill payment and capture it. Capture
 * switches to the main scheduler and blocks the caller until the result comes back.
 */
package com.squareup.compvoidcontroller

import com.squareup.payment.BillPayment
import com.squareup.payment.tender.TenderFactory
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.thread.Main
import io.reactivex.Scheduler
import io.reactivex.Single
import java.security.InvalidKeyException

fun BillPayment.addZeroAmountLocalTender(
  settings: AccountStatusSettings,
  tenderFactory: TenderFactory
) {

  // When settings allow zero-amount tenders, the replace-cash variant is used; otherwise a zero
  // cash tender is added.
  addLocalTender(
      if (settings.paymentSettings.canUseZeroAmountTender()) {
        tenderFactory.createZeroToReplaceCash()
      } else {
        tenderFactory.createZeroCash()
      }
  )
}

@Throws(InvalidKeyException::class)
fun BillPayment.captureLocalPayment(): Boolean {
  check (isLocalPayment) { "Must be local payment." }
  return capture(true)
}

fun BillPayment.capture(@Main mainScheduler: Scheduler): Boolean {
  return Single.just(this)
      .observeOn(mainScheduler)
      .map { it.captureLocalPayment() }
      .blockingGet()
}
