package com.squareup.consent.status

import kotlinx.coroutines.flow.StateFlow

/** Whether the consent data has finished loading, so that consent answers are final. */
interface ConsentInitializationStatus {
  val initializationComplete: StateFlow<Boolean>
}
