/*
 * Extension helpers that build typed RxSharedPreferences entries for enums, enum sets and
 * Gson-encoded values by passing each key and default to getObject with a matching adapter, plus a
 * bridge that exposes any Preference as a StateFlow. The reified overloads only capture the enum
 * class and forward to the versions that take a Class. AsStateFlow reads value and replayCache
 * straight from the preference on each access, while collection follows the preference's
 * observable converted to a coroutine Flow.
 */
@file:JvmName("Preferences")

package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.asFlow

inline fun <reified T : Enum<T>> RxSharedPreferences.getEnum(
  key: String,
  defaultValue: T
): Preference<T> {
  return getEnum(key, defaultValue, T::class.java)
}

inline fun <reified T : Enum<T>> RxSharedPreferences.getEnumSet(
  key: String,
  defaultValue: Set<T>
): Preference<Set<T>> {
  return getEnumSet(key, defaultValue, T::class.java)
}

fun <T : Enum<T>> RxSharedPreferences.getEnumSet(
  key: String,
  defaultValue: Set<T>,
  type: Class<T>
): Preference<Set<T>> {
  // Enum sets are stored through an EnumSetPreferenceAdapter built for the given enum class.
  return getObject(key, defaultValue, EnumSetPreferenceAdapter(type))
}

/**
 * Takes a TypeToken so that generic types such as lists keep their type arguments for Gson, which
 * defaultValue::class.java in getGsonScalar would lose.
 */
fun <T : Any> RxSharedPreferences.getGsonGeneric(
  key: String,
  gson: Gson,
  defaultValue: T,
  typeToken: TypeToken<T>
) = getObject(key, defaultValue, GsonPreferenceAdapter(gson, typeToken.type, defaultValue))

/** Returns a preference for persisting GSON-serializable scalars in a preference file. */
fun <T : Any> RxSharedPreferences.getGsonScalar(
  key: String,
  gson: Gson,
  defaultValue: T
) = getObject(key, defaultValue, GsonPreferenceAdapter(gson, defaultValue::class.java, defaultValue))

//region SharedPreferences instance utilities
/**
 * Returns a mutable copy of the map held by this preference.
 */
fun <K : Any, V : Any, M : Map<K, V>> Preference<M>.toMutableMap() = get().toMutableMap()
//endregion

fun <T : Any> Preference<T>.asStateFlow(): StateFlow<T> = AsStateFlow(this)

private class AsStateFlow<T : Any>(
  private val preference: Preference<T>
) : StateFlow<T>, Flow<T> by preference.asObservable().asFlow() {

  // Read from the preference on every access, so it reflects the stored value rather than the last
  // emitted one.
  override val value: T
    get() = preference.get()

  override val replayCache: List<T>
    get() = listOf(preference.get())

  // A StateFlow never completes: once the preference's stream ends, wait to be cancelled.
  override suspend fun collect(collector: FlowCollector<T>): Nothing {
    preference.asObservable().asFlow().collect(collector)
    awaitCancellation()
  }
}
