/*
 * Pairs FcmModule with AppScope through a _reference value and a _scope value that share one name
 * prefix.
 */
package anvil.hint.merge.com.squareup.firebase.fcm

import com.squareup.dagger.AppScope
import com.squareup.firebase.fcm.FcmModule
import kotlin.reflect.KClass

val com_squareup_firebase_fcm_FcmModule_reference: KClass<FcmModule> = FcmModule::class

val com_squareup_firebase_fcm_FcmModule_scope: KClass<AppScope> = AppScope::class
