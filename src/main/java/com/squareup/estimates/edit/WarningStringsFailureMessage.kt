/*
 * Builds failure message parts from the status of a save draft response.
 */
package com.squareup.estimates.edit

import com.squareup.protos.client.estimate.SaveDraftEstimateResponse
import com.squareup.receiving.FailureMessage

internal val WarningStringsFailureMessage = { r: SaveDraftEstimateResponse ->
  FailureMessage.Parts(r.status)
}
