/*
 * Declares the order entry applet operations: a selection stream, activation and selection,
 * capability checks, and building navigation histories for a mode or the favorites editor.
 */
package com.squareup.orderentry

import com.squareup.ui.main.HistoryFactory
import flow.History
import io.reactivex.Observable

interface LegacyOrderEntryAppletGateway {
  fun isSelected(): Observable<Boolean>

  fun activateApplet()

  fun selectApplet()

  fun hasOrderEntryApplet(): Boolean

  fun hasFavoritesEditor(): Boolean

  fun historyFactoryForMode(mode: LegacyOrderEntryMode): HistoryFactory

  fun historyForFavoritesEditor(currentHistory: History?): History

  fun goBackPastTicketsAsHome()

  companion object {
    const val INTENT_SCREEN_EXTRA = "REGISTER"
  }
}
