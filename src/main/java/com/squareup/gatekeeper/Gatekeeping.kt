package com.squareup.gatekeeper

import kotlinx.coroutines.flow.Flow

/** Tells the gatekeepers when to check again whether they must show. */
interface Gatekeeping {
  val onUpdateGatekeepers: Flow<UpdateGatekeepers>

  /** One request to check again. */
  object UpdateGatekeepers
}
