/*
 * Ties the profiles workflow runner class to the activity scope with a reference constant and a
 * scope constant that share one name prefix.
 */
package anvil.hint.multibinding.com.squareup.crm.settings.configureprofiles

import com.squareup.crm.settings.configureprofiles.RealConfigureProfilesWorkflowRunnerBuildIn
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Public, unlike the internal references in some other hints here, so other modules can read it.
 */
public val com_squareup_crm_settings_configureprofiles_RealConfigureProfilesWorkflowRunnerBuildIn_reference: KClass<RealConfigureProfilesWorkflowRunnerBuildIn> =
    RealConfigureProfilesWorkflowRunnerBuildIn::class

/**
 * The value is the scope's class literal, not an instance.
 */
public val com_squareup_crm_settings_configureprofiles_RealConfigureProfilesWorkflowRunnerBuildIn_scope: KClass<ActivityScope> =
    ActivityScope::class
