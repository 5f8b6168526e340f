package com.squareup.navigationbarapplets

/** What the workflow of an applet tells the navigation bar. */
sealed class AppletOutput {
  /** The applet was closed. */
  object AppletClosed : AppletOutput()
}
