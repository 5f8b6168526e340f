/*
 * Runs the settings applet workflow inside the POS container: each rendered screen stack is pushed
 * onto the container, and a result navigates back past all of the workflow's screens.
 */
package com.squareup.ui.settings

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

@SingleIn(ActivityScope::class)
class RealSettingsAppletWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  override val workflow: SettingsAppletWorkflow,
  viewFactory: SettingsAppletViewBuilder
) : DynamicPropsWorkflowV2Runner<SettingsAppletProps, Unit>(
    SettingsAppletWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory,
    cancelAfterOneResult = true
), SettingsAppletWorkflowRunner {

  override fun start(props: SettingsAppletProps) {
    // Stop any running instance before starting again with the new props.
    stop()
    // Props are set before startOrRestart so the fresh run starts with them.
    setProps(props)
    startOrRestart()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Both subscriptions are tied to newScope and disposed when it exits, so re-entering does not
    // leave duplicate listeners pushing screens.
    onUpdateScreens()
        .subscribe(container::pushStack)
        .disposeOnExit(newScope)

    // Any result pops the container back past every screen pushed under
    // SettingsAppletWorkflowRunner.NAME.
    onResult()
        .subscribe { container.goBackPastWorkflow(SettingsAppletWorkflowRunner.NAME) }
        .disposeOnExit(newScope)
  }
}
