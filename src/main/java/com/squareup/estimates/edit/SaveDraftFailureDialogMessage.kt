/*
 * Turns a save draft response into failure message parts taken from its status.
 */
package com.squareup.estimates.edit

import com.squareup.protos.client.estimate.SaveDraftEstimateResponse
import com.squareup.receiving.FailureMessage

internal val SaveDraftFailureDialogMessage = { r: SaveDraftEstimateResponse ->
  FailureMessage.Parts(r.status)
}
