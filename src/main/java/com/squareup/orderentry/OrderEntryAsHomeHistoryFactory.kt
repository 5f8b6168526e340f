/*
 * Returns a history fixed at construction, ignoring the home and current history it is given.
 */
package com.squareup.orderentry

import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import flow.History

internal class OrderEntryAsHomeHistoryFactory(private val history: History) : HistoryFactory {
  override fun createHistory(
    home: Home,
    currentHistory: History?
  ) = history
}
