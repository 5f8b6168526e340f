/*
 * Actions reach a running payment through PaymentInteraction.sendAction. RealCardreaderPayments
 * pushes each one onto the actions stream in the payment workflow's props.
 */
package com.squareup.cdx.payment

import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentAccountType

/** What the caller asks of a running [PaymentInteraction]. */
sealed class PaymentInteractionAction {
  data class ChooseApplication(val application: EmvApplication) : PaymentInteractionAction()

  data class ChooseAccount(val account: PaymentAccountType) : PaymentInteractionAction()

  object Cancel : PaymentInteractionAction()

  /**
   * The raw bytes of the authorization response are handed to the reader as they are.
   */
  data class AuthorizeWithResponseData(val data: List<Byte>) : PaymentInteractionAction()

  data class SendTmnBytesToReader(val data: List<Byte>) : PaymentInteractionAction()

  object OnPinBypass : PaymentInteractionAction()

  /**
   * One PIN digit at a time is passed as an Int. The PIN block is sent separately with
   * SubmitPinBlock.
   */
  data class OnPinDigitEntered(val digit: Int) : PaymentInteractionAction()

  object OnPinPadReset : PaymentInteractionAction()

  object SubmitPinBlock : PaymentInteractionAction()
}
