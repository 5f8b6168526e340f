package com.squareup.consent.status

import kotlinx.coroutines.flow.Flow

/** Whether the user consents to each [ConsentCategory]. */
interface ConsentStatus {
  /** Emits whether the user consents to [category], and again each time that changes. */
  fun hasConsent(category: ConsentCategory): Flow<Boolean>
}
