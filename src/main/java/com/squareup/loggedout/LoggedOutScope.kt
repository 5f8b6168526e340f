package com.squareup.loggedout

/**
 * The logged-out part of the app (sign in, account creation, the landing screens): a marker in
 * [com.squareup.dagger.SingleIn], [com.squareup.dagger.ForScope] and the contributed bindings.
 */
abstract class LoggedOutScope private constructor()
