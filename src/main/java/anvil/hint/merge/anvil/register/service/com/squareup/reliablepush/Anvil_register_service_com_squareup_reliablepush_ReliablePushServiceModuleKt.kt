/*
 * Records through two top-level KClass properties in an anvil.hint.merge package that
 * ReliablePushServiceModule is tied to AppScope; the annotation fixes the JVM class that holds
 * them.
 */
@file:JvmName("Anvil_register_service_com_squareup_reliablepush_ReliablePushServiceModuleKt")

package anvil.hint.merge.anvil.register.service.com.squareup.reliablepush

import anvil.register.service.com.squareup.reliablepush.ReliablePushServiceModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val anvil_register_service_com_squareup_reliablepush_ReliablePushServiceModule_reference: KClass<ReliablePushServiceModule> = ReliablePushServiceModule::class

/**
 * Pairs with the reference above through the shared name prefix, so Anvil can merge the module
 * into AppScope components.
 */
val anvil_register_service_com_squareup_reliablepush_ReliablePushServiceModule_scope: KClass<AppScope> = AppScope::class
