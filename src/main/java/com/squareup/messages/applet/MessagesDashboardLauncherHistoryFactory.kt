/*
 * Builds the history for the dashboard launcher by pushing its bootstrap screen, made for the
 * given destination, on top of the history that home derives from the current one; opening it
 * requires messenger access.
 */
package com.squareup.messages.applet

import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherBootstrapScreen
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherDestination
import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import flow.History

class MessagesDashboardLauncherHistoryFactory(
  private val destination: MessagesDashboardLauncherDestination
) : HistoryFactory {

  override fun createHistory(
    home: Home,
    currentHistory: History?
  ): History = home.buildUpon(currentHistory)
      .push(MessagesDashboardLauncherBootstrapScreen(destination))
      .build()

  override fun getPermissions() = setOf(Permission.ACCESS_MESSENGER)
}
