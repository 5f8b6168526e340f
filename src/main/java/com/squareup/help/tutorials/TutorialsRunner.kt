/*
 * Bridges a tap on a tutorials entry to that entry's own action, after logging the tap under the
 * content's tap name.
 */
package com.squareup.help.tutorials

import com.squareup.analytics.Analytics
import com.squareup.help.BaseHelpRunner
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.ui.help.HelpAppletContent
import flow.Flow
import javax.inject.Inject

class TutorialsRunner @Inject constructor(
  flow: Flow,
  containerConfig: RootContainerConfiguration,
  private val analytics: Analytics
) : BaseHelpRunner(flow, containerConfig) {
  fun tutorialsContentClicked(content: HelpAppletContent) {
    // Logged first, so the tap is recorded even if onClick throws.
    analytics.logTap(content.registerTapName)
    content.onClick()
  }
}
