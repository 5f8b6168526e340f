package com.squareup.util

/** Which build of the app this is. */
enum class BuildFlavor {
  DEVELOPMENT,
  BETA,
  RELEASE
}
