package com.squareup.receiptnumbergenerator

import android.app.Application
import android.content.Context
import com.squareup.user.UserToken
import javax.inject.Inject

/**
 * The receipt number prefix and next index of one unit, kept in shared preferences named after the
 * unit token, so they survive restarts and each unit counts on its own.
 */
class UnitScopedReceiptNumberStore @Inject constructor(
  application: Application,
  @UserToken unitToken: String
) {
  private val preferences =
    application.getSharedPreferences("receipt-numbers-$unitToken", Context.MODE_PRIVATE)

  var prefix: String?
    get() = preferences.getString(KEY_PREFIX, null)
    set(value) {
      preferences.edit().putString(KEY_PREFIX, value).apply()
    }

  var index: Int
    get() = preferences.getInt(KEY_INDEX, RealLocalReceiptNumberGenerator.INITIAL_INDEX)
    set(value) {
      preferences.edit().putInt(KEY_INDEX, value).apply()
    }

  private companion object {
    const val KEY_PREFIX = "prefix"
    const val KEY_INDEX = "index"
  }
}
