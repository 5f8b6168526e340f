package com.squareup.authenticator.locationswitching

import com.squareup.common.authenticator.locationswitching.impl.R
import com.squareup.ui.model.resources.ResourceString

/**
 * There is one message for each fetch phase: first the location list, then the selected location's
 * session.
 */
private val fetchingLocationsMessage = ResourceString(
  R.string.locationswitching_fetching_locations_message
)
private val fetchingSessionMessage = ResourceString(
  R.string.locationswitching_fetching_session_message
)
