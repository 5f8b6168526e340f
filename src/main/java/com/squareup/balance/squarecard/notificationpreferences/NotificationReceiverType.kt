/*
 * Enumerates two notification receiver types, NONE and EMAIL, with no data attached.
 */
package com.squareup.balance.squarecard.notificationpreferences

enum class NotificationReceiverType {
  NONE, EMAIL
}
