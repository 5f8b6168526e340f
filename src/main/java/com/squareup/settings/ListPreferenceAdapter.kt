/*
 * Converts a list of strings to and from a JSON array string, so the list can be stored as a
 * single preference value.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListPreferenceAdapter(
  private val gson: Gson
) : Preference.Converter<List<String>> {
  override fun deserialize(serialized: String): List<String> {
    // The anonymous TypeToken subclass keeps the List<String> element type that erasure would
    // otherwise lose.
    val stringList = gson.fromJson<List<String>>(serialized, object : TypeToken<List<String>>() {}.type)
    // Gson returns null for a JSON null literal, and this maps that to an empty list.
    return if (stringList == null) emptyList() else stringList
  }

  override fun serialize(value: List<String>): String {
    return gson.toJson(value, object : TypeToken<List<String>>() {}.type)
  }
}
