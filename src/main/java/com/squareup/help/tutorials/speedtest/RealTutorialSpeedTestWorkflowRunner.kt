/*
 * Runs the speed-test workflow for the tutorial inside the POS container. start sets props holding
 * null and starts or restarts the workflow. Once the runner's Mortar scope is entered, each screen
 * update is pushed onto the container stack, and each workflow result either leaves the tutorial
 * or runs it again. Both subscriptions are disposed when that scope exits.
 */
package com.squareup.help.tutorials.speedtest

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.goBackPast
import com.squareup.container.PosLayering
import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.disposeOnExit
import com.squareup.speedtest.SpeedTestOutput
import com.squareup.speedtest.SpeedTestProps
import com.squareup.speedtest.SpeedTestViewBuilder
import com.squareup.speedtest.SpeedTestWorkflow
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

/**
 * Bound in ActivityScope as TutorialSpeedTestWorkflowRunner. The runner name given to the base
 * class is that interface's class name, the same value as TutorialSpeedTestWorkflowRunner.NAME,
 * which get() uses for its lookup.
 */
@ContributesBinding(ActivityScope::class, boundType = TutorialSpeedTestWorkflowRunner::class)
public class RealTutorialSpeedTestWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val speedTestWorkflow: SpeedTestWorkflow,
  private val flow: dagger.Lazy<Flow>,
  speedTestViewFactory: SpeedTestViewBuilder
) : DynamicPropsWorkflowV2Runner<SpeedTestProps, SpeedTestOutput>(
  TutorialSpeedTestWorkflowRunner::class.java.name,
  container.nextHistory(),
  speedTestViewFactory
),
    TutorialSpeedTestWorkflowRunner {
  /**
   * The injected SpeedTestWorkflow is what the base runner renders; its rendering maps each
   * layering to a screen.
   */
  override val workflow1: Workflow<SpeedTestProps, SpeedTestOutput, Map<PosLayering, Screen<*, *>>>
    get() = speedTestWorkflow

  override fun start() {
    // Props are set first so that the run startOrRestart begins uses them.
    setProps(SpeedTestProps(null))
    startOrRestart()
  }

  /**
   * Exits the tutorial when the user continues or cancels, retries when the user
   * retries.
   */
  override fun onEnterScope(newScope: MortarScope) {
    // The base runner is set up for the new scope before its screen and result streams are
    // subscribed here.
    super.onEnterScope(newScope)

    onUpdateScreens()
        .subscribe(container::pushStack)
        .disposeOnExit(newScope)

    onResult()
        .subscribe {
          // Cancel and Continue both pop the back stack past WorkflowTreeKey, leaving the
          // tutorial. Flow is lazy and is fetched only at that point. Retry restarts with the
          // props already set.
          when (it) {
            is SpeedTestOutput.Cancel, is SpeedTestOutput.Continue ->
              flow.get().goBackPast(WorkflowTreeKey::class.java)
            is SpeedTestOutput.Retry -> startOrRestart()
          }
        }
        .disposeOnExit(newScope)
  }
}
