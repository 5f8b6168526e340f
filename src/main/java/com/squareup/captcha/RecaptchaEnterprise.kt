package com.squareup.captcha

import javax.inject.Qualifier

/** Marks the captcha verifier that uses reCAPTCHA Enterprise. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RecaptchaEnterprise
