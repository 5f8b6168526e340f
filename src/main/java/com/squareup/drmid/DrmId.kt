package com.squareup.drmid

/** The device's DRM id. */
interface DrmId {
  /** The id as hex, or null while it isn't collected (collection off, not read yet, unavailable). */
  val drmId: String?
}
