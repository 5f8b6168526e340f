/*
 * Outputs sent to the parent: Updated when this step exits, OnRetry when the user asks to retry.
 */
package com.squareup.balance.squarecard.notificationpreferences.updating

sealed class NotificationPreferencesUpdatingOutput {
  object Updated : NotificationPreferencesUpdatingOutput()
  object OnRetry : NotificationPreferencesUpdatingOutput()
}
