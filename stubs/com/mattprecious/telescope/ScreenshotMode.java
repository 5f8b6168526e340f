// Stand-in for the Telescope library's ScreenshotMode (not served by Maven Central): what a
// TelescopeLayout draws into its screenshot.
package com.mattprecious.telescope;

public enum ScreenshotMode {
  /** The whole window: the root view that holds the layout. */
  CANVAS,
  /** The layout alone. */
  LAYOUT
}
