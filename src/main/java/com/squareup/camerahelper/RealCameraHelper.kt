/*
 * Launches the system camera or gallery to get an image and reports the outcome to one registered
 * Listener. tryStartCamera checks the camera permission, requesting it and waiting for the
 * matching permission result when needed. It then starts the camera or falls back to the gallery.
 * Starting the camera creates a uniquely named JPEG path, keeps it in nextCameraFileName and
 * passes its Uri as the capture output. That name is carried through saved state by onSave and
 * onLoad. Results for the two request codes arrive through the subscription made in onEnterScope,
 * and onActivityResult checks them before calling onImagePicked or onImageCanceled.
 */
package com.squareup.camerahelper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.camerahelper.CameraHelper.Listener
import com.squareup.camerahelper.CameraHelper.View
import com.squareup.camerahelper.impl.R
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.intents.isIntentAvailable
import com.squareup.mortar.MortarScopes
import com.squareup.systempermissions.SystemPermission
import com.squareup.systempermissions.SystemPermissionsChecker
import com.squareup.thread.Rpc
import com.squareup.ui.ActivityPermissionsHandler
import com.squareup.ui.ActivityResultHandler
import com.squareup.ui.ActivityResultHandler.IntentResult
import com.squareup.util.Files
import com.squareup.util.ForegroundActivityProvider

import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.File
import java.util.UUID

import javax.inject.Inject

import mortar.MortarScope
import mortar.Presenter
import mortar.bundler.BundleService

import timber.log.Timber

/**
 * Wraps up camera picture taking/selecting/verifying/requesting.
 */
@ContributesBinding(LoggedInScope::class, CameraHelper::class)
@SingleIn(LoggedInScope::class)
class RealCameraHelper @Inject constructor(
  private val app: Application,
  private val activityResultHandler: ActivityResultHandler,
  private val activityPermissionsHandler: ActivityPermissionsHandler,
  private val activityProvider: ForegroundActivityProvider,
  private val systemPermissionsChecker: SystemPermissionsChecker,
  @Rpc
  private val rpcScheduler: Scheduler
) : Presenter<CameraHelper.View>(), CameraHelper {

  /**
   * Holds at most one listener; setListener replaces any earlier one.
   */
  private var listener: Listener? = null

  /**
   * The name of the file for the next camera photo.
   */
  var nextCameraFileName: String? = null

  /**
   * Checks whether any activity can handle an image-capture intent carrying the same flag as the
   * intent that makeNextCameraIntent builds.
   */
  private fun isCameraAvailable(): Boolean {
    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    cameraIntent.flags = FLAG_ACTIVITY_NEW_DOCUMENT

    return cameraIntent.isIntentAvailable(app.packageManager)
  }

  override fun isGalleryAvailable(): Boolean {
    val intent = makeGalleryIntent()
    return intent.isIntentAvailable(app.packageManager)
  }

  override fun isCameraOrGalleryAvailable(): Boolean {
    return isCameraAvailable() || isGalleryAvailable()
  }

  override fun isCameraAndGalleryAvailable(): Boolean {
    return isCameraAvailable() && isGalleryAvailable()
  }

  /**
   * Returns a path for a file not yet created, under a Register folder in the pictures directory,
   * or null if that folder cannot be made. The random UUID name keeps successive photos from
   * colliding.
   */
  private fun getCameraPhotoFile(): File? {
    // Below Android Q, use getExternalStoragePublicDirectory, which is deprecated.
    @Suppress("DEPRECATION")
    val baseDirectory = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Environment.getExternalStoragePublicDirectory(
      Environment.DIRECTORY_PICTURES
    ) else app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val directory = File(baseDirectory, "Register")
    if (!directory.exists()) {
      if (!directory.mkdirs()) {
        Timber.tag("RealCameraHelper").d("failed to create %s", directory)
        return null
      }
    }

    return File(directory, UUID.randomUUID().toString() + ".jpg")
  }

  /**
   * Only results with the camera or gallery request code reach onActivityResult, and the
   * subscription is disposed when the scope exits.
   */
  override fun onEnterScope(scope: MortarScope) {
    val activityResultSubscription =
      activityResultHandler.results()
        .filter { (requestCode, _, _)
          ->
          requestCode == SQUARE_IMAGE_CAMERA_REQUEST || requestCode == SQUARE_IMAGE_GALLERY_REQUEST
        }
        .subscribe { result -> onActivityResult(result) }

    MortarScopes.disposeOnExit(scope, activityResultSubscription)
  }

  /**
   * Restores the pending photo path, so a camera result delivered after state was saved and
   * restored can still find its file.
   */
  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    if (savedInstanceState != null) {
      nextCameraFileName = savedInstanceState.getString(NEXT_NAME_KEY)
    }
  }

  override fun onSave(outState: Bundle) {
    super.onSave(outState)
    // Stores null when no capture is pending, and onLoad then reads back null.
    outState.putString(NEXT_NAME_KEY, nextCameraFileName)
  }

  override fun setListener(listener: Listener) {
    this.listener = listener
  }

  /**
   * Clears the listener only if this exact instance is registered, so dropping a stale listener
   * does not detach a newer one.
   */
  override fun dropListener(listener: Listener) {
    if (this.listener === listener) {
      this.listener = null
    }
  }

  override fun startGallery() {
    Breadcrumb.drop("CAMERA - startGallery")

    view.startActivityForResult(
      makeGalleryIntent(), SQUARE_IMAGE_GALLERY_REQUEST
    )
  }

  /**
   * Nothing launches until the returned Single is subscribed, because the launch happens inside
   * flatMap. A true value means the camera path was tried, though startCamera can still fall back
   * to the gallery.
   */
  override fun tryStartCamera(): Single<Boolean> {
    return checkCameraPermission()
        .flatMap { isHasCameraPermission ->
          if (isHasCameraPermission) {
            startCamera()
          } else {
            // Camera permission denied, so use gallery instead.
            startGallery()
          }
          Single.just(isHasCameraPermission)
        }
  }

  override fun extractBundleService(view: View): BundleService {
    return view.bundleService
  }

  private fun startCamera() {
    Breadcrumb.drop("CAMERA - startCamera")

    // A non-null name means a capture is already pending, so repeated calls do nothing until a
    // result clears it.
    if (nextCameraFileName != null) {
      Breadcrumb.drop("CAMERA - camera was already started")
      return
    }

    val cameraIntent = makeNextCameraIntent()
    // A null intent means the photo folder could not be created.
    if (cameraIntent == null || !cameraIntent.isIntentAvailable(view.packageManager)) {
      // Camera is not available, so use gallery instead.
      startGallery()
      return
    }

    view.startActivityForResult(
      cameraIntent, SQUARE_IMAGE_CAMERA_REQUEST
    )
  }

  /**
   * Camera permission checker that returns a value.
   */
  private fun checkCameraPermission(): Single<Boolean> {
    Breadcrumb.drop("CAMERA - checkCameraPermission")

    // Without a foreground activity the permission cannot be requested, so this yields false and
    // the caller opens the gallery.
    val activity = activityProvider.foregroundActivity() ?: return Single.just(false)

    if (!systemPermissionsChecker.hasPermission(SystemPermission.CAMERA, activity)) {
      // Request the permission, and return the response.
      SystemPermission.CAMERA.requestPermission(activity, SQUARE_CAMERA_PERMISSION_REQUEST)
      // Takes the first permission result with this request code. It counts as granted only if the
      // first grant entry is PERMISSION_GRANTED, and an empty array counts as denied.
      return activityPermissionsHandler.results()
          .subscribeOn(rpcScheduler)
          .filter { results -> results.requestCode == SQUARE_CAMERA_PERMISSION_REQUEST }
          .map { result -> result.grantResults.isNotEmpty() && result.grantResults[0] == PERMISSION_GRANTED }
          .firstOrError()
    } else {
      return Single.just(true)
    }
  }

  private fun onActivityResult(intentResult: IntentResult) {
    val data = intentResult.data

    // With no listener the result is dropped before any state changes, including
    // nextCameraFileName.
    val listener = this.listener ?: return

    if (intentResult.resultCode != Activity.RESULT_OK) {
      // Only a camera result clears the pending name, so a canceled gallery result leaves a
      // pending camera name in place.
      if (intentResult.requestCode == SQUARE_IMAGE_CAMERA_REQUEST) {
        // Forget about the file, we'll never get it back
        nextCameraFileName = null
      }
      Breadcrumb.drop("CAMERA - photo canceled")
      listener.onImageCanceled()
      view.toast(R.string.photo_canceled)
      return
    }

    when (intentResult.requestCode) {
      SQUARE_IMAGE_CAMERA_REQUEST -> {
        // Relies on makeNextCameraIntent having set the name before launch, or on onLoad having
        // restored it.
        val nextName = nextCameraFileName!!
        val file = File(nextName)
        // recycle file name now, in case of subsequent failure
        nextCameraFileName = null

        if (!file.isFile || file.length() <= 0) {
          // Only validates file existence and length, not contents.
          Breadcrumb.drop("CAMERA - image file busted: $file")
          listener.onImageCanceled()
          view.toast(R.string.photo_canceled)
          return
        }

        Breadcrumb.drop("CAMERA - image file picked: $file")
        // Uses the same path-to-Uri conversion as the capture's output extra, so the listener gets
        // a Uri for the file the camera wrote.
        val fileUri = Files.getUriForFile(file, view.applicationContext)
        listener.onImagePicked(fileUri)
      }

      SQUARE_IMAGE_GALLERY_REQUEST -> {
        // The picked content Uri comes from the result intent itself; a missing intent or Uri is
        // handled like a cancel.
        if (data?.data == null) {
          Breadcrumb.drop("CAMERA - image data busted")
          listener.onImageCanceled()
          view.toast(R.string.photo_canceled)
          return
        }

        Breadcrumb.drop("CAMERA - image data picked")
        listener.onImagePicked(data.data!!)
      }
    }
  }

  /**
   * Builds and returns the intent to take a photo and saves the name
   * (including path) of the file that the camera will create.
   */
  private fun makeNextCameraIntent(): Intent? {
    val photoTarget = getCameraPhotoFile()

    if (photoTarget == null) {
      return null
    }

    // The name is saved before the intent is returned so that onActivityResult can find the output
    // file when the camera reports back.
    nextCameraFileName = photoTarget.path
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
      flags = FLAG_ACTIVITY_NEW_DOCUMENT
      putExtra(MediaStore.EXTRA_OUTPUT, Files.getUriForFile(photoTarget, view.applicationContext))
    }
  }

  companion object {
    private const val NEXT_NAME_KEY = "next-photo-file-name"

    /**
     * Requests any openable image content; isGalleryAvailable checks this same intent.
     */
    private fun makeGalleryIntent(): Intent {
      return Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "image/*"
        flags = FLAG_ACTIVITY_NEW_DOCUMENT
        addCategory(Intent.CATEGORY_OPENABLE)
      }
    }

    /**
     * The camera and gallery codes are matched in onEnterScope's filter and in onActivityResult.
     * The permission code only pairs the request with activityPermissionsHandler results.
     */
    const val SQUARE_IMAGE_CAMERA_REQUEST = 1
    const val SQUARE_IMAGE_GALLERY_REQUEST = 2
    const val SQUARE_CAMERA_PERMISSION_REQUEST = 3
  }
}
