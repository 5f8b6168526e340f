package com.squareup.consent

/**
 * Values emitted by ConsentDataInitializer.getInitializationStatus.
 */
public enum class InitializationStatus {
  Initializing,
  NotAllowed,
  Success,
  Failed
}
