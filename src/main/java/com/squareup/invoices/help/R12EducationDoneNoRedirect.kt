/*
 * Implements the R12 education redirector with a redirect that does nothing.
 */
package com.squareup.invoices.help

import com.squareup.ui.help.R12EducationDoneRedirector

/** Does not reroute. */
object R12EducationDoneNoRedirect : R12EducationDoneRedirector {
  override fun redirect() { }
}
