package com.squareup.items

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.ItemImageEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.queue.QueueService
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.tap
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.waitFor
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in, Items > All items > an item's editor > its tile > Choose photo: the image the gallery
 * answers with is confirmed on the photo card, uploaded once the item is saved, and the item in the
 * back end's catalog then has that image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ItemPhotoTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private fun upButton(window: View) {
    window.findViewById<View>(com.squareup.marin.R.id.up_button).performClick()
    settle()
  }

  @Test fun uploadsAPickedPhoto() {
    ItemsListTest.seedCatalog(server)
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    ItemsListTest.openItemsSection(home, "All items")
    tap(home, "Latte")
    top(home).findViewById<View>(com.squareup.edititem.R.id.item_image_tile).performClick()
    settle()
    top(home).findViewById<View>(com.squareup.edititem.R.id.choose_photo).performClick()
    settle()

    // The gallery answers with an image of the test's own.
    val request = shadowOf(main).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
    val picked = File(main.cacheDir, "picked.png")
    picked.outputStream().use {
      Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    settle()

    // The photo card's up button keeps the image; the label screen's goes back to the editor.
    upButton(top(home))
    upButton(top(home))
    tap(top(home), "Save")
    settle()

    // The upload goes out through the app's task queue, whose service Android would start: one
    // service, given each command the app sent.
    val starts = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
      .filter { it.component?.className == QueueService::class.java.name }.toList()
    val service = Robolectric.buildService(QueueService::class.java, starts.first()).create()
    starts.forEachIndexed { i, start -> service.withIntent(start).startCommand(0, i + 1) }

    val images = waitFor { ItemImageEndpoints.store(server).images("owner@example.com").takeIf { it.isNotEmpty() } }
    assertTrue(images.values.single().isNotEmpty())
    val imageId = waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        objects.values.map { it.second.item }.firstOrNull { it?.name == "Latte" && it.image != null }?.image?.id
      }
    }
    assertEquals(images.keys.single(), imageId)
    val url = waitFor { CatalogSyncEndpoints.store(server).with("owner@example.com") { objects[imageId]?.second?.item_image?.url } }
    assertArrayEquals(images.values.single(), java.net.URL(url).readBytes())
  }
}
