package com.squareup.ui.help

/** Where the app goes when the reader education flow is done. */
interface R12EducationDoneRedirector {
  fun redirect()
}
