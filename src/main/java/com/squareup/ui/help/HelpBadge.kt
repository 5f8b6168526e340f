/*
 * Defines a Mortar-scoped source of Help badge counts. Its NoHelpBadge variant ignores scope
 * callbacks, but any call to count, newTutorials or refresh throws UnsupportedOperationException.
 */
package com.squareup.ui.help

import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

interface HelpBadge : Scoped {
  fun count(): Observable<Int>

  /**
   * Returns an [Observable] emitting the number of new tutorials.
   */
  fun newTutorials(): Observable<Int>

  fun refresh()

  class NoHelpBadge @Inject constructor() : HelpBadge {
    // Declared as returning Nothing because the body always throws.
    override fun refresh(): Nothing {
      throw UnsupportedOperationException()
    }

    override fun count(): Observable<Int> {
      throw UnsupportedOperationException()
    }

    override fun onEnterScope(scope: MortarScope) {}

    override fun onExitScope() {}

    override fun newTutorials(): Observable<Int> {
      throw UnsupportedOperationException()
    }
  }
}
