package com.squareup.dagger

/**
 * The application's scope: one per process, outliving every activity. Used as a marker in [SingleIn] and [ForScope].
 */
abstract class AppScope private constructor()
