/*
 * Turns sign-up settings into one JSON string with Gson, and back again.
 */
package com.squareup.crm.settings.customersignup.persistence

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.crm.models.customersignup.CustomerSignupSettings

/** Keeps [CustomerSignupSettings] in a preference as JSON. */
class CustomerSignupSettingsConverter(
  private val gson: Gson = Gson()
) : Preference.Converter<CustomerSignupSettings> {
  /**
   * Gson gives null when the string holds no JSON value, so default settings stand in rather than
   * null.
   */
  override fun deserialize(serialized: String): CustomerSignupSettings =
    gson.fromJson(serialized, CustomerSignupSettings::class.java) ?: CustomerSignupSettings()

  override fun serialize(value: CustomerSignupSettings): String = gson.toJson(value)
}
