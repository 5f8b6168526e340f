package com.squareup.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MultipassEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.views
import com.squareup.ui.login.impl.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A wrong password is refused with the server's message, and the app stays signed out. Forgot
 * password on the sign-in screen asks the back end for a reset of the address entered; one with no
 * account is refused with the back end's title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class WrongPasswordTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun wrongPasswordIsRefused() {
    val loggedOut = AppDriver.launch()
    AppDriver.signIn(loggedOut, password = "not the password")

    val shown = (views(loggedOut.window.decorView) + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { views(it) } ?: emptyList()))
        .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    assertTrue(shown.toString(), AuthEndpoints.LOGIN_FAILED_TITLE in shown)
    assertNull(shadowOf(loggedOut).nextStartedActivity)
  }

  @Test fun forgottenPasswordIsReset() {
    val root = AppDriver.launch().window.decorView
    root.findViewById<View>(com.squareup.splash.R.id.sign_in)!!.performClick()
    AppDriver.idle()
    for (email in listOf("owner@example.com", "nobody@example.com")) {
      // The sign-in screen, back once the reset before was answered.
      val link = AppDriver.waitFor { views(root).firstOrNull { it.id == R.id.forgot_password_link && it.isShown } }
      views(root).filterIsInstance<EditText>().first { it.isShown }.setText(email)
      link.performClick()
      AppDriver.idle()
      AppDriver.click(root, "Send")
      AppDriver.settle()
    }

    // The refusal's dialog, once it has replaced the one sending.
    AppDriver.waitFor { views(AppDriver.top(root)).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == "No account found" } }
    assertEquals(listOf("owner@example.com"), MultipassEndpoints.store(server).resetsAsked())
  }
}
