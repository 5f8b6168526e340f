/*
 * Checks the metadata that Features.Feature constants carry. This covers the transitive set of
 * prerequisites, the display name and description, and the device type that limits a feature to
 * phones or tablets.
 */
package com.squareup.settings.server

import com.squareup.settings.server.Features.Feature.CRM_MERGE_CONTACTS
import com.squareup.settings.server.Features.Feature.DEPOSIT_SETTINGS
import com.squareup.settings.server.Features.Feature.DeviceType
import com.squareup.settings.server.Features.Feature.REFERRALS_V2
import com.squareup.settings.server.Features.Feature.REFERRALS_V2_REWARDS
import com.squareup.settings.server.Features.Feature.REPORTS_APPLET_MOBILE
import com.squareup.settings.server.Features.Feature.SETTINGS_V2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeaturesTest {
  @Test fun prereqsAreCollectedThroughTheWholeChain() {
    // REFERRALS_V2_REWARDS needs REFERRALS_V2, which in turn needs SETTINGS_V2. The recursive set
    // for REFERRALS_V2_REWARDS therefore holds both, while the set for REFERRALS_V2 holds only
    // SETTINGS_V2.
    assertEquals(setOf(REFERRALS_V2, SETTINGS_V2), REFERRALS_V2_REWARDS.recursivePrereqs)
    assertEquals(setOf(SETTINGS_V2), REFERRALS_V2.recursivePrereqs)
    assertTrue(SETTINGS_V2.recursivePrereqs.isEmpty())
  }

  @Test fun displayNameIsGivenOrDerivedFromTheConstant() {
    // When a constant is given both a name and a description, each is returned as written.
    assertEquals("Reports Applet", REPORTS_APPLET_MOBILE.getName())
    assertEquals("Sales Summary", REPORTS_APPLET_MOBILE.description)
    // A single text is the description; the name comes from the identifier.
    assertEquals("Deposit Settings", DEPOSIT_SETTINGS.getName())
    assertEquals("CRM Merge Contacts", CRM_MERGE_CONTACTS.description)
  }

  @Test fun deviceTypeLimitsAFeatureToPhonesOrTablets() {
    assertEquals(DeviceType.MOBILE_ONLY, REPORTS_APPLET_MOBILE.deviceType())
    // applies takes whether the device is a tablet. MOBILE_ONLY holds for false and fails for
    // true.
    assertTrue(REPORTS_APPLET_MOBILE.deviceType().applies(false))
    assertFalse(REPORTS_APPLET_MOBILE.deviceType().applies(true))
    assertTrue(DeviceType.TABLET_ONLY.applies(true))
    // A feature with no device limit reports BOTH, which holds for phones and tablets alike.
    assertEquals(DeviceType.BOTH, SETTINGS_V2.deviceType())
    assertTrue(SETTINGS_V2.deviceType().applies(true) && SETTINGS_V2.deviceType().applies(false))
  }
}
