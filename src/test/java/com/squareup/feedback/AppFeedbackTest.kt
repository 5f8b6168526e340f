package com.squareup.feedback

import android.view.ViewGroup
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.HelpEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, More > Feedback takes a star rating and a note; Submit sends both to the back end and
 * shows the thank-you card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class AppFeedbackTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun sendsFeedback() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    AppDriver.openMore(root)
    AppDriver.row(root, "Feedback").performClick()
    settle()

    // The fourth of five stars.
    val stars = waitFor { views(root).firstOrNull { it.isShown && it.id == R.id.stars } } as ViewGroup
    stars.getChildAt(3).performClick()
    settle()
    AppDriver.enter(root, "Sending invoices is quick.")
    AppDriver.click(root, "Submit")
    settle()

    val sent = waitFor { HelpEndpoints.store(server).feedback().singleOrNull() }
    assertEquals(4, sent.rating)
    assertEquals("Sending invoices is quick.", sent.feedback)
    // The thank-you card over the form, in a card's window; below five stars it asks for no rating
    // on the Play Store.
    val card = AppDriver.latestDialog().window!!.decorView
    val prompt = waitFor { views(card).firstOrNull { it.id == R.id.prompt_rate_on_play_store } }
    assertFalse(prompt.isShown)
  }
}
