/*
 * Decides whether ECR is available: three feature flags must be on and the NFC adapter must
 * support NFC. isAvailable returns a one-time answer, and available returns a Flow that is
 * recomputed whenever a flag changes.
 */
package com.squareup.cardreaders

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.nfcutils.NfcAdapterShim
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_ECR
import com.squareup.settings.server.Features.Feature.ENABLE_READER_MODE
import com.squareup.settings.server.Features.Feature.USE_V2_CARDREADERS

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

@ContributesBinding(ActivityScope::class)
class RealEcrAvailable @Inject constructor(
  val features: Features,
  val nfcAdapter: NfcAdapterShim
) : EcrAvailable {

  /**
   * Because of &&, supportsNfc is queried only after the flag check passes.
   */
  override fun isAvailable(): Boolean =
    allEnabled(
        features,
        ENABLE_ECR,
        ENABLE_READER_MODE,
        USE_V2_CARDREADERS
    ) && nfcAdapter.supportsNfc()

  override fun available(): Flow<Boolean> {
    // Nothing is emitted until all three flag streams have emitted once. NFC support is only
    // re-read when a flag emits, so an NFC change alone produces no new value.
    return Observable.combineLatest(
        features.enabled(ENABLE_ECR),
        features.enabled(ENABLE_READER_MODE),
        features.enabled(USE_V2_CARDREADERS),
    ) { isEcrEnabled, readerModeEnabled, v2CardReadersEnabled ->
      isEcrEnabled && readerModeEnabled && v2CardReadersEnabled && nfcAdapter.supportsNfc()
    }.asFlow()
  }
}
