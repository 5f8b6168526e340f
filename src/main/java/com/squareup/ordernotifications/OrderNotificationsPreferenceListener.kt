/*
 * Mortar-scoped receiver that is handed each OrderNotificationsResult through its single callback.
 */
package com.squareup.ordernotifications

import mortar.Scoped

interface OrderNotificationsPreferenceListener : Scoped {

  fun onOrderNotificationsResult(result: OrderNotificationsResult)

}
