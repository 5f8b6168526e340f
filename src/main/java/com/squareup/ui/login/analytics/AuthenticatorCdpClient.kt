package com.squareup.ui.login.analytics

import javax.inject.Qualifier

/** Marks the analytics client that sign-in's events go through. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticatorCdpClient
