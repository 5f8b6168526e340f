package com.squareup.applet

import io.reactivex.Observable

/** The applet that is selected in the main activity. */
interface AppletSelection {
  /** The selected applet, each change once. */
  fun selectedApplet(): Observable<Applet>

  /** Every selection of an applet, repeats included. */
  fun selectedAppletUnfiltered(): Observable<Applet>
}
