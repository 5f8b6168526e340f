/*
 * Turns a Terminal checkout into a TerminalAction with toAction, encodes it and decodes it again,
 * then checks the device, type, amount, derived state and e-money flags on the decoded copy. It
 * also checks that the checkout's cancel reason maps to the local CancelReason.
 */
package com.squareup.server.terminal.checkouts

import com.squareup.protos.connect.v2.ActionCancelReason
import com.squareup.protos.connect.v2.CheckoutOptions.PaymentType
import com.squareup.protos.connect.v2.TerminalAction
import com.squareup.protos.connect.v2.TerminalCheckout
import com.squareup.protos.connect.v2.TerminalDeviceCheckoutOptions
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money
import com.squareup.server.terminal.actions.isEmoneyCheckout
import com.squareup.server.terminal.actions.showItemizedCart
import com.squareup.server.terminal.actions.state
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckoutsTest {
  @Test fun aCheckoutBecomesACheckoutActionThatKeepsItsDeviceAndPaymentThroughTheWire() {
    val checkout = TerminalCheckout(
      id = "c-1", status = "PENDING", cancel_reason = ActionCancelReason.TIMED_OUT,
      amount_money = Money(amount = 500, currency = Currency.JPY), payment_type = PaymentType.FELICA_ID,
      device_options = TerminalDeviceCheckoutOptions(device_id = "d-1")
    )
    // The checks run on the decoded action, so every field they read must be set by toAction and
    // must survive the Wire encoding.
    val action = TerminalAction.ADAPTER.decode(checkout.toAction().encode())

    assertEquals(CancelReason.TIMED_OUT, checkout.toCancelReason())
    assertEquals("d-1", action.device_id)
    assertEquals(TerminalAction.ActionType.CHECKOUT, action.type)
    assertEquals(checkout.amount_money, action.checkout_options!!.amount_money)
    // The checkout's PENDING status string is read back as the PENDING ActionState through the
    // state extension.
    assertEquals(com.squareup.server.terminal.actions.ActionState.PENDING, action.state)
    // The checkout's payment type is FELICA_ID, and this is what isEmoneyCheckout is expected to
    // report on. Both properties are read from the round-tripped action.
    assertTrue(action.isEmoneyCheckout && action.showItemizedCart)
  }
}
