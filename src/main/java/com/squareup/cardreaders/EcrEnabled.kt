package com.squareup.cardreaders

import javax.inject.Qualifier

/** The device setting that switches the phone's own NFC reader (ECR) on. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EcrEnabled
