/*
 * Declares the contract for getting an image from the camera or gallery. A Listener receives
 * either the picked Uri or a cancel. A View supplies the Android context, package manager, bundle
 * service, activity launching and toasts. takeView and setListener attach these, and dropView and
 * dropListener detach them.
 */
package com.squareup.camerahelper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import io.reactivex.Single

import mortar.bundler.BundleService

interface CameraHelper {
  fun setListener(listener: Listener)

  fun tryStartCamera(): Single<Boolean>

  fun startGallery()

  fun dropListener(listener: Listener)

  fun takeView(view: View)

  fun dropView(view: View)

  fun isGalleryAvailable(): Boolean

  fun isCameraOrGalleryAvailable(): Boolean

  fun isCameraAndGalleryAvailable(): Boolean

  interface Listener {
    fun onImageCanceled()

    fun onImagePicked(image: Uri)
  }

  interface View {
    val applicationContext: Context
    val bundleService: BundleService
    val packageManager: PackageManager
    val packageName: String

    fun startActivityForResult(
      intent: Intent,
      requestCode: Int
    )

    fun toast(
      id: Int
    )
  }
}
