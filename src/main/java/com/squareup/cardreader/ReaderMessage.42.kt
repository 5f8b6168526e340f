package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /**
   * Base class for all events that the CardReader can send to the application.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    /**
     * Base class for all events that the payment feature can send to the application.
     */
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      /**
       * Raw swipe data passed through together with the description of the swiped card.
       */
      @Serializable
      data class OnSwipePassthrough(
        val data: List<Byte>,
        val cardDescription: CardDescription
      ) : PaymentFeatureOutput() {
        /**
         * The empty companion gives companion extension functions a receiver, so they can be
         * called on the class name.
         */
        companion object
      }

      /**
       * A Reader Message indicating a buyer's card includes a buyer name string in the EMV data.
       */
      @Serializable
      data class OnCardholderNameReceived(
        val cardDescription: CardDescription
      ) : PaymentFeatureOutput() {
        /**
         * Same as above: the empty companion gives extensions a receiver.
         */
        companion object
      }
    }
  }
}
