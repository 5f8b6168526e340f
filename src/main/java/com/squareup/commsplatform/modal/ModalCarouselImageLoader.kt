package com.squareup.commsplatform.modal

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Prefetches and loads image content from a URL.
 */
interface ModalCarouselImageLoader {
  /**
   * Creates an [Image] instance from [imageUrl].
   */
  fun imageFromUrl(imageUrl: String): Image

  /**
   * Thumborizes [imageUrl].
   */
  fun thumborize(imageUrl: String): String

  /**
   * Returns true if and only if the image is cached after prefetching.
   */
  fun prefetchImage(image: Image): Single<Boolean>

  /**
   * Loads a single image.
   */
  fun loadImage(image: Image): Maybe<Image.ImageAsset>
}

/**
 * Lowercase file name endings that mark a Lottie animation. The '.zip' and '.json' endings count
 * as well as '.lottie'.
 */
val LOTTIE_EXTENSIONS = listOf(".lottie", ".zip", ".json")
