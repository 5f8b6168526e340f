package com.squareup.merchantimages

import android.widget.ImageView
import com.squareup.picasso.RequestCreator

/**
 * Loads merchant images with Picasso; unless overridden, [uri] returns the image's own uri
 * unchanged.
 */
interface MerchantImagePicasso {

  /** Returns the Picasso.load() request for the given [merchantImage] and [configuration]. */
  fun load(
    merchantImage: WorkflowMerchantImage,
    configuration: MerchantImageConfiguration = MerchantImageConfiguration.Default
  ): RequestCreator

  /** Cancels requests initiated by [load] */
  fun cancelRequest(imageView: ImageView)

  /** Returns the uri string for the given [merchantImage]. */
  fun uri(merchantImage: WorkflowMerchantImage): String? = merchantImage.uri
}
