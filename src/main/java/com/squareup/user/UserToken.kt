package com.squareup.user

import javax.inject.Qualifier

/** The token of the signed-in user. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserToken
