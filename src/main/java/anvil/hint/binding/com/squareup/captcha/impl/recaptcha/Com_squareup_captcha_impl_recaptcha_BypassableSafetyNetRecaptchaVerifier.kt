/*
 * Pairs BypassableSafetyNetRecaptchaVerifier with LoggedOutScope through two public KClass values
 * whose names spell its package path with underscores.
 */
package anvil.hint.binding.com.squareup.captcha.impl.recaptcha

import com.squareup.captcha.impl.recaptcha.BypassableSafetyNetRecaptchaVerifier
import com.squareup.loggedout.LoggedOutScope
import kotlin.reflect.KClass

public val com_squareup_captcha_impl_recaptcha_BypassableSafetyNetRecaptchaVerifier_reference: KClass<BypassableSafetyNetRecaptchaVerifier> =
    BypassableSafetyNetRecaptchaVerifier::class

/**
 * This value has the same prefix as the reference value but ends in _scope instead.
 */
public val com_squareup_captcha_impl_recaptcha_BypassableSafetyNetRecaptchaVerifier_scope: KClass<LoggedOutScope> =
    LoggedOutScope::class
