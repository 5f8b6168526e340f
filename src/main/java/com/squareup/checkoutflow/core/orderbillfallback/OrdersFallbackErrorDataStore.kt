/*
 * Persists two nullable instants in logged-in shared preferences as ISO-8601 strings and exposes a
 * stream that fires when either one changes. A null value maps to a deleted key, so the getters
 * tell "unset" apart from a stored time by isSet, not by the Instant.MIN default. The controller
 * reads both properties to decide fallback and writes them from its notify methods, while reset
 * clears both.
 */
package com.squareup.checkoutflow.core.orderbillfallback

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.LoggedInSettings
import io.reactivex.Observable
import javax.inject.Inject
import org.threeten.bp.Instant

/**
 * Stores [Instant]s related to checkout start and the latest server side errors.
 */
class OrdersFallbackErrorDataStore
@Inject constructor(
  @LoggedInSettings rxSharedPreferences: RxSharedPreferences
) {

  private val lastServerErrorInstantPreference: Preference<Instant>
  private val lastIncompleteCheckoutInstantPreference: Preference<Instant>

  // Emits Unit on each later write or delete of either key, carrying no value, so subscribers read
  // the properties again.
  val anyPreferencesChanged: Observable<Unit>

  init {
    // Instant.MIN would come back only from get on an unset key; the getters check isSet first and
    // return null instead.
    lastServerErrorInstantPreference = rxSharedPreferences.getObject(
        LAST_SERVER_ERROR_INSTANT_KEY,
        Instant.MIN,
        InstantPreferenceConverter
    )

    lastIncompleteCheckoutInstantPreference = rxSharedPreferences.getObject(
        LAST_INCOMPLETE_CHECKOUT_INSTANT_KEY,
        Instant.MIN,
        InstantPreferenceConverter
    )

    // skip the initial value emission, hence skip(1)
    anyPreferencesChanged =
      Observable.merge(
          lastServerErrorInstantPreference.asObservable().skip(1),
          lastIncompleteCheckoutInstantPreference.asObservable().skip(1)
      )
          .map { Unit }
  }

  var lastServerErrorInstant: Instant?
    get() = if (lastServerErrorInstantPreference.isSet) lastServerErrorInstantPreference.get() else null
    set(value) {
      if (value != null) {
        lastServerErrorInstantPreference.set(value)
      } else {
        lastServerErrorInstantPreference.delete()
      }
    }

  var lastIncompleteCheckoutInstant: Instant?
    get() = if (lastIncompleteCheckoutInstantPreference.isSet) lastIncompleteCheckoutInstantPreference.get() else null
    set(value) {
      if (value != null) {
        lastIncompleteCheckoutInstantPreference.set(value)
      } else {
        lastIncompleteCheckoutInstantPreference.delete()
      }
    }

  /**
   * Clears the fallback state by setting all the values back to null.
   */
  fun reset() {
    // Deleting rather than storing a time leaves isSet false, so both getters return null
    // afterwards.
    lastServerErrorInstantPreference.delete()
    lastIncompleteCheckoutInstantPreference.delete()
  }

  private object InstantPreferenceConverter : Preference.Converter<Instant> {
    /**
     * Instant.parse throws if the stored string is not in the ISO-8601 form that serialize writes.
     */
    override fun deserialize(serialized: String): Instant = Instant.parse(serialized)

    override fun serialize(value: Instant): String = value.toString()
  }

  companion object {
    private const val LAST_SERVER_ERROR_INSTANT_KEY = "LAST_SERVER_ERROR_INSTANT_KEY"
    private const val LAST_INCOMPLETE_CHECKOUT_INSTANT_KEY =
      "LAST_INCOMPLETE_CHECKOUT_INSTANT_KEY"
  }
}
