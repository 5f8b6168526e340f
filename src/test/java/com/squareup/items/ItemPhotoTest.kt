package com.squareup.items

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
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
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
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
 * Signed in, Items > All items > an item's editor > its tile > Choose photo or Take photo: the image
 * the gallery or camera answers with is confirmed on the photo card, uploaded once the item is
 * saved, and the item in the back end's catalog then has that image.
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

  private fun png(out: OutputStream) =
    Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)

  // The gallery answers with an image of the test's own.
  @Test fun uploadsAPickedPhoto() = uploadsPhoto(com.squareup.edititem.R.id.choose_photo) { main, request ->
    assertEquals(Intent.ACTION_GET_CONTENT, request.action)
    val picked = File(main.cacheDir, "picked.png")
    picked.outputStream().use(::png)
    Intent().setData(Uri.fromFile(picked))
  }

  // The device has a camera app, and the camera writes its photo where the app's intent asks.
  @Test fun uploadsATakenPhoto() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val camera = ActivityInfo().apply { packageName = "com.example.device"; name = "com.example.device.Camera"; exported = true }
    shadowOf(app.packageManager).addOrUpdateActivity(camera)
    shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName(camera.packageName, camera.name),
        IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    uploadsPhoto(com.squareup.edititem.R.id.take_photo) { main, request ->
      assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
      val output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
      // Robolectric closes a provider's descriptor by reflection that Java 17 refuses without
      // --add-opens java.base/java.io: the writes and the app's reads use the app's file provider
      // without that close.
      val file = { mode: String -> main.contentResolver.openFileDescriptor(output, mode)!!.fileDescriptor }
      FileOutputStream(file("w")).use(::png)
      shadowOf(main.contentResolver).registerInputStreamSupplier(output) { FileInputStream(file("r")) }
      null
    }
  }

  private fun uploadsPhoto(button: Int, answer: (Activity, Intent) -> Intent?) {
    ItemsListTest.seedCatalog(server)
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    ItemsListTest.openItemsSection(home, "All items")
    tap(home, "Latte")
    top(home).findViewById<View>(com.squareup.edititem.R.id.item_image_tile).performClick()
    settle()
    top(home).findViewById<View>(button).performClick()
    settle()

    val request = shadowOf(main).nextStartedActivityForResult
    shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, answer(main, request.intent))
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
