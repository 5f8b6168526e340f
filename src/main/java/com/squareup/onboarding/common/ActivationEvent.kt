package com.squareup.onboarding.common

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged once the merchant's account is activated to take payments. */
class ActivationEvent : EventStreamEvent(EventStream.Name.ACTION, "Onboarding: Merchant Activated")
