/*
 * Forwards only InitializationStatus.Success, compared by equality; every other status is dropped,
 * so downstream sees successes only.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.FlowCollector

internal class SuccessfulStatusCollector(
  private val downstream: FlowCollector<InitializationStatus>
) : FlowCollector<InitializationStatus> {
  override suspend fun emit(value: InitializationStatus) {
    if (value == InitializationStatus.Success) {
      downstream.emit(value)
    }
  }
}
