/*
 * Checks that StoreAndForwardPaymentService.ByteStringAdapter turns a JSON object whose data field
 * is null into a null ByteString.
 */
package com.squareup.payment.offline

import com.google.gson.JsonParser
import org.junit.Assert.assertNull
import org.junit.Test

class ByteStringAdapterTest {
  @Test fun nullDataReadsAsNull() {
    val json = JsonParser.parseString("""{"data":null}""")
    assertNull(StoreAndForwardPaymentService.ByteStringAdapter().deserialize(json, okio.ByteString::class.java, null))
  }
}
