package com.squareup.consent

import com.squareup.consent.status.ConsentCategory
import kotlinx.coroutines.flow.StateFlow
import mortar.Scoped

/**
 * Provides information about a user's current consent status.
 */
interface ConsentCategoryStatusProvider : Scoped {
  /**
   * [StateFlow] which emits a [Boolean] representing the current consent status
   * of the current user for a [ConsentCategory].
   */
  fun hasConsentForCategory(category: ConsentCategory): StateFlow<Boolean>
}
