/*
 * Fills a Phrase's app_name placeholder with the displayed app name, read from either a Res or
 * Android Resources.
 */
package com.squareup.util

import android.content.res.Resources
import com.squareup.phrase.Phrase
import com.squareup.utilities.R

fun Phrase.putAppName(res: Res): Phrase = putAppName(res.getString(R.string.app_name_displayed_in_app))

fun Phrase.putAppName(resources: Resources): Phrase = putAppName(resources.getString(R.string.app_name_displayed_in_app))

/**
 * putOptional does nothing if the pattern has no app_name key.
 */
private fun Phrase.putAppName(appName: CharSequence): Phrase = putOptional("app_name", appName)
