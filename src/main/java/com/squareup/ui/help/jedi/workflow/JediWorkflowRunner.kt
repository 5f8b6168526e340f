/*
 * Activity-singleton runner for JediWorkflow inside the POS container. startNewWorkflow finds it
 * by NAME in a Mortar scope, sets props and then calls ensureWorkflow. Once the runner enters a
 * scope, each screen update is pushed onto the container stack, and each output becomes navigation
 * or a browser launch. Both subscriptions are bound to the entered scope.
 */
package com.squareup.ui.help.jedi.workflow

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.jedi.JediWorkflow
import com.squareup.jedi.JediWorkflowOutput
import com.squareup.jedi.JediWorkflowProps
import com.squareup.jedi.JediWorkflowViewBuilder
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.util.BrowserLauncher
import javax.inject.Inject
import mortar.MortarScope

@SingleIn(ActivityScope::class)
class JediWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  override val workflow1: JediWorkflow,
  private val browserLauncher: BrowserLauncher,
  viewFactory: JediWorkflowViewBuilder
) : DynamicPropsWorkflowV2Runner<JediWorkflowProps, JediWorkflowOutput>(
    NAME,
    container.nextHistory(),
    viewFactory
) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope) { newTop ->
      container.pushStack(newTop)
    }

    // GoBackFromJedi goes back past HelpJediWorkflowScope rather than popping a single screen,
    // while GoToLink opens the link in a browser.
    onResult().subscribeWith(newScope) { result ->
      when (result) {
        is JediWorkflowOutput.GoBackFromJedi -> container.goBackPast(HelpJediWorkflowScope::class.java)
        is JediWorkflowOutput.GoToLink -> browserLauncher.launchBrowser(result.link)
      }
    }
  }

  companion object {
    /**
     * This is the simple class name. It is passed to the superclass, and startNewWorkflow looks
     * the runner up under the same value, so the two must match.
     */
    val NAME = JediWorkflowRunner::class.java.simpleName

    fun startNewWorkflow(
      scope: MortarScope,
      startArgs: JediWorkflowProps
    ) {
      (scope.getWorkflowRunner(NAME) as JediWorkflowRunner).apply {
        setProps(startArgs)
        ensureWorkflow()
      }
    }
  }
}
