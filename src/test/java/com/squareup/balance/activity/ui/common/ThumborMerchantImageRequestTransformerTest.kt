/*
 * Runs Picasso under Robolectric with a fake downloader and the Thumbor request transformer. The
 * downloader records each URL it is asked for and serves a small PNG. The recorded URLs show how
 * requests are rewritten: a requested size becomes a fit-in path on the Thumbor host, and an
 * unsized request asks for 96x96. A URL already on the Thumbor host is fetched unchanged. Each
 * load runs Picasso's blocking get on a separate thread, and the test waits for that thread before
 * reading the list.
 */
package com.squareup.balance.activity.ui.common

import android.graphics.Bitmap
import com.squareup.ThumborProdModule_ProvideThumborFactory
import com.squareup.picasso.Downloader
import com.squareup.picasso.Picasso
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ThumborMerchantImageRequestTransformerTest {
  private val thumbor = ThumborProdModule_ProvideThumborFactory.provideThumbor()
  /**
   * Picasso calls the downloader from its own threads, so every write to this list locks on the
   * list itself.
   */
  private val fetched = mutableListOf<String>()

  /** Serves one small PNG for any URL, noting the URL. */
  private val downloader = object : Downloader {
    // A real encoded PNG lets Picasso decode the body, so get() hands back a bitmap instead of
    // failing.
    private val png = ByteArrayOutputStream().also {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    override fun load(request: Request): Response {
      synchronized(fetched) { fetched += request.url.toString() }
      return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("OK").code(200)
          .body(png.toResponseBody()).build()
    }

    override fun shutdown() = Unit
  }

  private val picasso = Picasso.Builder(RuntimeEnvironment.getApplication())
      .downloader(downloader)
      .requestTransformer(ThumborMerchantImageRequestTransformer(thumbor))
      .build()

  /**
   * The block configures the RequestCreator, for example with resize, before get() runs; join
   * makes sure bitmap has been assigned before it is returned.
   */
  private fun load(url: String, block: com.squareup.picasso.RequestCreator.() -> Unit = {}): Bitmap? {
    var bitmap: Bitmap? = null
    // get() loads on the calling thread, which may not be the main one.
    thread { bitmap = picasso.load(url).apply(block).get() }.join()
    return bitmap
  }

  @Test fun merchantImagesAreResizedByThumborInsteadOfPicasso() {
    // A resize of 40 by 30 with centerInside must reach the downloader as "/fit-in/40x30/"
    // followed by the original URL.
    assertNotNull(load("https://merchant.example/logo.png") { resize(40, 30).centerInside() })
    val url = fetched.single()
    assertTrue(url, url.startsWith("${thumbor.host}/"))
    assertTrue(url, url.endsWith("/fit-in/40x30/https://merchant.example/logo.png"))
  }

  @Test fun withoutASizeTheDefaultSizeIsAskedForAndThumborUrlsAreLeftAlone() {
    load("http://merchant.example/a.png")
    assertTrue(fetched[0].endsWith("/96x96/http://merchant.example/a.png"))
    // Loading the rewritten URL again would give the same request key. Skipping the memory cache
    // makes the downloader fetch again, so fetched gets a second entry to compare.
    load(fetched[0]) { skipMemoryCache() }
    assertEquals(fetched[0], fetched[1])
  }
}
