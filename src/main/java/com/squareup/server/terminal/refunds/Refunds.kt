/*
 * Extensions on the TerminalRefund proto that convert its string status to and from the
 * RefundState enum, derive an expiry instant, and copy a refund into a REFUND-typed TerminalAction
 * whose refund_options carry the refund-specific fields. The shared fields are copied across
 * unchanged.
 */
package com.squareup.server.terminal.refunds

import com.squareup.protos.connect.v2.RefundOptions
import com.squareup.protos.connect.v2.TerminalAction
import com.squareup.protos.connect.v2.TerminalRefund
import com.squareup.util.Times
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * A null status gives null; any other text must match an enum constant name exactly, or valueOf
 * throws IllegalArgumentException.
 */
val TerminalRefund.state: RefundState?
  get() = status?.let { s -> RefundState.valueOf(s) }

var TerminalRefund.Builder.state: RefundState?
  get() = status?.let { s -> RefundState.valueOf(s) }
  set(value) {
    // Stores the constant's name, so the getter reads back the same enum, and null clears the
    // status.
    status = value?.let { s -> s.name }
  }

/**
 * Computes the time when this refund will expire.
 */
val TerminalRefund.expires_at: Instant
  get() {
    // created_at is read as an ISO-8601 timestamp string.
    val createdAt = DateTimeUtils.toInstant(Times.parseIso8601Date(this.created_at))
    // deadline_duration must be ISO-8601 duration text such as "PT5M", or Duration.parse throws.
    val duration = Duration.parse(deadline_duration)
    // For example, 10:00:00Z plus PT5M gives 10:05:00Z. Going through millis drops any
    // sub-millisecond part of the duration.
    return createdAt.plusMillis(duration.toMillis())
  }

/** Converts a refund to a [TerminalAction]. */
fun TerminalRefund.toAction() = TerminalAction(
    refund_options = RefundOptions(
        refund_id = refund_id,
        payment_id = payment_id,
        card_details = card_details,
        order_id = order_id,
        amount_money = amount_money,
        cnp_refund_options = card,
        reason = reason,
        reference_id_deprecated = reference_id_deprecated,
        note_deprecated = note_deprecated,
    ),
    id = id,
    app_id = app_id,
    session_id = session_id,
    autocomplete_session = autocomplete_session,
    status = status,
    cancel_reason = cancel_reason,
    created_at = created_at,
    updated_at = updated_at,
    deadline_duration = deadline_duration,
    location_id = location_id,
    metadata = metadata,
    type = TerminalAction.ActionType.REFUND,
)
