package com.squareup.applet

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowBodyKey
import com.squareup.container.WorkflowMasterKey
import com.squareup.container.toList
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import flow.History

/**
 * An applet whose home screens are the workflow keys of a single runner. Falls back to the
 * bootstrap key when the history holds none of them.
 *
 * @param workflowRunnerServiceName      the service name of the associated runner.
 * @param bootstrapKey                   key that bootstraps self to start a new runner instance
 */
abstract class WorkflowApplet(
  private val workflowRunnerServiceName: String,
  private val bootstrapKey: () -> BackStackedBootstrapTreeKey,
  container: Lazy<PosContainer>,
  appletEntryPoint: AppletEntryPoint? = null
) : HistoryFactoryApplet(container, appletEntryPoint) {

  /**
   * A getter, so bootstrapKey runs again and builds a new list each time the fallback is used.
   */
  private val defaultHomeScreens: List<ContainerTreeKey> get() = listOf(bootstrapKey())

  public override fun getHomeScreens(currentHistory: History?): List<ContainerTreeKey> {
    // With no history there is nothing to match, so start from the bootstrap key.
    if (currentHistory == null) return defaultHomeScreens

    // Keeps the workflow body and master keys whose runner name matches this applet. If none
    // match, it falls back to the bootstrap key.
    return currentHistory.buildUpon().toList()
        .filter {
          when (it) {
            is WorkflowBodyKey -> it.runnerServiceName == workflowRunnerServiceName
            is WorkflowMasterKey -> it.runnerServiceName == workflowRunnerServiceName
            else -> false
          }
        }
        .takeIf { it.isNotEmpty() }
        ?: defaultHomeScreens
  }
}
