/*
 * Turns every initialization status received into Unit, without checking which status it is.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.FlowCollector

internal class ConsentDataLoadedCollector(
  private val downstream: FlowCollector<Unit>
) : FlowCollector<InitializationStatus> {
  override suspend fun emit(value: InitializationStatus) {
    downstream.emit(Unit)
  }
}
