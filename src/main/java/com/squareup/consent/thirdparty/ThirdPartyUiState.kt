package com.squareup.consent.thirdparty

import kotlinx.coroutines.flow.StateFlow

/**
 * Describes high level state of third party provider interactivity
 */
interface ThirdPartyUiState {

  /**
   * Determines if the settings is showing third party provided UI or not
   */
  val isShowing: StateFlow<Boolean>
}
