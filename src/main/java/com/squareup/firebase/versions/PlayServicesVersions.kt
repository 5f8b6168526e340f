package com.squareup.firebase.versions

/** The Play services versions reported with crashes: the one the app was built with and the installed one. */
interface PlayServicesVersions {
  fun getClientVersion(): String

  fun getInstalledVersion(): String
}
