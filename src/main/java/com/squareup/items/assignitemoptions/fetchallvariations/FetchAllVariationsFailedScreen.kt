/*
 * Carries the callbacks that the failure dialog's Retry and Cancel buttons invoke.
 */
package com.squareup.items.assignitemoptions.fetchallvariations

import com.squareup.workflow.pos.legacy.LayerRendering

data class FetchAllVariationsFailedScreen(
  val retryFetch: () -> Unit,
  val cancelFetch: () -> Unit
) : LayerRendering
