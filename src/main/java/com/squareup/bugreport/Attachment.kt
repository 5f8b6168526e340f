/*
 * Pairs a file with a display name, resolving the file to its canonical form once at construction;
 * equality and hashing then compare the name, the resolved file and its path.
 */
package com.squareup.bugreport

import android.annotation.SuppressLint
import java.io.File

class Attachment(
  file: File,
  val name: String
) {
  /**
   * Canonical resolution makes attachments built from different paths to one file compare equal;
   * it can throw IOException.
   */
  val file: File = file.canonicalFile
  val path: String = this.file.path

  /**
   * Keeps the resolved file and replaces only the name.
   */
  fun withName(name: String) = Attachment(file, name)

  @SuppressLint("DefaultLocale")
  override fun toString(): String {
    return String.format("Attachment{name='%s', file=%s}", name, file.absolutePath)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Attachment

    if (name != other.name) return false
    if (file != other.file) return false
    if (path != other.path) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + file.hashCode()
    result = 31 * result + path.hashCode()
    return result
  }
}
