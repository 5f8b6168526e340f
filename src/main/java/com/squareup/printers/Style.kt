package com.squareup.printers

/** How a run of text is printed on an impact printer. */
enum class Style {
  BOLD,
  RED,
  UNDERLINE,
}
