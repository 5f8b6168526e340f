/*
 * Adapts a screen into a plain function that runs its current onExit callback.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

internal class ConfigureProfileFieldExitAction(
  private val screen: ConfigureProfileFieldScreen
) :
  () -> Unit {
  override fun invoke() {
    screen.onExit()
  }
}
