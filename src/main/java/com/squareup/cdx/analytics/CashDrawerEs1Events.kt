/*
 * Builds the ES1 events for a cash drawer connecting, disconnecting and opening, each with the
 * matching event value. Each call makes a new event, which copies the drawer's connection type,
 * maker and model as they are at that moment.
 */
package com.squareup.cdx.analytics

import com.squareup.cdx.analytics.PeripheralAnalytics.CashDrawerAnalytics
import com.squareup.cdx.analytics.events.CashDrawerEs1Event
import com.squareup.cdx.analytics.events.PeripheralEventValue

fun cashDrawerConnectedEs1Event(cashDrawer: CashDrawerAnalytics): CashDrawerEs1Event =
  CashDrawerEs1Event(PeripheralEventValue.CASH_DRAWER_CONNECTED, cashDrawer)

fun cashDrawerDisconnectedEs1Event(cashDrawer: CashDrawerAnalytics): CashDrawerEs1Event =
  CashDrawerEs1Event(PeripheralEventValue.CASH_DRAWER_DISCONNECTED, cashDrawer)

fun cashDrawerOpenedEs1Event(cashDrawer: CashDrawerAnalytics): CashDrawerEs1Event =
  CashDrawerEs1Event(PeripheralEventValue.CASH_DRAWER_OPENED, cashDrawer)
