package com.squareup.orderentry

import com.squareup.applet.AppletSelection
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.main.HistoryFactory
import flow.History
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Implementation of [LegacyOrderEntryAppletGateway] for the OrderEntryApplet.
 *
 * Provides methods to interact with the OrderEntryApplet, as well as providing the
 * [HistoryFactory] used to launch the applet.
 */
sealed class RealOrderEntryAppletGateway: LegacyOrderEntryAppletGateway {
  /**
   * Supplied through the injected constructors of the two subclasses.
   */
  abstract val orderEntryApplet: OrderEntryApplet
  abstract val appletSelectionProvider: Provider<AppletSelection>

  override fun activateApplet() = orderEntryApplet.activate()

  override fun selectApplet() = orderEntryApplet.select()

  /**
   * Fetches the selection from the provider on each call. Emits true only while the selected
   * applet is an OrderEntryApplet.
   */
  override fun isSelected(): Observable<Boolean> = appletSelectionProvider.get().selectedApplet()
      .map { applet -> applet is OrderEntryApplet }

  override fun hasFavoritesEditor() = true

  override fun hasOrderEntryApplet() = true

  /**
   * With a null history the result holds only the edit favorites screen; otherwise that screen is
   * pushed on top of the existing entries.
   */
  override fun historyForFavoritesEditor(currentHistory: History?): History =
    (currentHistory?.buildUpon() ?: History.emptyBuilder())
      .push(orderEntryScreenForMode(LegacyOrderEntryMode.EDIT_FAVORITES_FROM_ITEMS_APPLET))
      .build()

  /**
   * As an expression over an enum this when must be exhaustive, so a new mode fails to compile
   * until it is mapped here.
   */
  protected fun orderEntryScreenForMode(mode: LegacyOrderEntryMode): ContainerTreeKey = when (mode) {
    LegacyOrderEntryMode.LAST_SELECTED -> OrderEntryScreen.LAST_SELECTED
    LegacyOrderEntryMode.FAVORITES -> OrderEntryScreen.FAVORITES
    LegacyOrderEntryMode.KEYPAD -> OrderEntryScreen.KEYPAD
    LegacyOrderEntryMode.EDIT_FAVORITES_FROM_ITEMS_APPLET -> OrderEntryScreen.EDIT_FAVORITES_FROM_ITEMS_APPLET
  }

  /**
   * Used when the Order Entry applet is the home applet. Histories are built with
   * [OrderEntryAsHomeHistoryFactory].
   */
  class AsHomeApplet @Inject constructor(
    override val orderEntryApplet: OrderEntryApplet,
    override val appletSelectionProvider: Provider<AppletSelection>
  ) : RealOrderEntryAppletGateway() {
    /**
     * Wraps a single-screen history in the home history factory instead of the simple one used by
     * the non-home variant.
     */
    override fun historyFactoryForMode(mode: LegacyOrderEntryMode): HistoryFactory =
        OrderEntryAsHomeHistoryFactory(
            History.single(orderEntryScreenForMode(mode))
        )

    /**
     * Does nothing in this variant.
     */
    override fun goBackPastTicketsAsHome() {
    }
  }

  /**
   * Used when the Order Entry applet is not the home applet. Histories are built with a simple
   * [HistoryFactory].
   */
  class AsNonHomeApplet @Inject constructor(
    override val orderEntryApplet: OrderEntryApplet,
    override val appletSelectionProvider: Provider<AppletSelection>
  ) : RealOrderEntryAppletGateway() {
    override fun historyFactoryForMode(mode: LegacyOrderEntryMode): HistoryFactory =
        HistoryFactory.Simple(History.single(orderEntryScreenForMode(mode)))

    /**
     * Does nothing here either, matching the home variant.
     */
    override fun goBackPastTicketsAsHome() {
    }
  }
}
