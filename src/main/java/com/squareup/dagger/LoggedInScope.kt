package com.squareup.dagger

/**
 * The scope of a signed-in session: made at sign in, destroyed at sign out. Used as a marker in [SingleIn] and [ForScope].
 */
abstract class LoggedInScope private constructor()
