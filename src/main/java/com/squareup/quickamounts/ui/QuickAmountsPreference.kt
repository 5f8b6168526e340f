package com.squareup.quickamounts.ui

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.gson.SimpleGson
import com.squareup.quickamounts.QuickAmounts
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.getGsonScalar
import javax.inject.Inject

/** Stores the last Quick Amounts used */
class QuickAmountsPreference @Inject constructor(
    @LoggedInSettings preferences: RxSharedPreferences,
    @SimpleGson gson: Gson
) : Preference<QuickAmounts> by preferences.getGsonScalar(
    key = "last-quick-amounts",
    gson = gson,
    defaultValue = QuickAmounts.EMPTY
)
