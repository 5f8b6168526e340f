package com.squareup.consent

import kotlinx.coroutines.flow.StateFlow
import mortar.Scoped

/**
 * Responsible for loading consent data and managing initialization.
 */
public interface ConsentDataInitializer : Scoped {

  /**
   * Loads consent data, optionally for the given [consentLocation].
   */
  fun loadConsentData(consentLocation: ConsentLocation? = null)

  /**
   * A StateFlow always holds a value, so callers can read the current status at once.
   */
  public val initializationStatus: StateFlow<InitializationStatus>
}
