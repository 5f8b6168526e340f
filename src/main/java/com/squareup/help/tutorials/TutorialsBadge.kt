/*
 * Exposes the logged-in settings integer stored under HELP_TUTORIALS_COUNT_KEY as a
 * Preference<Int>, delegating every member to that preference.
 */
package com.squareup.help.tutorials

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.LoggedInSettings
import javax.inject.Inject

class TutorialsBadge @Inject constructor(
  @LoggedInSettings preferences: RxSharedPreferences
) : Preference<Int> by preferences.getInteger("HELP_TUTORIALS_COUNT_KEY")
