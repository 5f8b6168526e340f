package com.squareup.checkoutapplet

import com.squareup.applet.HistoryFactoryApplet
import com.squareup.ui.main.PosContainer
import dagger.Lazy

/** The checkout applet; [CheckoutAppletScopeRunner] selects it when its scope is entered. */
abstract class CheckoutApplet(container: Lazy<PosContainer>) : HistoryFactoryApplet(container)
