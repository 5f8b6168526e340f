/*
 * Records PushPaymentServiceReleaseModule with AppScope as two top-level KClass values whose names
 * are the class's full dotted name, with underscores for dots, plus _reference or _scope.
 */
package anvil.hint.merge.com.squareup.externalpayments.paywithsquarecash

import com.squareup.dagger.AppScope
import com.squareup.externalpayments.paywithsquarecash.PushPaymentServiceReleaseModule
import kotlin.reflect.KClass

val com_squareup_externalpayments_paywithsquarecash_PushPaymentServiceReleaseModule_reference:
  KClass<PushPaymentServiceReleaseModule> = PushPaymentServiceReleaseModule::class

val com_squareup_externalpayments_paywithsquarecash_PushPaymentServiceReleaseModule_scope:
  KClass<AppScope> = AppScope::class
