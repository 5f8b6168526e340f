package com.squareup.util.rx2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.squareup.debounce.Debouncers
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The committed Rx2Views streams over the committed Debouncers switch. */
@RunWith(RobolectricTestRunner::class)
class Rx2ViewsDebounceTest {
  private val context = org.robolectric.RuntimeEnvironment.getApplication()

  // The switch is one for the whole process: start each test with it on.
  @Before fun switchOn() = Debouncers.setEnabledForTesting(true)

  @Test fun aSecondTapBeforeTheSwitchResetsIsDropped() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val button = View(activity)
    // Attached, so that the switch's reset posted to the view runs on the main looper.
    activity.setContentView(button)
    val clicks = button.debouncedOnClicked.test()
    button.performClick()
    button.performClick()
    clicks.assertValueCount(1)
    shadowOf(Looper.getMainLooper()).idle()
    button.performClick()
    clicks.assertValueCount(2)
    clicks.dispose()
    button.performClick()
    clicks.assertValueCount(2)
  }

  @Test fun blanknessIsEmittedFirstThenOnChanges() {
    val field = TextView(context)
    field.text = "  "
    val blank = field.isBlank.test()
    field.text = "a"
    field.text = "b"
    field.text = ""
    blank.assertValues(true, false, true)
  }
}
