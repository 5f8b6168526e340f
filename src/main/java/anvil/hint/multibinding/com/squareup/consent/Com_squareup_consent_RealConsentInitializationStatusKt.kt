/*
 * Pairs RealConsentInitializationStatus with AppScope through two public KClass constants that
 * share one name prefix.
 */
package anvil.hint.multibinding.com.squareup.consent

import com.squareup.consent.RealConsentInitializationStatus
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Public, so any module can read it.
 */
val com_squareup_consent_RealConsentInitializationStatus_reference: KClass<RealConsentInitializationStatus> = RealConsentInitializationStatus::class

val com_squareup_consent_RealConsentInitializationStatus_scope: KClass<AppScope> = AppScope::class
