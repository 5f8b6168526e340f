/*
 * Pairs RealMultipassSessionValidator with LoggedInScope, a different scope from the device-id
 * updater in this package, as two public top-level KClass constants sharing a name prefix.
 */
package anvil.hint.multibinding.com.squareup.api.multipassauth

import com.squareup.api.multipassauth.RealMultipassSessionValidator
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_api_multipassauth_RealMultipassSessionValidator_reference:
        KClass<RealMultipassSessionValidator> = RealMultipassSessionValidator::class

public val com_squareup_api_multipassauth_RealMultipassSessionValidator_scope:
        KClass<LoggedInScope> = LoggedInScope::class
