/*
 * Sends SystemFeatureV2 its initialize message and then one feature flag. It records every
 * SystemFeatureOutput the feature passes back and expects exactly one FeatureFlagsSuccess. The
 * StandInCardReader serves as the native interface, and the session pointer comes from that same
 * reader.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.InitializeSystemFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.SetFeatureFlags
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t
import com.squareup.cardreader.lcr.StandInCardReader
import org.junit.Assert.assertEquals
import org.junit.Test

/** The V2 system feature, as POS sees its outputs. */
class SystemFeatureV2Test {
  private val reader = StandInCardReader()
  private val session = reader.cardreader_initialize(null, null, Any())
  private val sent = mutableListOf<SystemFeatureOutput>()
  private val feature = SystemFeatureV2(
    { sent += it },
    object : CardreaderPointerProvider {
      override fun cardreaderPointer(): SWIGTYPE_p_cr_cardreader_t = session
    },
    reader
  )

  @Test fun featureFlagsResultReachesPosOnce() {
    feature.handleMessage(InitializeSystemFeature, Unit)
    // One flag named some_flag, set to true. The whole list is compared, so a repeated
    // FeatureFlagsSuccess or any other output fails the test.
    feature.handleMessage(SetFeatureFlags(listOf(ReaderFeatureFlag("some_flag", true))), Unit)

    assertEquals(listOf<SystemFeatureOutput>(FeatureFlagsSuccess), sent)
  }
}
