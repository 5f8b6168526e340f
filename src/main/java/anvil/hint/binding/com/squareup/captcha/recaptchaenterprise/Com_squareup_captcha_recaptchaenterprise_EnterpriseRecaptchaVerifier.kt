/*
 * Links EnterpriseRecaptchaVerifier to LoggedOutScope through a pair of public KClass values that
 * share one name prefix.
 */
package anvil.hint.binding.com.squareup.captcha.recaptchaenterprise

import com.squareup.captcha.recaptchaenterprise.EnterpriseRecaptchaVerifier
import com.squareup.loggedout.LoggedOutScope
import kotlin.reflect.KClass

public val com_squareup_captcha_recaptchaenterprise_EnterpriseRecaptchaVerifier_reference: KClass<EnterpriseRecaptchaVerifier> =
    EnterpriseRecaptchaVerifier::class

/**
 * LoggedOutScope here matches the scope paired with both SafetyNet verifiers.
 */
public val com_squareup_captcha_recaptchaenterprise_EnterpriseRecaptchaVerifier_scope: KClass<LoggedOutScope> =
    LoggedOutScope::class
