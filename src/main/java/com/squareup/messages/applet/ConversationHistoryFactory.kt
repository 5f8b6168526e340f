/*
 * Builds the navigation history that opens a single conversation: it pushes the bootstrap screen
 * made from the given props on top of the history that home derives from the current one, and
 * opening it requires messenger access.
 */
package com.squareup.messages.applet

import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory
import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import flow.History

class ConversationHistoryFactory(
  private val props: ConversationProps,
  private val screenFactory: ConversationBootstrapScreenFactory
) : HistoryFactory {

  override fun createHistory(
    home: Home,
    currentHistory: History?
  ): History = home.buildUpon(currentHistory)
      .push(screenFactory.getBootstrapScreen(props))
      .build()

  override fun getPermissions() = setOf(Permission.ACCESS_MESSENGER)
}
