package com.squareup.user

import javax.inject.Qualifier

/** The id of the signed-in user. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserId
