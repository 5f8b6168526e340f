// Stand-in for the Telescope library's Lens (not served by Maven Central): what a TelescopeLayout
// hands each screenshot it takes.
package com.mattprecious.telescope;

import java.io.File;

public abstract class Lens {
  /** Called on the main thread with the PNG file of a screenshot just taken. */
  public abstract void onCapture(File screenshot);
}
