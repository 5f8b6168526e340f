package com.squareup.moreappletworkflow

import kotlinx.coroutines.flow.Flow

/**
 * Exposes whether a row is selected.
 */
internal interface MoreAppletSelectionState {
  /**
   * This is a Flow, so selection can change; collect it to see updates.
   */
  val selected: Flow<Boolean>
}
