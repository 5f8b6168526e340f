/*
 * Values equal in amount but built differently must hash and compare as one element.
 */
package com.squareup.order.models.kmp.core

import org.junit.Assert.assertEquals
import org.junit.Test

class BigDeciTest {
  @Test fun equalValuesAreOneSetElement() {
    assertEquals(1, hashSetOf(BigDeci("2.50"), BigDeci("2.5"), BigDeci(2.5)).size)
  }
}
