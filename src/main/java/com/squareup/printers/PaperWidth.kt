package com.squareup.printers

/** The width of a printer's paper roll. */
enum class PaperWidth(val millimeters: Int) {
  MM_57(57),
  MM_76(76),
  MM_80(80),
}
