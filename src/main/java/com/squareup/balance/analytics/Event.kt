/*
 * Carries an event record: a required action and applet, plus optional details.
 */
package com.squareup.balance.analytics

/**
 * As a data class it compares by value; optional fields left unset are null.
 */
data class Event(
  val action: Action,
  val applet: String,
  val feature: String? = null,
  val page: String? = null,
  val target: String? = null
)
