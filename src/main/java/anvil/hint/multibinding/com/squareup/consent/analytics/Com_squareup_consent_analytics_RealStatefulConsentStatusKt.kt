/*
 * Pairs RealStatefulConsentStatus with AppScope, and this package repeats the class's own package
 * after the multibinding prefix.
 */
package anvil.hint.multibinding.com.squareup.consent.analytics

import com.squareup.consent.analytics.RealStatefulConsentStatus
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Internal, so it is visible only within this module.
 */
internal val com_squareup_consent_analytics_RealStatefulConsentStatus_reference: KClass<RealStatefulConsentStatus> = RealStatefulConsentStatus::class

val com_squareup_consent_analytics_RealStatefulConsentStatus_scope: KClass<AppScope> = AppScope::class
