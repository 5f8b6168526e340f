/*
 * Unchecked exception carrying the ApiErrorResult for a failed API validation, with an optional
 * preformatted description that replaces the resource text.
 */
package com.squareup.api;

import android.content.res.Resources;

final class ApiValidationException extends RuntimeException {
  /**
   * Read by subscribers to pick the error reported back for the request.
   */
  public final ApiErrorResult errorResult;
  /**
   * Null when the single-argument constructor is used, which makes getErrorDescription fall back
   * to resources.
   */
  private final String dynamicDebugDescription;

  ApiValidationException(ApiErrorResult errorResult) {
    this(errorResult, null);
  }

  ApiValidationException(ApiErrorResult errorResult, String dynamicDebugDescription) {
    this.errorResult = errorResult;
    this.dynamicDebugDescription = dynamicDebugDescription;
  }

  /** Returns the dynamic description if set, otherwise reads the error description from resources. */
  public String getErrorDescription(Resources res) {
    return dynamicDebugDescription == null ? res.getString(errorResult.errorDescriptionResourceId)
        : dynamicDebugDescription;
  }
}
