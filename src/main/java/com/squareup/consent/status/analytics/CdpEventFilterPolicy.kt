package com.squareup.consent.status.analytics

import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.EventFilterPolicy

/** Decides, from the user's consent, which CDP messages may be sent. */
interface CdpEventFilterPolicy : EventFilterPolicy<CdpMessage>
