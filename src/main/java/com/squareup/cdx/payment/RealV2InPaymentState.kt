/*
 * Maps every state of the app-scoped RealCardreaders into InPayment or Idle. A reader counts as in
 * payment when its dip, tap or swipe readiness is NotReady.InPayment.
 */
package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.RealCardreaders
import com.squareup.cdx.payment.V2InPaymentState.V2PaymentState
import io.reactivex.Observable
import javax.inject.Inject

/** A payment is running while any reader of the V2 stack (app scoped) reports itself busy with one. */
class RealV2InPaymentState @Inject constructor(
  private val cardreaders: RealCardreaders
) : V2InPaymentState {
  /**
   * This looks at allCardreaders. Every reader state update produces an emission, even when the
   * result is unchanged.
   */
  override val v2InPaymentState: Observable<V2PaymentState>
    get() = cardreaders.cardreadersState.map { state ->
      val inPayment = state.allCardreaders.any { reader ->
        val readiness = (reader as? Cardreader.Connected)?.paymentReadiness
        // A reader that is not Connected has no readiness, so it never counts as in payment. The
        // TMN tap readiness is not examined.
        readiness != null && (
          readiness.emvDipReady == Readiness.NotReady.InPayment ||
            readiness.emvTapReady == Readiness.NotReady.InPayment ||
            readiness.swipeReady == Readiness.NotReady.InPayment
          )
      }
      // One busy reader is enough. Idle means no reader's dip, tap or swipe readiness is
      // InPayment.
      if (inPayment) V2PaymentState.InPayment else V2PaymentState.Idle
    }
}
