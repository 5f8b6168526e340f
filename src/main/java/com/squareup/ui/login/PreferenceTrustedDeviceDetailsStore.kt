/*
 * Persists trusted device details in one preference, as a map from person token to details. A save
 * adds or replaces the entry for its person token. Reading the active map drops entries that are
 * no longer unexpired and writes the filtered map back, so each read also prunes storage.
 */
package com.squareup.ui.login

import androidx.annotation.VisibleForTesting
import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.protos.multipass.common.TrustedDeviceDetails
import com.squareup.settings.AllTrustedDeviceDetails
import javax.inject.Inject

/**
 * Stores trusted device details keyed by person token, dropping expired entries on read.
 */
@ContributesBinding(AppScope::class)
internal class PreferenceTrustedDeviceDetailsStore @Inject constructor(
  @AllTrustedDeviceDetails private val deviceDetailsSetting: Preference<Map<String, TrustedDeviceDetails>>
) : TrustedDeviceDetailsStore {

  private var personTokenToDeviceDetails: Map<String, TrustedDeviceDetails>
    get() = deviceDetailsSetting.get()
    set(value) = deviceDetailsSetting.set(value.toMutableMap())

  override fun activeTrustedDeviceDetails(): Map<String, TrustedDeviceDetails> =
    activeTrustedDeviceDetails(System.currentTimeMillis())

  override fun saveTrustedDeviceDetails(details: TrustedDeviceDetails) {
    // The += builds a new map with this entry, and the setter stores it. A later save for the same
    // person token overwrites the earlier one.
    personTokenToDeviceDetails += (details.person_token to details)
  }

  @VisibleForTesting
  internal fun activeTrustedDeviceDetails(nowMillis: Long): Map<String, TrustedDeviceDetails> {
    // An entry with expiry 1000 is kept at nowMillis 999 and dropped at 1000. Every stored entry
    // needs a non-null expiry, or this throws.
    val activeMap = personTokenToDeviceDetails.filterValues { it.expiry!! - nowMillis > 0 }
    personTokenToDeviceDetails = activeMap
    return activeMap
  }
}
