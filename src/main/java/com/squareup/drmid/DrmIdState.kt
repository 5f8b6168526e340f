package com.squareup.drmid

/**
 * Where collecting the device's DRM id stands. Stored as a device setting, so a device whose DRM
 * system can't give an id isn't asked again on every start.
 */
enum class DrmIdState {
  /** Never tried. */
  DrmIdUninitialized,

  /** The id was read. */
  DrmIdCollected,

  /** The device has no usable DRM system, or reading the id failed. */
  DrmIdUnavailable,

  /** Collection is turned off (the feature flag). */
  DrmIdDisabled
}
