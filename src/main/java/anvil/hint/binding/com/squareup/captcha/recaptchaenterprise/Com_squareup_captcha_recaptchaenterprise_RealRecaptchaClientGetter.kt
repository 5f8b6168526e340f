/*
 * Ties RealRecaptchaClientGetter to LoggedOutScope through two public KClass values, one for the
 * class and one for its scope.
 */
package anvil.hint.binding.com.squareup.captcha.recaptchaenterprise

import com.squareup.captcha.recaptchaenterprise.RealRecaptchaClientGetter
import com.squareup.loggedout.LoggedOutScope
import kotlin.reflect.KClass

public val com_squareup_captcha_recaptchaenterprise_RealRecaptchaClientGetter_reference: KClass<RealRecaptchaClientGetter> =
    RealRecaptchaClientGetter::class

/**
 * This is the scope half of the pair.
 */
public val com_squareup_captcha_recaptchaenterprise_RealRecaptchaClientGetter_scope: KClass<LoggedOutScope> =
    LoggedOutScope::class
