package com.squareup.cardcustomizations.stampview

import android.graphics.Path
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SvgPathParserTest {
  @Test fun arcWithFlagsWrittenTogetherParses() {
    // Minified SVG writes the large-arc and sweep flags without separators: "1110" is 1, 1, 10.
    SvgPathParser("M0 0a5 5 0 1110 0").appendTo(Path())
  }
}
