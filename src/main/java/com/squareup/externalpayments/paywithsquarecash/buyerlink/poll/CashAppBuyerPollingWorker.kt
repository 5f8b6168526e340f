package com.squareup.externalpayments.paywithsquarecash.buyerlink.poll

import com.squareup.workflow1.LifecycleWorker

/**
 * Polls for the buyer's Cash App payment while the tender screen runs it: [onStarted] when the
 * screen starts running it, [onStopped] when it stops. It emits nothing.
 */
abstract class CashAppBuyerPollingWorker : LifecycleWorker()
