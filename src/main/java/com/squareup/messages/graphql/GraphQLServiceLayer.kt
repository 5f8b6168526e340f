/*
 * Declares suspending operations against a GraphQL backend, each keyed by a customer token. Two
 * queries take millisecond start and end bounds and return lists. A mutation creates a coupon and
 * returns it as utterance metadata.
 */
package com.squareup.messages.graphql

import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.messenger.v2.Utterance

interface GraphQLServiceLayer {

  suspend fun queryDialogueFeedback(
    customerToken: String,
    lastCommentStartAtMillis: Long,
    lastCommentEndAtMillis: Long
  ): List<DialogueFeedback>

  suspend fun queryAppointmentReservations(
    customerToken: String,
    occurrenceStartAtMillis: Long,
    occurrenceEndAtMillis: Long
  ): List<AppointmentReservation>

  suspend fun createCoupon(
    customerToken: String,
    amount: Money? = null,
    percentage: Int? = null,
    expirationMillis: Long? = null
  ): Utterance.Metadata.Coupon
}
