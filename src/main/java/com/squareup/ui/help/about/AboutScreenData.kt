/*
 * Immutable About screen values; a null optional version leaves its row unrevealed by
 * AboutCoordinator.
 */
package com.squareup.ui.help.about

data class AboutScreenData(
  val appVersionString: String,
  val spocVersionString: String? = null,
  val ntepVersionString: String? = null,
  val secureCashRegisterVersionString: String? = null
)
