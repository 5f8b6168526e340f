package com.squareup.consent

/**
 * Values emitted by ConsentDataInitializer.initializationStatus.
 */
public enum class InitializationStatus {
  Initializing,
  NotAllowed,
  Success,
  Failed
}
