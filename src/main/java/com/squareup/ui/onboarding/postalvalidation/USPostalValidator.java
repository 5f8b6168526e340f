/*
 * Accepts a US postal code by its length alone; digits and hyphen placement are not checked.
 */
package com.squareup.ui.onboarding.postalvalidation;

import com.squareup.banklinking.R;
import com.squareup.ui.onboarding.ValidationError;

public class USPostalValidator implements PostalValidator {
  private static final int US_POSTAL_CODE_LENGTH = 5;
  private static final int US_POSTAL_CODE_EXT_LENGTH = 10;

  @Override public ValidationError precheck(String postalCode, int postalID) {
    // Only lengths 5 and 10 pass: "94103" gives 0, while "9410" (length 4) gets the
    // invalid_postal_code message.
    int validationErrorID =
        postalCode.length() != US_POSTAL_CODE_LENGTH
            && postalCode.length() != US_POSTAL_CODE_EXT_LENGTH
            ? com.squareup.onboardingv1legacy.impl.R.string.invalid_postal_code
            : 0;
    if (validationErrorID != 0) {
      // The postalID passed in is carried into the error.
      return new ValidationError(R.string.missing_required_info_field, validationErrorID, postalID);
    }
    return null;
  }
}
