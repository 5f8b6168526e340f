/*
 * Pairs ReleasePaymentSignatureServiceModule with AppScope through two KClass constants named with
 * one shared prefix.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.signature.services

import com.squareup.checkoutflow.core.signature.services.ReleasePaymentSignatureServiceModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Internal, so only code in the same module can read it, while its scope partner below is public.
 */
internal val com_squareup_checkoutflow_core_signature_services_ReleasePaymentSignatureServiceModule_reference:
    KClass<ReleasePaymentSignatureServiceModule> = ReleasePaymentSignatureServiceModule::class

val com_squareup_checkoutflow_core_signature_services_ReleasePaymentSignatureServiceModule_scope:
    KClass<AppScope> = AppScope::class
