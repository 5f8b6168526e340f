/*
 * Base for a history-backed applet that must also provide its list of sections.
 */
package com.squareup.support.applet

import com.squareup.applet.AppletSectionsList
import com.squareup.applet.HistoryFactoryApplet
import com.squareup.ui.main.PosContainer
import dagger.Lazy

abstract class HelpApplet(
  container: Lazy<PosContainer>
) : HistoryFactoryApplet(container) {

  /**
   * Each subclass supplies its own sections list.
   */
  abstract val sections: AppletSectionsList
}
