/*
 * Turns the reason for entering EMV processing into a reader action. Server auth data, a chosen
 * application or a chosen account each become one action sent through the state's payment
 * interaction, and each case is logged on the given scope. A card insertion is only logged.
 * Nothing is returned, so any state change is left to the caller.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.PaymentInteractionAction.AuthorizeWithResponseData
import com.squareup.cdx.payment.PaymentInteractionAction.ChooseAccount
import com.squareup.cdx.payment.PaymentInteractionAction.ChooseApplication
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason.AccountSelected
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason.ApplicationSelected
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason.AuthorizationReceived
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason.CardInserted
import kotlinx.coroutines.CoroutineScope
import logcat.logcat

// Forwards the EMV processing step to the reader's payment interaction.
private fun handleEmvProcessing(
  scope: CoroutineScope,
  emvReason: Reason,
  emvState: InPayment.EmvProcessing
) {
  // The scope serves only as the receiver for logging; no coroutine is launched here.
  when (emvReason) {
    is AuthorizationReceived -> {
      scope.logcat { "EMV Processing: Sending auth data to reader" }
      // asList wraps the server's auth data as a list for the authorize action.
      emvState.paymentInteraction.sendAction(
        AuthorizeWithResponseData(
          emvReason.authDataFromServer.asList()
        )
      )
    }
    is ApplicationSelected -> {
      scope.logcat {
        "EMV Processing: Applications ${emvReason.application.label} selected"
      }
      emvState.paymentInteraction.sendAction(ChooseApplication(emvReason.application))
    }
    is AccountSelected -> {
      scope.logcat {
        "EMV Processing: Account ${emvReason.accountType} selected"
      }
      emvState.paymentInteraction.sendAction(ChooseAccount(emvReason.accountType))
    }
    // This case is matched by equality rather than by type, and it sends no action to the reader.
    CardInserted -> {
      scope.logcat {
        "EMV Processing: Card was inserted"
      }
    }
  }
}
