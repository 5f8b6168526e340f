/*
 * Implements LegacyOrderEntryAppletGateway for when no order entry applet is present. Capability
 * checks answer false, and the selection stream never emits. selectApplet and
 * goBackPastTicketsAsHome do nothing. Calls that must activate the applet or return a history
 * throw UnsupportedOperationException.
 */
package com.squareup.orderentry

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.HistoryFactory
import flow.History
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoOrderEntryAppletGateway @Inject constructor(): LegacyOrderEntryAppletGateway {
  override fun activateApplet() {
    appletNotAvailable()
  }

  override fun isSelected(): Observable<Boolean> = Observable.never()

  override fun historyFactoryForMode(mode: LegacyOrderEntryMode):
      HistoryFactory = appletNotAvailable()

  override fun historyForFavoritesEditor(currentHistory: History?): History {
    return appletNotAvailable()
  }

  override fun goBackPastTicketsAsHome() {}

  override fun hasFavoritesEditor() = false
  override fun hasOrderEntryApplet() = false

  override fun selectApplet() {}

  /**
   * Returning Nothing lets this throwing call serve as the body of a method with any return type.
   */
  private fun appletNotAvailable(): Nothing {
    throw UnsupportedOperationException("Order Entry Applet is unavailable")
  }
}
