package com.squareup.balance.activity.ui.common

import android.net.Uri
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.pollexor.Thumbor
import javax.inject.Inject

/**
 * A [Picasso.RequestTransformer] that transforms requests for image for use by
 * the [Thumbor] instance.
 */
class ThumborMerchantImageRequestTransformer @Inject constructor(
  private val thumbor: Thumbor
) : Picasso.RequestTransformer {

  /**
   * This is computed once, and compared as authority, so host plus port.
   */
  private val thumborAuthority = Uri.parse(thumbor.host).authority

  override fun transformRequest(request: Request): Request {
    // Resource-id requests have no URL to rewrite.
    if (request.resourceId != 0) return request

    val uri = request.uri
    val scheme = uri.scheme
    // Only http(s) URLs go through Thumbor; other schemes such as file or content load directly.
    if ("https" != scheme && "http" != scheme) return request

    val host = uri.authority

    // Requests that already point at the Thumbor host are left untouched.
    if (thumborAuthority == host) return request

    val transformed = request.buildUpon()
    val builder = thumbor.buildImage(uri.toString())

    if (request.hasSize()) {
      // The size moves into the Thumbor URL, so clearing Picasso's resize avoids resizing twice.
      builder.resize(request.targetWidth, request.targetHeight)

      // Thumbor does the resize, so drop Picasso's own resize.
      transformed.clearResize()
    } else {
      // No explicit size was given, fall back to the default size.
      builder.resize(
          DEFAULT_IMAGE_SIZE,
          DEFAULT_IMAGE_SIZE
      )
    }

    if (request.centerInside) {
      builder.fitIn()
      // Picasso's build rejects centerInside without a resize, so it must be cleared with the
      // resize. fitIn takes its place on the server.
      transformed.clearCenterInside()
    }

    transformed.setUri(Uri.parse(builder.toUrl()))

    return transformed.build()
  }

  companion object {
    /**
     * This is the pixel width and height requested from Thumbor when a request has no target size.
     */
    const val DEFAULT_IMAGE_SIZE = 96
  }
}
