/*
 * Pairs RealConsentRequestsAnalytics with AppScope as two top-level class values whose names share
 * one prefix.
 */
package anvil.hint.binding.com.squareup.consent.internalanalytics

import com.squareup.consent.internalanalytics.RealConsentRequestsAnalytics
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Internal, unlike the public scope value below.
 */
internal val com_squareup_consent_internalanalytics_RealConsentRequestsAnalytics_reference: KClass<RealConsentRequestsAnalytics> = RealConsentRequestsAnalytics::class

public val com_squareup_consent_internalanalytics_RealConsentRequestsAnalytics_scope: KClass<AppScope> = AppScope::class
