/*
 * Runs an upload followed by a download through FileAttachmentServiceHelper against a FakeServer.
 * The service comes from the RetrofitModule and ServicesModule providers, built over an OkHttp
 * client that adds a session header for a signed-in user. The token returned by the upload is then
 * used to fetch the same bytes and content type.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import com.google.gson.Gson
import com.squareup.fakeserver.FakeServer
import com.squareup.features.invoices.shared.edit.workflow.ServicesModule
import com.squareup.http.Server
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An invoice attachment uploaded and downloaded again through the file attachment helper, with the
 * service made by the app's modules, against the local back end.
 */
class FileAttachmentServiceHelperTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own back end, which stop
   * closes afterwards.
   */
  private val backEnd = FakeServer(0).start()

  @After fun stop() {
    backEnd.close()
  }

  @Test fun uploadedFileIsDownloadedWithItsToken() {
    // The interceptor below sends this token on every request as "Authorization: Session <token>".
    val token = backEnd.sessions.signIn("owner@example.com").token
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
          chain.proceed(chain.request().newBuilder().header("Authorization", "Session $token").build())
        }
        .build()
    // Trampoline schedulers and the Unconfined dispatcher run work on the calling thread, so the
    // blockingGet calls below finish without handing off to another thread.
    val retrofit = RetrofitModule.provideAuthenticatedRetrofit(
        Server(backEnd.url), client, Schedulers.trampoline(), Schedulers.trampoline(),
        Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
    )
    val helper = FileAttachmentServiceHelper(
        ServicesModule.provideFileAttachmentsService(
            RetrofitModule.provideAuthenticatedServiceCreator(retrofit)
        )
    )
    val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 1, 2)
    val file = File.createTempFile("receipt", ".png").apply {
      writeBytes(bytes)
      deleteOnExit()
    }

    // If the result is a failure, the cast throws ClassCastException and the test fails.
    val uploaded = helper.uploadFile(file, "image/png".toMediaType()).blockingGet()
        as SuccessOrFailure.HandleSuccess
    val downloaded = helper.downloadFile(uploaded.response.token).blockingGet()
        as SuccessOrFailure.HandleSuccess

    assertArrayEquals(bytes, downloaded.response.bytes())
    // The content type given at upload comes back unchanged on download.
    assertEquals("image/png", downloaded.response.contentType().toString())
  }
}
