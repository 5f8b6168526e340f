package com.squareup.util

/** Facts about this build of the app. */
interface PosBuild {
  val gitSha: String
  val rikerVersion: String
  val sdkSuffix: String
  val registerVersionCode: Int
  val registerVersionName: String
  val buildFlavor: BuildFlavor

  /** When the build was made, in milliseconds since the epoch. */
  val buildTimestamp: Long
}
