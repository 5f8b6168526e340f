/*
 * Pairs OrderHubAppletWorkflowModule with ActivityScope through two top-level KClass constants
 * that share one name prefix.
 */
package anvil.hint.merge.com.squareup.ui.orderhub

import com.squareup.dagger.ActivityScope
import com.squareup.ui.orderhub.OrderHubAppletWorkflowModule
import kotlin.reflect.KClass

/**
 * Internal, unlike the public scope constant below, so this reference is visible only within the
 * same Kotlin module.
 */
internal val com_squareup_ui_orderhub_OrderHubAppletWorkflowModule_reference: KClass<OrderHubAppletWorkflowModule> =
    OrderHubAppletWorkflowModule::class

public val com_squareup_ui_orderhub_OrderHubAppletWorkflowModule_scope: KClass<ActivityScope> =
    ActivityScope::class
