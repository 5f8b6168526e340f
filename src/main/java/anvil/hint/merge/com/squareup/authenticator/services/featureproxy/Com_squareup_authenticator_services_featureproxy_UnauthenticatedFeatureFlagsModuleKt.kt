/*
 * Records for Anvil merging that UnauthenticatedFeatureFlagsModule belongs to AppScope, as paired
 * top-level KClass properties under a pinned JVM class name.
 */
@file:JvmName("Com_squareup_authenticator_services_featureproxy_UnauthenticatedFeatureFlagsModuleKt")

package anvil.hint.merge.com.squareup.authenticator.services.featureproxy

import com.squareup.authenticator.services.featureproxy.UnauthenticatedFeatureFlagsModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_authenticator_services_featureproxy_UnauthenticatedFeatureFlagsModule_reference: KClass<UnauthenticatedFeatureFlagsModule> = UnauthenticatedFeatureFlagsModule::class

/**
 * AppScope here, while the loggedin authentication modules that follow name LoggedInScope.
 */
val com_squareup_authenticator_services_featureproxy_UnauthenticatedFeatureFlagsModule_scope: KClass<AppScope> = AppScope::class
