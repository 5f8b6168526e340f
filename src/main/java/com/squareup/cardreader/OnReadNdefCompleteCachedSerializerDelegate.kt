// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object OnReadNdefCompleteCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Each call builds a new ObjectSerializer for the OnReadNdefComplete singleton; it writes no
   * fields and decodes to that instance. The serial name must match the one in
   * PaymentFeatureOutputCachedSerializerDelegate.
   */
  override operator fun invoke() = ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnReadNdefComplete",
      PaymentFeatureOutput.OnReadNdefComplete) as KSerializer<Any>
}
