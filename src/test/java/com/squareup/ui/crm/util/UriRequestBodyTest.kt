/*
 * Points a UriRequestBody at a file URI in the app's cache directory that the test never creates.
 * Writing it into an in-memory okio Buffer is expected to throw IOException.
 */
package com.squareup.ui.crm.util

import android.net.Uri
import java.io.File
import java.io.IOException
import okio.Buffer
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A body whose content can't be read fails the request with an IOException. */
@RunWith(RobolectricTestRunner::class)
class UriRequestBodyTest {
  @Test fun missingContentFailsWithAnIoException() {
    val app = RuntimeEnvironment.getApplication()
    val missing = Uri.fromFile(File(app.cacheDir, "missing.jpg"))
    val body = UriRequestBody(missing, app.contentResolver)

    assertThrows(IOException::class.java) { body.writeTo(Buffer()) }
  }
}
