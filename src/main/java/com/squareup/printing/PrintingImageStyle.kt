package com.squareup.printing

/**
 * PrintingImageStyle is used to tell the app the constraints or different template choices one
 * has when displaying an image on a printable document.
 */
class PrintingImageStyle(
  val border: Boolean = false
)
