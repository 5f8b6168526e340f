/*
 * Extension members on TerminalCheckout and its builder convert the status string to a checkout
 * state, compute expiry, map the cancel reason into CancelReason, and classify e-money payments.
 * toAction copies a checkout into a TerminalAction of type CHECKOUT. The action extensions on that
 * result give the same expiry, itemized-cart and e-money answers as the ones here, because the
 * fields they read are copied unchanged.
 */
package com.squareup.server.terminal.checkouts

import com.squareup.protos.connect.v2.ActionCancelReason
import com.squareup.protos.connect.v2.CheckoutOptions
import com.squareup.protos.connect.v2.CheckoutOptions.PaymentType
import com.squareup.protos.connect.v2.TerminalAction
import com.squareup.protos.connect.v2.TerminalCheckout
import com.squareup.protos.connect.v2.TerminalDeviceCheckoutOptions

import org.threeten.bp.Duration
import org.threeten.bp.Instant

/** Kotlin convenience property that converts the [status] to [CheckoutState]. */
var TerminalCheckout.Builder.state: CheckoutState?
  get() = status?.let(CheckoutState::valueOf)
  set(value) {
    status = value?.name
  }

val TerminalCheckout.state: CheckoutState? get() = status?.let(CheckoutState::valueOf)

/**
 * A missing device_options or an unset flag means the cart is shown.
 */
val TerminalCheckout.showItemizedCart: Boolean
  get() = device_options?.show_itemized_cart ?: true

/**
 * Uses the same ISO-8601 parse as for actions: "PT30S" gives startInstant plus 30000 ms.
 */
fun TerminalCheckout.expiresAt(startInstant: Instant): Instant {
  return startInstant
      .plusMillis(Duration.parse(deadline_duration).toMillis())
}

/**
 * A missing cancel_reason and the DO_NOT_USE placeholder both map to null, so callers cannot tell
 * them apart. Every other reason maps to the constant of the same name.
 */
fun TerminalCheckout.toCancelReason(): CancelReason? {
  return when (cancel_reason) {
    null -> null
    ActionCancelReason.TIMED_OUT -> CancelReason.TIMED_OUT
    ActionCancelReason.SELLER_CANCELED -> CancelReason.SELLER_CANCELED
    ActionCancelReason.BUYER_CANCELED -> CancelReason.BUYER_CANCELED
    ActionCancelReason.UNSUPPORTED -> CancelReason.UNSUPPORTED
    ActionCancelReason.ACTION_CANCEL_REASON_DO_NOT_USE -> null
  }
}

/**
 * Uses the same classification as TerminalAction.isEmoneyCheckout, but reads payment_type straight
 * from the checkout.
 */
val TerminalCheckout.isEmoneyCheckout: Boolean
  get() = when (payment_type) {
    null,
    PaymentType.PAYMENT_TYPE_DO_NOT_USE,
    PaymentType.CARD_PRESENT,
    PaymentType.MANUAL_CARD_ENTRY -> false
    PaymentType.FELICA_ALL,
    PaymentType.FELICA_TRANSPORTATION_GROUP,
    PaymentType.FELICA_QUICPAY,
    PaymentType.FELICA_ID -> true
  }

/**
 * Action-level fields are copied to the top level, device_id is lifted out of device_options, and
 * the remaining checkout fields go into checkout_options. A device_options object is always built,
 * with every field null when the checkout has none. A null show_itemized_cart still reads as true
 * through the action extension.
 */
fun TerminalCheckout.toAction(): TerminalAction {
  return TerminalAction(
      id = id,
      device_id = device_options?.device_id,
      deadline_duration = deadline_duration,
      session_id = session_id,
      autocomplete_session = autocomplete_session,
      location_id = location_id,
      status = status,
      cancel_reason = cancel_reason,
      created_at = created_at,
      updated_at = updated_at,
      app_id = app_id,
      metadata = metadata,
      type = TerminalAction.ActionType.CHECKOUT,
      checkout_options = CheckoutOptions(
          type = type,
          amount_money = amount_money,
          app_fee_money = app_fee_money,
          reference_id = reference_id,
          note = note,
          order_id = order_id,
          allowed_payment_methods = allowed_payment_methods,
          customer_id = customer_id,
          payment_options = payment_options,
          device_options = TerminalDeviceCheckoutOptions(
              display_digital_receipt = device_options?.display_digital_receipt,
              print_receipt = device_options?.print_receipt,
              skip_receipt_screen = device_options?.skip_receipt_screen,
              collect_signature = device_options?.collect_signature,
              tip_settings = device_options?.tip_settings,
              loyalty_settings = device_options?.loyalty_settings,
              allow_split_payment = device_options?.allow_split_payment,
              show_itemized_cart = device_options?.show_itemized_cart
          ),
          deadline = deadline,
          required_input = required_input,
          payment_ids = payment_ids,
          owner_token = owner_token,
          target_token = target_token,
          payment_type = payment_type,
          auxiliary_info = auxiliary_info,
          revenue_association_tags = revenue_association_tags,
          team_member_id = team_member_id,
          cancel_reason_deprecated = cancel_reason_deprecated,
      )
  )
}
