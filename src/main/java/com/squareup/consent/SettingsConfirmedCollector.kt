/*
 * Maps any received value, whatever its type, to a single Unit downstream.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsConfirmedCollector(
  private val downstream: FlowCollector<Unit>
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    downstream.emit(Unit)
  }
}
