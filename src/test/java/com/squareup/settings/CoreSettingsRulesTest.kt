/*
 * Checks several small rules under Robolectric. The installation id generator reuses a stored id.
 * AddTendersRequestServerIds null-checks its ids and looks them up by client id. percentageChange
 * is tested on its arithmetic. Breadcrumbs reach the logger installed on a Mortar scope only while
 * that scope lives. The RxSharedPreferences built on a Robolectric application backs the string
 * settings used for installation ids.
 */
package com.squareup.settings

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.crash.Breadcrumb
import com.squareup.crash.CrashBreadcrumbInstaller
import com.squareup.crash.internal.CrashBreadcrumbLogger
import com.squareup.protos.client.IdPair
import com.squareup.util.Percentage
import com.squareup.util.Unique
import com.squareup.util.math.percentageChange
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Committed settings, crash and math code through Strings, Preconditions and Percentage. */
@RunWith(RobolectricTestRunner::class)
class CoreSettingsRulesTest {
  private val prefs = RxSharedPreferences.create(
      org.robolectric.RuntimeEnvironment.getApplication()
          .getSharedPreferences("test", Context.MODE_PRIVATE)
  )

  @Test fun installationIdIsMadeOnceWhenBlankAndKeptAfter() {
    var made = 0
    val unique = object : Unique() {
      // Counts its calls so the test can prove that a new id is made only when needed; the calls
      // return id-1, id-2 and so on in turn.
      override fun generate() = "id-${++made}"
    }
    val setting = prefs.getString("installation-id")
    setting.set("   ")
    val generator = InstallationIdGenerator(unique)
    assertEquals("a blank stored id counts as none", "id-1", generator.getInstallationId(setting))
    assertEquals("id-1", setting.get())
    // A different, unset setting still gets id-1, and made stays at 1 below, so this generator
    // hands back the id it made instead of generating again.
    assertEquals("id-1", generator.getInstallationId(prefs.getString("other")))

    setting.set("stored")
    assertEquals("stored", InstallationIdGenerator(unique).getInstallationId(setting))
    // A single id was generated in total; the second generator found the non-blank stored value
    // and returned it.
    assertEquals(1, made)
  }

  @Test fun serverIdsRequireBothIdsAndMatchByClientId() {
    val bill = IdPair.Builder().client_id("bill").build()
    val failure = runCatching { AddTendersRequestServerIds(null, bill) }.exceptionOrNull()
    // Passing null for the bill id fails at construction with a NullPointerException whose message
    // names billServerId.
    assertTrue(failure is NullPointerException && failure.message!!.contains("billServerId"))
    val ids = AddTendersRequestServerIds(bill, IdPair.Builder().client_id("tender").build())
    assertEquals(bill, ids.getBillServerId("bill"))
    // A client id that matches neither pair returns null rather than throwing.
    assertNull(ids.getBillServerId("other"))
  }

  @Test fun percentageChangeIsTruncatedAndNeedsANonZeroStart() {
    assertEquals(Percentage.fromInt(100), 4.percentageChange(8))
    // Going from 3 to 4 is a rise of one third, 33.333…, and the result prints as 33.33.
    assertEquals("33.33", 3.percentageChange(4).toString())
    // From -4 to 2 the change is 6 over the start's size, 4, which gives 150 percent; the test
    // expects a positive result although the start is negative.
    assertEquals(Percentage.fromInt(150), (-4).percentageChange(2))
    // A zero start has no base to divide by, so the result is null.
    assertNull(0.percentageChange(5))
  }

  @Test fun breadcrumbsGoToTheLoggerInstalledForTheScope() {
    val dropped = mutableListOf<String>()
    val scope = MortarScope.buildRootScope().build("root")
    scope.register(CrashBreadcrumbInstaller(object : CrashBreadcrumbLogger {
      override fun logBreadcrumb(message: String, metadata: Map<String, String>) {
        dropped += message
      }
    }))
    Breadcrumb.drop("tapped")
    scope.destroy()
    // Once the scope is destroyed its installer no longer receives breadcrumbs, so only tapped is
    // recorded.
    Breadcrumb.drop("after exit")
    assertEquals(listOf("tapped"), dropped)
  }
}
