package com.squareup.consent

import kotlinx.coroutines.flow.Flow

/**
 * Provides whether consent settings should be shown.
 */
public interface ConsentSettingsStatus {
  /**
   * A plain Flow rather than a StateFlow, so collectors may wait for a first value.
   */
  public val shouldShowConsentSettings: Flow<Boolean>
}
