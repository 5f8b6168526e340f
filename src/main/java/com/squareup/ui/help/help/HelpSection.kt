/*
 * Defines the help section and its list entry. Visibility comes from Access, the first screen
 * depends on whether Jedi help is enabled, and the entry's value text follows the messages badge
 * count.
 */
package com.squareup.ui.help.help

import com.squareup.analytics.RegisterTapName
import com.squareup.applet.help.R
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.help.messages.MessagesVisibility
import com.squareup.jedi.JediHelpSettings
import com.squareup.jedi.JediWorkflowProps
import com.squareup.settings.server.Features
import com.squareup.ui.help.AbstractHelpSection
import com.squareup.ui.help.HelpAppletSectionsListEntry
import com.squareup.ui.help.jedi.workflow.HelpJediBootstrapScreen
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/**
 * One instance per activity scope, so every ListEntry injected there shares this section.
 */
@SingleIn(ActivityScope::class)
class HelpSection @Inject constructor(
  private val jediHelpSettings: JediHelpSettings,
  private val features: Features
) : AbstractHelpSection(Access(features)) {

  /**
   * Reads isJediEnabled on each call, so a change in that setting affects the next screen
   * returned.
   */
  override fun getInitialScreen(): ContainerTreeKey =
    if (jediHelpSettings.isJediEnabled) HelpJediBootstrapScreen(JediWorkflowProps())
    else HelpScreen.INSTANCE
  override fun tapName(): RegisterTapName = RegisterTapName.SUPPORT_HELP

  class ListEntry @Inject constructor(
    section: HelpSection,
    res: Res,
    private val messagesVisibility: MessagesVisibility
  ) : HelpAppletSectionsListEntry(section, R.string.help, res) {
    /**
     * Maps each badge count: 3 gives the localized new_word string, while 0 or less gives an empty
     * string.
     */
    override fun getValueTextObservable(): Observable<String> = badgeCount().map {
      if (it > 0) res.getString(com.squareup.help.R.string.new_word) else ""
    }
    override fun badgeCount(): Observable<Int> = messagesVisibility.badgeCount()
  }
}
