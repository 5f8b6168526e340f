/*
 * Each implementation here builds a Validator chain; callers test for HasErrors.
 */
package com.squareup.onboardingv2.internal

internal interface Field {
  fun validate(): ValidationResult
}
