// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object OnTmnWriteNotifyCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Each call builds a new ObjectSerializer for the OnTmnWriteNotify singleton; it writes no
   * fields and decodes to that instance. The serial name must match the one in
   * PaymentFeatureOutputCachedSerializerDelegate.
   */
  override operator fun invoke() = ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnWriteNotify",
      PaymentFeatureOutput.OnTmnWriteNotify) as KSerializer<Any>
}
