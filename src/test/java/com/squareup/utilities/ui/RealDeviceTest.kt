/*
 * Checks RealDevice against a configuration change monitor and a size supplier, and the screenSize
 * extension against Robolectric qualifiers. The first test swaps what the supplier returns between
 * monitor fires and expects a new value only when the size differs. The second sets qualifiers and
 * reads the size flags the application's configuration yields.
 */
package com.squareup.utilities.ui

import android.app.Application
import com.squareup.util.AndroidConfigurationChangeMonitor
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.util.screenSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The committed RealDevice over the screen size classes of the configuration. */
@RunWith(RobolectricTestRunner::class)
class RealDeviceTest {
  private val phone = DeviceScreenSizeInfo(360, false, false, 2f, 35)
  private val smallTabletLandscape = DeviceScreenSizeInfo(600, true, false, 1.6f, 35)

  @Test fun screenSizeFollowsConfigurationChangesWithoutRepeats() {
    val monitor = AndroidConfigurationChangeMonitor()
    var current = phone
    val device = RealDevice(monitor) { current }

    // currentScreenSize reads the supplier directly, with no subscription needed.
    assertEquals("read directly while nothing subscribes", phone, device.currentScreenSize)
    val sizes = device.screenSize.test()
    // This first fire finds the size unchanged, so nothing is added after the initial phone value.
    monitor.fireOnConfigurationMaybeChanged()
    current = smallTabletLandscape
    monitor.fireOnConfigurationMaybeChanged()
    sizes.assertValues(phone, smallTabletLandscape)
    assertTrue(device.isTablet())
    assertTrue("a small tablet in landscape shows master and detail", device.isMasterDetail())
    assertFalse(device.isPhoneOrPortraitLessThan10Inches())
  }

  @Test fun sizeClassesComeFromTheConfiguration() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // setQualifiers changes the application's configuration, so each read of screenSize after it
    // sees the new width, height and orientation.
    RuntimeEnvironment.setQualifiers("w360dp-h640dp-port")
    assertTrue(app.screenSize.isPhoneOrPortraitLessThan10Inches)
    RuntimeEnvironment.setQualifiers("w640dp-h960dp-port")
    app.screenSize.let {
      assertTrue(it.isTabletLessThan10Inches)
      assertTrue("a small tablet held upright is one pane", it.isPhoneOrPortraitLessThan10Inches)
    }
    // A wide landscape configuration with the long qualifier is expected to count as a tablet of
    // at least ten inches that shows master and detail.
    RuntimeEnvironment.setQualifiers("w1280dp-h800dp-long-land")
    app.screenSize.let {
      assertTrue(it.isTabletAtLeast10Inches)
      assertTrue(it.isMasterDetail)
      assertTrue(it.isLandscapeLongTablet)
    }
  }
}
