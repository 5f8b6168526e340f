/*
 * Holds public KClass values that tie SafetyNetRecaptchaVerifier to LoggedOutScope, the same scope
 * its bypassable counterpart declares.
 */
package anvil.hint.binding.com.squareup.captcha.impl.recaptcha

import com.squareup.captcha.impl.recaptcha.SafetyNetRecaptchaVerifier
import com.squareup.loggedout.LoggedOutScope
import kotlin.reflect.KClass

/**
 * Its name spells the class's package path with underscores.
 */
public val com_squareup_captcha_impl_recaptcha_SafetyNetRecaptchaVerifier_reference: KClass<SafetyNetRecaptchaVerifier> =
    SafetyNetRecaptchaVerifier::class

public val com_squareup_captcha_impl_recaptcha_SafetyNetRecaptchaVerifier_scope: KClass<LoggedOutScope> =
    LoggedOutScope::class
