package com.squareup.cardreaders

/** Whether a connected reader can take one kind of payment now, and if not, why. */
sealed class Readiness {
  object Ready : Readiness()

  sealed class NotReady : Readiness() {
    object NotConnected : NotReady()

    object InPayment : NotReady()

    object StaleDippedCard : NotReady()

    object MultipleDippedCards : NotReady()

    object Tampered : NotReady()

    data class FirmwareUpdateNotReady(val details: FirmwareUpdateReadiness.NotReady) : NotReady()

    data class SecureSessionNotReady(val details: SecureSessionReadiness.NotReady) : NotReady()
  }
}

/** A reader's readiness for each way of paying. */
data class PaymentReadiness(
  val emvDipReady: Readiness,
  val emvTapReady: Readiness,
  val swipeReady: Readiness,
  val tmnTapReady: Readiness,
  /** Whether a card sits in the reader's chip slot. */
  val cardInserted: Boolean = false
) {
  companion object {
    /** Nothing is ready: the reader is not connected. */
    val NOT_CONNECTED = PaymentReadiness(
      Readiness.NotReady.NotConnected,
      Readiness.NotReady.NotConnected,
      Readiness.NotReady.NotConnected,
      Readiness.NotReady.NotConnected
    )
  }
}
