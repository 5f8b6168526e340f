package com.squareup.dagger

/**
 * The scope of one activity, kept across configuration changes. Used as a marker in [SingleIn] and [ForScope].
 */
abstract class ActivityScope private constructor()
