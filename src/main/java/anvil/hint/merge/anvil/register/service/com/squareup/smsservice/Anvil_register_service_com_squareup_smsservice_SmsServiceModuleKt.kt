/*
 * Records for Anvil merging that SmsServiceModule belongs to ActivityScope, as a pair of top-level
 * KClass properties with a pinned JVM class name.
 */
@file:JvmName("Anvil_register_service_com_squareup_smsservice_SmsServiceModuleKt")

package anvil.hint.merge.anvil.register.service.com.squareup.smsservice

import anvil.register.service.com.squareup.smsservice.SmsServiceModule
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val anvil_register_service_com_squareup_smsservice_SmsServiceModule_reference: KClass<SmsServiceModule> = SmsServiceModule::class

/**
 * ActivityScope here, while the other hints shown name AppScope or LoggedInScope.
 */
val anvil_register_service_com_squareup_smsservice_SmsServiceModule_scope: KClass<ActivityScope> = ActivityScope::class
