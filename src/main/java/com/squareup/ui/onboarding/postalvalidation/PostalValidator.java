/*
 * Pre-checks a postal code, returning a ValidationError, or null if it passes.
 */
package com.squareup.ui.onboarding.postalvalidation;

import com.squareup.ui.onboarding.ValidationError;

public interface PostalValidator {
  /**
   * Accepts every input by returning null.
   */
  static final PostalValidator NONE = (postalCode, postalID) -> null;

  ValidationError precheck(String postalCode, int postalID);
}
