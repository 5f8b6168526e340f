package com.squareup.ordernotifications

/**
 * What the order notifications flow ended with, as its workflow outputs it.
 */
typealias OrderNotificationsResult = OrderNotificationsOutput
