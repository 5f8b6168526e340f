package com.squareup.mortar

/**
 * Answers for the services that the app's context provides, so that an activity can provide them
 * too; null for a name it doesn't know.
 */
interface AppServiceProvider {
  fun getSystemService(name: String): Any?
}
