/*
 * Setting February 30 gives the month's last day instead of rolling into March: 28 in 2023, and 29
 * in the leap year 2024, with the month still February.
 */
package com.squareup.sqwidgets.time

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class X2DatePickerTest {
  @Test fun aDayPastTheMonthsEndPicksItsLastDay() {
    val picker = X2DatePicker(RuntimeEnvironment.getApplication())
    picker.updateDate(2023, Calendar.FEBRUARY, 30)
    assertEquals(28, picker.time.get(Calendar.DAY_OF_MONTH))
    picker.updateDate(2024, Calendar.FEBRUARY, 30)
    assertEquals(29, picker.time.get(Calendar.DAY_OF_MONTH))
    assertEquals(Calendar.FEBRUARY, picker.time.get(Calendar.MONTH))
  }
}
