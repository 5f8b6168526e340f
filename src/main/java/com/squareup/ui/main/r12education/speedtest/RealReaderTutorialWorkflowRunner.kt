/*
 * Runs the speed test workflow for the reader tutorial and routes its results. start stores the
 * messaging flag, sets props holding the localized continue label and starts or restarts the
 * workflow. On entering a scope, the runner pushes each screen update onto the container and
 * handles outputs: Retry restarts, Cancel goes back past workflow keys, and Continue replaces the
 * top screen with the R12 education screen carrying the stored flag. Both subscriptions are
 * disposed when that scope exits.
 */
package com.squareup.ui.main.r12education.speedtest

import android.content.res.Resources
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.goBackPast
import com.squareup.container.replaceTop
import com.squareup.container.PosLayering
import com.squareup.container.WorkflowTreeKey
import com.squareup.mortar.disposeOnExit
import com.squareup.readertutorial.R
import com.squareup.speedtest.SpeedTestOutput
import com.squareup.speedtest.SpeedTestProps
import com.squareup.speedtest.SpeedTestViewBuilder
import com.squareup.speedtest.SpeedTestWorkflow
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.r12education.R12EducationScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import dagger.Lazy
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

/**
 * Manages running [SpeedTestWorkflow] workflows. See [ReaderTutorialWorkflowRunner] for details.
 */
class RealReaderTutorialWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val speedTestWorkflow: SpeedTestWorkflow,
  private val flow: Lazy<Flow>,
  private val res: Resources,
  speedTestViewFactory: SpeedTestViewBuilder
) : DynamicPropsWorkflowV2Runner<SpeedTestProps, SpeedTestOutput>(
    ReaderTutorialWorkflowRunner.NAME,
    container.nextHistory(),
    speedTestViewFactory
  ),
  ReaderTutorialWorkflowRunner {
  /**
   * Holds the flag from the latest start call so the Continue output can pass it to
   * R12EducationScreen; it stays false until start runs.
   */
  private var useUpdatingMessaging: Boolean = false
  override val workflow1: Workflow<SpeedTestProps, SpeedTestOutput, Map<PosLayering, Screen<*, *>>> =
    speedTestWorkflow

  override fun start(useUpdatingMessaging: Boolean) {
    this.useUpdatingMessaging = useUpdatingMessaging
    // Props are assigned before startOrRestart so the workflow runs with the current label.
    props = SpeedTestProps(res.getString(R.string.speed_test_continue_to_walkthrough))
    startOrRestart()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
      .subscribe({ v: List<WorkflowTreeKey> -> container.pushStack(v) })
      .disposeOnExit(newScope)

    // Retry restarts with the props already set, and Flow is resolved lazily, only when a Cancel
    // or Continue output needs navigation.
    onResult()
      .subscribe { output ->
        when (output) {
          is SpeedTestOutput.Retry -> startOrRestart()
          is SpeedTestOutput.Cancel -> flow.get().goBackPast(WorkflowTreeKey::class.java)
          is SpeedTestOutput.Continue -> flow.get().replaceTop(
              R12EducationScreen(useUpdatingMessaging)
            )
        }
      }
      .disposeOnExit(newScope)
  }
}
