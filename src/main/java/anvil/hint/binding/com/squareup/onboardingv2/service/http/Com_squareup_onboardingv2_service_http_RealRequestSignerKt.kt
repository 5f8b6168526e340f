/*
 * Pairs the request signer class with the scope its binding belongs to, as two top-level values
 * that Anvil reads from this package.
 */
package anvil.hint.binding.com.squareup.onboardingv2.service.http

import com.squareup.dagger.AppScope
import com.squareup.onboardingv2.service.http.RealRequestSigner
import kotlin.reflect.KClass

public val com_squareup_onboardingv2_service_http_RealRequestSigner_reference:
        KClass<RealRequestSigner> = RealRequestSigner::class

public val com_squareup_onboardingv2_service_http_RealRequestSigner_scope: KClass<AppScope> =
    AppScope::class
