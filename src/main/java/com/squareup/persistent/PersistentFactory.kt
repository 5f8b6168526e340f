package com.squareup.persistent

import java.io.File
import java.lang.reflect.Type

/** Makes [Persistent] values kept in files. */
interface PersistentFactory {
  fun exists(file: File): Boolean

  /** A value of [type] kept as JSON. */
  fun <T> getJsonFile(
    file: File,
    type: Type
  ): Persistent<T>

  fun getStringFile(file: File): Persistent<String>

  fun getByteFile(file: File): Persistent<ByteArray>
}
