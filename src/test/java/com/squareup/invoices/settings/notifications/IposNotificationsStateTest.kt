/*
 * Checks that takeSnapshot followed by IposNotificationsState.restoreSnapshot gives back an equal
 * state. It does so both for a category being viewed and for a load error.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.invoices.settings.notifications.IposNotificationsState.LoadError
import com.squareup.invoices.settings.notifications.IposNotificationsState.ViewCategory
import com.squareup.protos.invoice.v2.notifications.NotificationGroup
import com.squareup.protos.invoice.v2.notifications.NotificationSetting
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting.SUBSCRIBED
import com.squareup.protos.invoice.v2.notifications.PreferenceSetting.UNSUBSCRIBED
import com.squareup.receiving.FailureMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class IposNotificationsStateTest {

  /**
   * Two groups, one with two settings and one empty. The "viewed" setting's first preference is
   * null, so the round trip must also carry a missing value.
   */
  private val groups = listOf(
    NotificationGroup(
      "payments", "Payments",
      listOf(
        NotificationSetting("paid", "Invoice paid", "When a customer pays", SUBSCRIBED, UNSUBSCRIBED),
        NotificationSetting("viewed", "Invoice viewed", "When a customer opens it", null, SUBSCRIBED)
      )
    ),
    NotificationGroup("estimates", "Estimates", emptyList())
  )

  @Test fun anOpenCategoryIsRestoredFromItsSnapshot() {
    // Both indices point inside the seeded data: group 0 holds two entries, so index 1 is its
    // last.
    val state = ViewCategory(groups, selectedGroupIndex = 0, selectedCategoryIndex = 1)

    assertEquals(state, IposNotificationsState.restoreSnapshot(state.takeSnapshot()))
  }

  @Test fun aLoadErrorIsRestoredFromItsSnapshot() {
    // The message's two strings and its flag must all come back for the states to compare equal.
    val state = LoadError(FailureMessage("Couldn't load", "Try again", true))

    assertEquals(state, IposNotificationsState.restoreSnapshot(state.takeSnapshot()))
  }
}
