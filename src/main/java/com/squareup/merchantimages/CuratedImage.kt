package com.squareup.merchantimages

import android.widget.ImageView
import com.squareup.picasso.RequestCreator
import com.squareup.util.Optional
import io.reactivex.Observable
import mortar.Scoped

/** Helper for loading curated images. */
public interface CuratedImage : Scoped {
  /**
   * Returns a merchant uri for a curated image if exists. This does not guarantee that the image
   * is already fetched or that it will load from cache.
   *
   * Otherwise, use [load] or [loadDarkened] to fetch the image.
   */
  public fun merchantImageUri(): Observable<Optional<String>>

  /**
   * Loads a curated image. This does not guarantee that the image is already fetched or that it
   * will load from cache.
   */
  public fun load(): Observable<Optional<RequestCreator>>

  /**
   * Loads a curated image and darkens the image such that text is readable on top. This does not
   * guarantee that the image is already fetched or that it will load from cache.
   */
  public fun loadDarkened(): Observable<Optional<RequestCreator>>

  /**
   * Overrides the [merchantImageUri]. Sets the URI specified by the [merchantImageUri] property
   * to be the [ui].
   */
  public fun setLocalUriOverride(ui: String)

  /**
   * Cancels requests initiated by [load]
   */
  public fun cancelRequest(view: ImageView)
}
