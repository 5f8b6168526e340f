/*
 * Pairs RealMessageBarWorkflow with ActivityScope through two public KClass constants that share
 * one name prefix.
 */
package anvil.hint.binding.com.squareup.messagebar.v2.workflow

import com.squareup.dagger.ActivityScope
import com.squareup.messagebar.v2.workflow.RealMessageBarWorkflow
import kotlin.reflect.KClass

public val com_squareup_messagebar_v2_workflow_RealMessageBarWorkflow_reference:
    KClass<RealMessageBarWorkflow> = RealMessageBarWorkflow::class

/**
 * Shares its package with the registry pair, which names AppScope instead.
 */
public val com_squareup_messagebar_v2_workflow_RealMessageBarWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
