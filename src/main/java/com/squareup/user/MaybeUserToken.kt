package com.squareup.user

import javax.inject.Qualifier

/** The signed-in user's token, or null while no one is signed in. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MaybeUserToken
