package com.squareup.notifications

import com.squareup.protos.common.Money

/** Tells the seller that an authorized payment of some amount will be captured automatically. */
interface AutoCaptureNotifier {
  fun show(amount: Money)
}
