package com.squareup.notifications

import com.squareup.protos.common.Money

/** Tells the seller that payments were voided automatically. */
interface AutoVoidNotifier {
  fun notifyDanglingAuthVoidedAfterCrash(amount: Money)

  fun notifyVoidOnTimeout(amount: Money)

  fun notifyDanglingMiryo()
}
