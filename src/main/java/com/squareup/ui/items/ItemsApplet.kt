package com.squareup.ui.items

import com.squareup.applet.HistoryFactoryApplet
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import dagger.Lazy

/** The items applet: the item library, with a way to open straight on its services section. */
abstract class ItemsApplet(container: Lazy<PosContainer>) : HistoryFactoryApplet(container), Home {
  abstract fun activateServicesSection()
}
