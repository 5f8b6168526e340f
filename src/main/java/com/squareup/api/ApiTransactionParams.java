package com.squareup.api;

import java.util.Set;

/** The valid parameters of an API charge request: what it may be paid with, and how it ends. */
public final class ApiTransactionParams {
  /** The tender types the request allows; null when the request named none. */
  public final Set<ApiTenderType> tenderTypes;
  public final ApiVersion apiVersion;
  /** How long the receipt screen waits before returning to the caller, in ms; 0 for no limit. */
  public final long timeout;
  /** Whether the card payment is only authorized, to be captured later by the caller. */
  public final boolean delayCapture;

  public ApiTransactionParams(Set<ApiTenderType> tenderTypes, ApiVersion apiVersion, long timeout,
      boolean delayCapture) {
    this.tenderTypes = tenderTypes;
    this.apiVersion = apiVersion;
    this.timeout = timeout;
    this.delayCapture = delayCapture;
  }
}
