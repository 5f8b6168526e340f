/*
 * Turns every Boolean received, true or false, into a bare Unit downstream.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.FlowCollector

internal class BannerConfirmedCollector(
  private val downstream: FlowCollector<Unit>
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    downstream.emit(Unit)
  }
}
