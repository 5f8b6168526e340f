package com.squareup.consent

import javax.inject.Qualifier

/** Qualifies the stored flag of whether the user has answered the consent banner. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConsentBannerInteractionStatus
