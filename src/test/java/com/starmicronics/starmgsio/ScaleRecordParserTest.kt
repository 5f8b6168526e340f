package com.starmicronics.starmgsio

import org.junit.Assert.assertEquals
import org.junit.Test

/** Records from the scale come 26 bytes each, one after another in a read. */
class ScaleRecordParserTest {
  private fun record(weight: String) = ("   NET   " + weight.padStart(12) + "g    ").toByteArray()

  @Test fun twoRecordsInOneReadAreBothParsed() {
    val parser = ScaleRecord.ScaleRecordParser()
    parser.parse(record("+1.25") + record("+2.50"))

    assertEquals(2.5, parser.lastRecord.weight, 0.0)
    assertEquals(0, parser.remainder.size)
  }
}
