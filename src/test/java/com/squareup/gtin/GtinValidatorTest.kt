/*
 * Runs GtinValidator.validate on one input per outcome. Thirteen-, twelve- and eight-digit numbers
 * pass, and inner spaces are ignored. A blank input gives Empty, and a bad check digit, length or
 * character each gives its own Invalid subtype.
 */
package com.squareup.gtin

import org.junit.Assert.assertEquals
import org.junit.Test

/** A typed GTIN is checked for characters, length and its GS1 check digit, spaces aside. */
class GtinValidatorTest {
  @Test fun validatesTypedGtins() {
    assertEquals(GtinValidationResult.Valid, GtinValidator.validate("4006381333931"))
    assertEquals(GtinValidationResult.Valid, GtinValidator.validate("0360 0029 1452"))
    assertEquals(GtinValidationResult.Valid, GtinValidator.validate("96385074"))
    assertEquals(GtinValidationResult.Empty, GtinValidator.validate("  "))
    // This differs from the first valid number only in its last digit, so only the check digit can
    // fail.
    assertEquals(
      GtinValidationResult.Invalid.NonStandard, GtinValidator.validate("4006381333932")
    )
    assertEquals(GtinValidationResult.Invalid.InvalidLength, GtinValidator.validate("12345"))
    assertEquals(
      GtinValidationResult.Invalid.InvalidCharacter, GtinValidator.validate("40063813339a1")
    )
  }
}
