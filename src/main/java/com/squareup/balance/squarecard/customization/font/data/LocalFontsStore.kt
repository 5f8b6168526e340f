/*
 * Keeps downloaded font files in a "square-card-fonts" folder under the injected cache directory.
 * Each font family gets one file. Every public method switches to the file dispatcher before it
 * touches the disk.
 */
package com.squareup.balance.squarecard.customization.font.data

import com.squareup.protos.bizbank.service.GetFontsResponse
import com.squareup.thread.FileThread
import com.squareup.util.Cache
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.io.deleteRecursively
import kotlin.io.writeBytes
import okhttp3.ResponseBody

class LocalFontsStore @Inject constructor(
  @Cache cacheDirectory: File,
  @FileThread private val fileDispatcher: CoroutineDispatcher
) {
  private val cacheDir: File

  private val fontsCacheDir: File
    get() {
      // mkdir creates only the last folder, so the cache directory must already exist. The folder
      // is recreated on any access after clearFontsCache removes it.
      if (!cacheDir.exists()) if (!cacheDir.mkdir()) throw IllegalStateException(
          "could not create directory)"
      )
      return cacheDir
    }

  suspend fun loadFont(font: GetFontsResponse.Font): File? {
    return withContext(fileDispatcher) {
      val fontsFile = getFile(font)
      // A missing file gives null, and FontsRepository then downloads the font.
      return@withContext fontsFile.takeIf { f -> f.exists() }
    }
  }

  suspend fun saveFont(font: GetFontsResponse.Font, response: ResponseBody): File {
    return withContext(fileDispatcher) {
      val file = createFile(font)
      // The whole body is read into memory before it is written.
      file.writeBytes(response.bytes())
      return@withContext file
    }
  }

  suspend fun clearFontsCache(): Boolean {
    return withContext(fileDispatcher) {
      // Returns false if any file or the folder itself could not be deleted.
      return@withContext fontsCacheDir.deleteRecursively()
    }
  }

  private fun createFile(font: GetFontsResponse.Font): File {
    val file = getFile(font)
    if (file.exists()) {
      // createNewFile returns false for an existing file, so the old file is removed first.
      file.delete()
    }
    if (!file.createNewFile()) throw IllegalStateException("Could not create file for fonts.")
    return file
  }

  private fun getFile(font: GetFontsResponse.Font): File {
    return File(fontsCacheDir, fileName(font))
  }

  private fun fileName(font: GetFontsResponse.Font): String {
    // Fonts with the same font_family share one file. For example, two "Serif" fonts both map to
    // "Serif.ttf", and the later save replaces the earlier one.
    return "${font.font_family}.ttf"
  }

  init {
    this.cacheDir = File(cacheDirectory, "square-card-fonts")
  }
}
