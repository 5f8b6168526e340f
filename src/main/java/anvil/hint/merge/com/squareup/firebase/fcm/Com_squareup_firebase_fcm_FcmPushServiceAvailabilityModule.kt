/*
 * Pairs FcmPushServiceAvailabilityModule with AppScope, in the same package as the FcmModule pair.
 */
package anvil.hint.merge.com.squareup.firebase.fcm

import com.squareup.dagger.AppScope
import com.squareup.firebase.fcm.FcmPushServiceAvailabilityModule
import kotlin.reflect.KClass

/**
 * The full-name prefix keeps these top-level names apart from the FcmModule ones, as Kotlin
 * requires within one package.
 */
val com_squareup_firebase_fcm_FcmPushServiceAvailabilityModule_reference:
  KClass<FcmPushServiceAvailabilityModule> = FcmPushServiceAvailabilityModule::class

val com_squareup_firebase_fcm_FcmPushServiceAvailabilityModule_scope: KClass<AppScope> = AppScope::class
