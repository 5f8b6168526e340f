/*
 * Callback that forwards each invocation to the screen's onExit.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

private class ExitHandler(private val screen: ConfigureProfileFieldScreen) : Function0<Unit> {
  override fun invoke() {
    screen.onExit()
  }
}
