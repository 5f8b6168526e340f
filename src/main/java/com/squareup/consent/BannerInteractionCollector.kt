/*
 * Passes only true values downstream; false values are dropped, so downstream never sees false.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.FlowCollector

internal class BannerInteractionCollector(
  private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) {
      downstream.emit(value)
    }
  }
}
