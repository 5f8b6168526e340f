package com.squareup.analytics.impl;

/**
 * Skeleton for generated resource IDs.
 */
public final class R {
  private R() {
  }
}
