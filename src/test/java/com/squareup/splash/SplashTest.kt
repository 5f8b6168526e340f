package com.squareup.splash

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.squareup.invoicesloggedout.R as Pages

/**
 * Signed out, the app starts on the splash pages: the first page shows, and paging brings the
 * next ones (a device whose country isn't guessed as the US gets the non-US headings).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SplashTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun showsTheSplashPagesAtStart() {
    val loggedOut = AppDriver.launch()
    val root = loggedOut.window.decorView
    val pager = root.findViewById<ViewPager>(R.id.splash_pager)
    val thirdPage = loggedOut.getString(Pages.string.invoices_splash_page_get_paid_fast)
    assertEquals(5, pager.adapter!!.count)
    assertTrue(text(root, loggedOut.getString(Pages.string.invoices_splash_page_square_invoices)).isShown)
    // The third page is index 2, and before any paging no text view of it exists in the tree at
    // all, not even a hidden one, because the pager builds only the pages near the current one.
    assertFalse(views(root).any { it is TextView && it.text.toString() == thirdPage })

    pager.currentItem = 2
    AppDriver.settle()
    assertTrue(text(root, thirdPage).isShown)
  }
}
