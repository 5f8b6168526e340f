package com.squareup.user

import javax.inject.Qualifier

/** The directory holding the signed-in user's files. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserDirectory
