/*
 * Hints to Anvil that ShippingLabelsServiceModule goes into LoggedInScope components, using paired
 * top-level KClass properties under a fixed JVM class name.
 */
@file:JvmName("Anvil_register_service_telleno_ShippingLabelsServiceModuleKt")

package anvil.hint.merge.anvil.register.service.telleno

import anvil.register.service.telleno.ShippingLabelsServiceModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val anvil_register_service_telleno_ShippingLabelsServiceModule_reference: KClass<ShippingLabelsServiceModule> = ShippingLabelsServiceModule::class

/**
 * The value spans two lines, but it is still one scope property, matched to the reference by its
 * name.
 */
val anvil_register_service_telleno_ShippingLabelsServiceModule_scope: KClass<LoggedInScope> =
    LoggedInScope::class
