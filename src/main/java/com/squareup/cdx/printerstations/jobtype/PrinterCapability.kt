package com.squareup.cdx.printerstations.jobtype

/** What a printer can print, as the job types ask of it. */
enum class PrinterCapability {
  /** Prints images (bitmaps), so any layout. */
  Raster,

  /** Prints lines of text only. */
  Text,
}
