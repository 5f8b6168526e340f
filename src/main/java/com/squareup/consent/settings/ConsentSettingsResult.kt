/*
 * The two outcomes of the consent settings flow: backing out or confirming.
 */
package com.squareup.consent.settings

sealed class ConsentSettingsResult {
  object Back : ConsentSettingsResult()
  object ConsentStatusConfirmed : ConsentSettingsResult()
}
