/*
 * Drives a photo upload from a customer's profile. The package manager is first taught that an
 * activity answers the image-picking intent; then the app is signed in and taken to the profile,
 * and Add Files and the photo option are tapped. The intent the app starts is answered with a
 * three-byte temp file. The test then reads the fake back end's store until the contact holds an
 * attachment whose stored bytes match. Finally it runs the main looper forward so the upload
 * screen closes and the profile can list the file name.
 */
package com.squareup.customers

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in, on a device with a gallery: a customer's profile > Files > Add Files > a photo picked
 * from the gallery is uploaded to the customer on the back end and then listed in the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CustomerAttachmentsTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun uploadsAFileToTheProfile() {
    // This is the intent the resolver entry below is registered for, which gives the app an
    // activity that handles image picking; of the intent the app then starts, the test checks only
    // the action.
    val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
    shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
        gallery, ResolveInfo().apply {
          // The default flag, the exported activity and its own application info together make the
          // entry a resolvable activity for the shadow package manager.
          isDefault = true
          activityInfo = ActivityInfo().apply {
            packageName = "gallery"; name = "Gallery"; exported = true; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "gallery" }
          }
        }
    )
    CustomersListTest.seedCustomers(server, listOf("Bob Baker"))
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    CustomersListTest.openCustomers(home)
    CustomersListTest.openProfile(home, "Bob Baker")

    val section = AppDriver.waitFor { views(home).firstOrNull { it is ProfileAttachmentsSectionView && it.isShown } }
    AppDriver.click(section, "Add Files")
    settle()
    AppDriver.latestDialog().window!!.decorView.findViewById<View>(com.squareup.profileattachments.impl.R.id.upload_photo).performClick()
    settle()
    // The three bytes are arbitrary, but they are compared byte for byte with what the back end
    // stores.
    val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    // Takes the activity the app started for a result after the photo option was clicked; the
    // check below fails if it is not a content-picking intent.
    val picked = shadowOf(main).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, picked.intent.action)
    // Hands the file back to the app as a successful result carrying its Uri, the way a gallery
    // would.
    shadowOf(main).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    settle()

    // Polls the store until the contact's attachment list is non-empty; an empty list keeps
    // waitFor going.
    val kept = AppDriver.waitFor { RolodexEndpoints.store(server).with("owner@example.com") { it.contacts.getValue("contact-bob").attachments }.takeIf { it.isNotEmpty() } }
    assertEquals(1, kept.size)
    // files is keyed by the attachment token, and the second part of its value is read as the
    // stored content.
    assertArrayEquals(byteArrayOf(1, 2, 3), RolodexEndpoints.store(server).with("owner@example.com") { it.files.getValue(kept[0].attachment_token!!).second })
    // The upload screen closes itself after a while; the profile then lists the file.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    settle()
    // The file name shown must be exactly the one the back end keeps for the attachment.
    AppDriver.waitFor { views(home).firstOrNull { it is TextView && it.isShown && it.text.toString() == kept[0].file_name } }
  }
}
