// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies a standalone serializer for the PlayFailureTone singleton nested under PlayTone,
 * created anew per invoke.
 */
internal object EcrFeatureOutputPlayTonePlayFailureToneSerializerDelegate : Function0<KSerializer<Any>>
    {
  /**
   * The serial name includes the PlayTone segment, matching the sealed list entry; decoding
   * returns the one PlayFailureTone instance.
   */
  public final override fun invoke(): KSerializer<Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlayFailureTone", ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlayFailureTone) as KSerializer<Any>
}
