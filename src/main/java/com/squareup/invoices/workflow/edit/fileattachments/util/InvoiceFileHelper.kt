/*
 * Runs blocking file work for attachments on the file-thread scheduler and delivers each result on
 * the main scheduler. copy, createFileFromUri and copyToExternalFile turn any thrown error into an
 * empty Optional, so callers branch on presence. writeResponseBodyToFile has no such fallback, so
 * its errors reach the subscriber. The top-level helpers derive a mime type from a file extension
 * and total the sizes of uploaded attachments.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import android.app.Application
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import com.squareup.util.Files
import com.squareup.util.Optional
import com.squareup.util.TempPhotoDir
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlin.io.extension
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.buffer
import okio.sink

class InvoiceFileHelper @Inject constructor(
  @FileThread private val fileThreadScheduler: Scheduler,
  @FileThread private val fileExecutor: Executor,
  @Main private val mainScheduler: Scheduler,
  @TempPhotoDir private val tempPhotoDir: File,
  private val application: Application
) {

  fun copy(
    file: File,
    name: String
  ) = Single.fromCallable {
    // copyTo does not overwrite by default, so an existing file with this name throws, and the
    // error below returns empty.
    val toFile = File(tempPhotoDir, name)
    Optional.of(file.copyTo(toFile))
  }
      .onErrorReturn {
        Optional.empty<File>()
      }
      .subscribeOn(fileThreadScheduler)
      .observeOn(mainScheduler)

  fun createFileFromUri(
    uri: Uri,
    extension: String,
    createFileInExternalDir: Boolean = false
  ): Single<Optional<File>> = Single.fromCallable {

    // getExternalFilesDir can return null. File.createTempFile then falls back to the system temp
    // directory.
    val directory = if (createFileInExternalDir)
      application.applicationContext.getExternalFilesDir(null)
    else
      tempPhotoDir

    // For example, extension "pdf" yields a name like TEMP123456.pdf in the chosen directory.
    val tempFile = File.createTempFile("TEMP", ".$extension", directory)
    // If openInputStream returns null, nothing is copied, yet the empty temp file is still
    // returned as present.
    tempFile.outputStream().use { outputStream ->
      application.contentResolver.openInputStream(uri)
          ?.use { inputStream ->
            inputStream.copyTo(outputStream)
          }
    }
    Optional.of(tempFile)
  }
      .onErrorReturn {
        Optional.empty<File>()
      }
      .subscribeOn(fileThreadScheduler)
      .observeOn(mainScheduler)

  fun delete(
    file: File
  ) {
    Files.deleteSilently(file, fileExecutor)
  }

  fun writeResponseBodyToFile(responseBody: ResponseBody) = Single.fromCallable<File> {
    // A null suffix makes createTempFile use ".tmp".
    val fileName = File.createTempFile("TEMP", null, tempPhotoDir)
    // use closes the response body even if writing fails, and the inner use closes the file sink.
    responseBody.use {
      val finalSink: BufferedSink = fileName.sink().buffer()
      finalSink.use { it.writeAll(responseBody.source()) }
    }

    fileName
  }
      .subscribeOn(fileThreadScheduler)
      .observeOn(mainScheduler)

  fun copyToExternalFile(
    fromFile: File,
    targetFileName: String
  ) = Single.fromCallable {

    // Writing is attempted only when the external storage state is MEDIA_MOUNTED. Otherwise the
    // result is empty without any error.
    if (isExternalStorageWritable()) {
      val externalDirectory = application.applicationContext.getExternalFilesDir(null)
      val targetFile = File(externalDirectory, targetFileName)
      // Together with overwrite = true below, an existing file of the same name is replaced rather
      // than causing a failure.
      targetFile.createNewFile()

      fromFile.copyTo(targetFile, overwrite = true)

      Optional.of(targetFile)
    } else {
      Optional.empty<File>()
    }
  }
      .onErrorReturn {
        Optional.empty<File>()
      }
      .subscribeOn(fileThreadScheduler)
      .observeOn(mainScheduler)

  companion object {
    fun fileMetadata(
      file: File,
      attachmentToken: String
    ): FileAttachmentMetadata = FileAttachmentMetadata.Builder()
        .token(attachmentToken)
        .name(file.nameWithoutExtension)
        .extension(file.extension)
        .mime_type(file.mimeType).size_bytes(file.length().toInt())
        .build()
  }
}

/* Checks if external storage is available for read and write */
private fun isExternalStorageWritable(): Boolean {
  val state = Environment.getExternalStorageState()
  return Environment.MEDIA_MOUNTED == state
}

val File.mimeType: String?
  get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

fun List<FileAttachmentMetadata>?.getTotalSizeBytesUploaded(): Long {
  // A null list counts as zero bytes. Sizes are widened to Long before summing, so the total of
  // many Int sizes does not wrap.
  return if (this == null) {
    0
  } else {
    map { it.size_bytes.toLong() }.sum()
  }
}
