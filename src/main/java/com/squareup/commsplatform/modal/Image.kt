package com.squareup.commsplatform.modal

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieComposition
import kotlinx.android.parcel.Parcelize

sealed class Image : Parcelable {
  sealed class ImageUrl : Image() {
    /**
     * An [ImageUrl] representing a static image.
     */
    @Parcelize
    class StaticImageUrl(val imageUrl: String) : ImageUrl() {
      /**
       * Equality is by URL alone. Keep this in step with hashCode so equal instances hash alike.
       */
      override fun equals(other: Any?): Boolean {
        if (other !is StaticImageUrl) {
          return false
        }
        return other.imageUrl == imageUrl
      }

      override fun hashCode(): Int {
        return imageUrl.hashCode()
      }

      companion object {
        /**
         * Creates a [StaticImageUrl] from the thumborized [url].
         */
        fun create(
          url: String,
          imageLoader: ModalCarouselImageLoader
        ): StaticImageUrl {
          // The constructor keeps the URL as given, while this thumborizes it. Two instances for
          // one source URL are therefore equal only if both were built the same way.
          return StaticImageUrl(imageLoader.thumborize(url))
        }
      }
    }

    /**
     * An [ImageUrl] representing an animated image.
     */
    @Parcelize data class AnimatedImageUrl(val imageUrl: String) : ImageUrl()
  }

  /**
   * Assets hold loaded content. Most of them parcel only their URL, so the Bitmap or
   * LottieComposition is lost and must be loaded again.
   */
  sealed class ImageAsset : Image() {
    /**
     * An [ImageAsset] representing a static bitmap image.
     */
    data class StaticImageBitmap(
      val imageUrl: String,
      val bitmap: Bitmap
    ) : ImageAsset() {
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        // The bitmap is not written, and flags are unused.
        dest.writeString(imageUrl)
      }

      override fun describeContents(): Int = 0

      /** Only the URL is parceled, so this unparcels as a [ImageUrl.StaticImageUrl]. */
      companion object CREATOR : Parcelable.Creator<ImageUrl.StaticImageUrl> {
        override fun createFromParcel(parcel: Parcel): ImageUrl.StaticImageUrl {
          // The non-null assertion holds because writeToParcel always writes the non-null
          // imageUrl. A parcel written any other way may throw here.
          return ImageUrl.StaticImageUrl(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageUrl.StaticImageUrl?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * An [ImageAsset] representing an animated image.
     */
    data class AnimatedImageComposition(
      val imageUrl: String,
      val composition: LottieComposition
    ) : ImageAsset() {
      /**
       * Only imageUrl is written; the composition is dropped.
       */
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.writeString(imageUrl)
      }

      override fun describeContents(): Int = 0

      /** Only the URL is parceled, so this unparcels as a [ImageUrl.AnimatedImageUrl]. */
      companion object CREATOR : Parcelable.Creator<ImageUrl.AnimatedImageUrl> {
        override fun createFromParcel(parcel: Parcel): ImageUrl.AnimatedImageUrl {
          return ImageUrl.AnimatedImageUrl(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageUrl.AnimatedImageUrl?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * An [ImageAsset] representing a static resource.
     */
    @Parcelize
    data class StaticImageResource(@DrawableRes val imageRes: Int) : ImageAsset()
  }
}
