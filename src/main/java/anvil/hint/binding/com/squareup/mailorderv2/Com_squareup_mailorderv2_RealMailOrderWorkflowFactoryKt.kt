/*
 * Records RealMailOrderWorkflowFactory as a binding in ActivityScope, next to the view builder's
 * entry in the same package.
 */
@file:JvmName("Com_squareup_mailorderv2_RealMailOrderWorkflowFactoryKt")

package anvil.hint.binding.com.squareup.mailorderv2

import com.squareup.dagger.ActivityScope
import com.squareup.mailorderv2.RealMailOrderWorkflowFactory
import kotlin.reflect.KClass

public val com_squareup_mailorderv2_RealMailOrderWorkflowFactory_reference: KClass<RealMailOrderWorkflowFactory> =
    RealMailOrderWorkflowFactory::class

/**
 * ActivityScope, matching the scope of the mail order view builder.
 */
public val com_squareup_mailorderv2_RealMailOrderWorkflowFactory_scope: KClass<ActivityScope> = ActivityScope::class
