/*
 * Adds extension members to TerminalAction and its builder that convert the status string to a
 * state and back, compute the expiry instant, and read checkout options with defaults.
 */
package com.squareup.server.terminal.actions

import com.squareup.protos.connect.v2.CheckoutOptions.PaymentType
import com.squareup.protos.connect.v2.TerminalAction

import org.threeten.bp.Duration
import org.threeten.bp.Instant

/** Kotlin-ified [TerminalAction.status]. */
val TerminalAction.state: ActionState? get() = status?.let(ActionState::valueOf)

var TerminalAction.Builder.state: ActionState?
get() = status?.let(ActionState::valueOf)

set(value) {
  status = value?.name
}

/**
 * deadline_duration is ISO-8601 duration text, so "PT5M" adds 300000 ms to startInstant.
 */
fun TerminalAction.expiresAt(startInstant: Instant): Instant {
  return startInstant
      .plusMillis(Duration.parse(deadline_duration).toMillis())
}

val TerminalAction.showItemizedCart: Boolean
  get() = checkout_options?.device_options?.show_itemized_cart ?: true

/**
 * Only the four FeliCa payment types count as e-money, and absent options count as false. The when
 * has no else branch, so a new PaymentType constant fails to compile until it is placed here.
 */
val TerminalAction.isEmoneyCheckout: Boolean
  get() = when (checkout_options?.payment_type) {
    null,
    PaymentType.PAYMENT_TYPE_DO_NOT_USE,
    PaymentType.CARD_PRESENT,
    PaymentType.MANUAL_CARD_ENTRY -> false
    PaymentType.FELICA_ALL,
    PaymentType.FELICA_TRANSPORTATION_GROUP,
    PaymentType.FELICA_QUICPAY,
    PaymentType.FELICA_ID -> true
  }
