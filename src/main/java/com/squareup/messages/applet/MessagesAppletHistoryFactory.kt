/*
 * Builds the navigation history for the Messages applet by pushing a bootstrap screen for the
 * given props on top of the history that home derives from the current one; opening it requires
 * messenger access.
 */
package com.squareup.messages.applet

import com.squareup.messages.applet.legacy.MessagesAppletBootstrapScreen
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import flow.History

class MessagesAppletHistoryFactory(
  private val props: MessagesAppletProps
) : HistoryFactory {

  override fun createHistory(
    home: Home,
    currentHistory: History?
  ): History = home.buildUpon(currentHistory)
      .push(MessagesAppletBootstrapScreen(props))
      .build()

  override fun getPermissions() = setOf(Permission.ACCESS_MESSENGER)
}
