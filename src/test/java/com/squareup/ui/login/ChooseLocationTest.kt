package com.squareup.ui.login

import android.widget.EditText
import android.widget.ListView
import com.squareup.api.ApiValidationLoggedInComponent
import com.squareup.dagger.Components
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.register.api.Unit as RegisterUnit
import com.squareup.settingsapplet.R as SettingsAppletR
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.unit
import com.squareup.start.AppDriver.views
import com.squareup.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signing in to an account with two locations asks which one to use; picking the second goes on
 * to the main activity, signed in at that location, whose name the business information shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ChooseLocationTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer(unit("unit-1", "Downtown"), unit("unit-2", "Uptown"))
      AccountStatusEndpoints.store(server).grant("owner@example.com") { can_publish_merchant_card(true) }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun picksOneOfTheLocations() {
    val loggedOut = AppDriver.launch()
    AppDriver.signIn(loggedOut)

    val list = AppDriver.waitFor { views(loggedOut.window.decorView).filterIsInstance<ListView>().singleOrNull { it.isShown } }
    assertEquals(listOf("Downtown", "Uptown"),
        (0 until list.adapter.count).map { (list.adapter.getItem(it) as RegisterUnit).unit_display_name })
    list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
    settle()

    val main = AppDriver.launch(loggedOut)
    assertEquals(MainActivity::class.java, main.javaClass)
    // The account status names the picked location as the signed-in one.
    assertEquals("unit-2", Components.component(main, ApiValidationLoggedInComponent::class.java)
        .accountStatusSettings().merchantLocationSettings.token)

    // Its business information is named after the picked location.
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    AppDriver.tap(home, "Business information")
    val name = views(home.findViewById(SettingsAppletR.id.public_profile_business_name)).filterIsInstance<EditText>().single()
    assertEquals("Uptown", AppDriver.waitFor { name.text.toString().ifEmpty { null } })
  }
}
