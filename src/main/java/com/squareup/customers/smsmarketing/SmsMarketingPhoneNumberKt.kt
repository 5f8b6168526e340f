/*
 * Maps between subscription invitations, SmsMarketingPhoneNumber and the Subscriber proto.
 */
package com.squareup.customers.smsmarketing

import com.squareup.protos.postoffice.sms.Subscriber
import com.squareup.protos.postoffice.sms.SubscriptionInvitation

/**
 * Gives None when the subscriber is missing or either checked phone field is null; otherwise only
 * phone_id is kept, as a FromBackend token.
 */
fun SubscriptionInvitation.toSmsMarketingPhoneNumber() =
  when (subscriber?.phone_id == null || subscriber?.obfuscated_phone_number == null) {
    true -> SmsMarketingPhoneNumber.None
    false -> SmsMarketingPhoneNumber.FromBackend(subscriber.phone_id)
  }

/**
 * PlainText fills phone_number and FromBackend fills phone_id; None has no Subscriber.
 */
val SmsMarketingPhoneNumber.subscriber: Subscriber?
  get() = when (this) {
    is SmsMarketingPhoneNumber.PlainText -> Subscriber.Builder().phone_number(this.rawValue).build()
    is SmsMarketingPhoneNumber.FromBackend -> Subscriber.Builder().phone_id(this.tokenValue).build()
    is SmsMarketingPhoneNumber.None -> null
  }
