/*
 * Links RealTutorialSpeedTestWorkflowRunner to ActivityScope so that Anvil, reading top-level
 * values in this package, can bind it within activity-scoped components.
 */
package anvil.hint.binding.com.squareup.help.tutorials.speedtest

import com.squareup.dagger.ActivityScope
import com.squareup.help.tutorials.speedtest.RealTutorialSpeedTestWorkflowRunner
import kotlin.reflect.KClass

public val com_squareup_help_tutorials_speedtest_RealTutorialSpeedTestWorkflowRunner_reference: KClass<RealTutorialSpeedTestWorkflowRunner> =
    RealTutorialSpeedTestWorkflowRunner::class

/**
 * The scope decides which component receives the binding.
 */
public val com_squareup_help_tutorials_speedtest_RealTutorialSpeedTestWorkflowRunner_scope: KClass<ActivityScope> =
    ActivityScope::class
