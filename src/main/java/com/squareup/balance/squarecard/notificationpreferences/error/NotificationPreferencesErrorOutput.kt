/*
 * Two payload-free results, back and retry, each a singleton object.
 */
package com.squareup.balance.squarecard.notificationpreferences.error

internal sealed class NotificationPreferencesErrorOutput {
  object OnBack : NotificationPreferencesErrorOutput()
  object OnRetry : NotificationPreferencesErrorOutput()
}
