package com.squareup.util.picasso

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.squareup.util.Optional
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Provides a way to asynchronously load Bitmaps from a [RequestCreator].
 */
object PicassoHelpers {

  /**
   * Loads the request into a bitmap, emitting an empty [Optional] if loading fails.
   */
  @JvmStatic
  fun optionalBitmap(request: RequestCreator, mainScheduler: Scheduler): Single<Optional<Bitmap>> {
    // subscribeOn puts the into() call on mainScheduler; Picasso requires into() on the main
    // thread.
    return Single.create<Optional<Bitmap>> { singleEmitter ->
      val target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
          singleEmitter.emitIfNotDisposed(Optional.of(bitmap))
        }

        override fun onBitmapFailed(errorDrawable: Drawable?) {
          // A failed load emits an empty Optional, so this Single never errors from loading.
          singleEmitter.emitIfNotDisposed(Optional.empty())
        }

        // The placeholder is ignored; nothing is emitted until the load succeeds or fails.
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }
      }
      // Picasso holds a target only weakly; the emitter keeps this one reachable until the Single
      // ends, so the load is not dropped before it completes.
      singleEmitter.setCancellable { target }
      request.into(target)
    }.subscribeOn(mainScheduler)
  }

  /**
   * Convenience method to let Picasso start prefetching the images.
   *
   * Emits true when the fetch succeeds and false when it fails.
   */
  fun prefetch(request: RequestCreator, mainScheduler: Scheduler): Single<Boolean> {
    // Fetching fills Picasso's cache without delivering a bitmap; failure emits false rather than
    // an error.
    return Single.create<Boolean> { singleEmitter ->
      request.fetch(object : Callback {
        override fun onSuccess() {
          singleEmitter.emitIfNotDisposed(true)
        }

        override fun onError() {
          singleEmitter.emitIfNotDisposed(false)
        }
      })
    }.subscribeOn(mainScheduler)
  }

  @JvmStatic
  fun twoTone(): String {
    return "twotone()"
  }
}
