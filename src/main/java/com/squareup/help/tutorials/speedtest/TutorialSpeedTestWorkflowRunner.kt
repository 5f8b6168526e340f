/*
 * Contract for the tutorial's speed-test runner. It pairs a Dagger component accessor that
 * supplies the runner with a companion lookup that finds the registered runner in a Mortar scope
 * by name.
 */
package com.squareup.help.tutorials.speedtest

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.speedtest.SpeedTestOutput
import mortar.MortarScope

public interface TutorialSpeedTestWorkflowRunner : PosWorkflowRunner<SpeedTestOutput> {
  public fun start()

  public interface ParentComponent {
    public fun tutorialSpeedTestWorkflowRunner(): TutorialSpeedTestWorkflowRunner
  }

  public companion object {
    /**
     * This must match the name the implementation registers under, which is also this interface's
     * class name.
     */
    public val NAME: String = TutorialSpeedTestWorkflowRunner::class.java.name
    public fun get(scope: MortarScope): TutorialSpeedTestWorkflowRunner =
        scope.getWorkflowRunner(NAME)
  }
}
