// Stand-in for the OkHttp 3 downloader of picasso: loads images through an OkHttpClient and keeps
// each successful answer's bytes in a disk cache (one file a URL, oldest dropped past maxSize).
package com.jakewharton.picasso

import com.squareup.picasso.Downloader
import java.io.File
import java.security.MessageDigest
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class OkHttp3Downloader @JvmOverloads constructor(
  private val cacheDir: File,
  private val maxSize: Long,
  private val client: OkHttpClient = OkHttpClient.Builder().build()
) : Downloader {
  override fun load(request: Request): Response {
    val cached = File(cacheDir, key(request.url.toString()))
    // Any cached file answers at once as a 200 and never goes stale, whatever the cache headers
    // said. The library's downloader goes through OkHttp's HTTP cache, which follows those
    // headers.
    if (cached.isFile) {
      cached.setLastModified(System.currentTimeMillis())
      return Response.Builder()
          .request(request)
          .protocol(okhttp3.Protocol.HTTP_1_1)
          .code(200)
          .message("OK (cached)")
          .body(cached.readBytes().toResponseBody())
          .build()
    }
    val response = client.newCall(request).execute()
    if (!response.isSuccessful) return response
    val bytes = response.body!!.bytes()
    cacheDir.mkdirs()
    cached.writeBytes(bytes)
    trim()
    return response.newBuilder().body(bytes.toResponseBody(response.body.contentType())).build()
  }

  /**
   * The library's shutdown closes the OkHttp cache it made. This stub opens no cache, so there is
   * nothing to close.
   */
  override fun shutdown() = Unit

  private fun trim() {
    val files = cacheDir.listFiles()?.sortedBy { it.lastModified() } ?: return
    var size = files.sumOf { it.length() }
    for (file in files) {
      if (size <= maxSize) break
      size -= file.length()
      file.delete()
    }
  }

  private fun key(url: String): String =
    MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
        .joinToString("") { "%02x".format(it) }
}
