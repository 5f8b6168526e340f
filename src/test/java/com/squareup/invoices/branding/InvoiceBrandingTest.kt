package com.squareup.invoices.branding

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import com.google.android.material.tabs.TabLayout
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MerchantProfileEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.branding.impl.R
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in as the owner (whose account has full logo branding), Settings › Appearance (invoice
 * branding): a logo picked from the photo library is uploaded to the back end's profile and shown
 * when the section is reopened; a brand colour chosen is kept by the back end and selected again
 * when the section is reopened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class InvoiceBrandingTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) { full_logo_branding(true) }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private fun profile() = MerchantProfileEndpoints.store(server).profile(server, OWNER)

  /** Opens Settings › Appearance from More. */
  private fun openAppearance(main: Activity) {
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Appearance" }
    list.setSelection(position)
    settle()
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    settle()
    AppDriver.text(home, "Branding")
  }

  private fun <T : View> shown(main: Activity, id: Int): T =
    AppDriver.waitFor { views(main.window.decorView).firstOrNull { it.id == id && it.isShown } } as T

  /** The Color tab's grid of colour boxes. */
  private fun colors(main: Activity): ViewGroup {
    views(main.window.decorView).filterIsInstance<TabLayout>().single { it.isShown }.getTabAt(1)!!.select()
    settle()
    return shown(main, R.id.colorsGridLayout)
  }

  @Test fun aLogoPickedIsUploadedAndShownWhenReopened() {
    val main = AppDriver.signedIn()
    openAppearance(main)
    shown<View>(main, R.id.upload_logo_button).performClick()
    settle()
    AppDriver.tap(AppDriver.top(main.window.decorView), "Photo library")
    val photo = java.io.File(main.cacheDir, "logo.png")
    photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(main).receiveResult(
      shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))
    )
    settle()
    val url = AppDriver.waitFor { profile().profile_image?.original_url }

    main.onBackPressed()
    settle()
    openAppearance(main)
    // The reopened section fetches the profile and shows its logo: the framed slot takes the URL
    // (Picasso sends http images through the Thumbor host, which isn't served here).
    val logo = AppDriver.waitFor { shown<ImageView>(main, R.id.framedLogo).takeIf { it.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT } }
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, logo.layoutParams.width)
    val kept = java.net.URL(url).readBytes()
    assertNotNull(BitmapFactory.decodeByteArray(kept, 0, kept.size))
  }

  @Test fun aBrandColourChosenIsKeptWhenReopened() {
    val main = AppDriver.signedIn()
    openAppearance(main)
    colors(main).getChildAt(2).performClick()
    settle()
    AppDriver.waitFor { profile().card_color?.takeIf { it == "cf2c2c" } } // the third option, #CF2C2C

    main.onBackPressed()
    settle()
    openAppearance(main)
    val grid = colors(main)
    assertEquals(listOf(false, false, true, false, false, false), AppDriver.waitFor { (0 until grid.childCount).map { (grid.getChildAt(it) as ImageView).drawable != null }.takeIf { it[2] } })
  }
}
