package com.squareup.ui.utils.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import androidx.annotation.FontRes
import java.io.File

private val loadedFonts = SparseArray<Typeface>()

/**
 * Loads the font file that resource [id] names (a raw or font resource holding a TTF or OTF file),
 * once per process: later calls get the same [Typeface].
 */
fun getFont(
  context: Context,
  @FontRes id: Int
): Typeface = synchronized(loadedFonts) {
  loadedFonts[id] ?: run {
    val file = File(context.cacheDir, "font-${context.resources.getResourceEntryName(id)}")
    if (!file.exists()) {
      val partial = File(context.cacheDir, "${file.name}.tmp")
      context.resources.openRawResource(id).use { input ->
        partial.outputStream().use { input.copyTo(it) }
      }
      partial.renameTo(file)
    }
    Typeface.createFromFile(file).also { loadedFonts.put(id, it) }
  }
}
