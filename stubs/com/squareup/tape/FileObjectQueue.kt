// Stand-in for tape's FileObjectQueue: a first-in first-out queue of objects that survives the
// process. The file holds each element as a 4-byte big-endian length and then the element's bytes
// as the converter wrote them; it is rewritten whole on every change.
package com.squareup.tape

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.OutputStream

open class FileObjectQueue<T> @Throws(IOException::class) constructor(
  private val file: File,
  private val converter: Converter<T>,
  private val maxElementSize: Int,
  private val observer: QueueElementObserver
) : ObjectQueue<T> {
  /** A queue with no size limit and no observer. */
  @Throws(IOException::class)
  constructor(file: File, converter: Converter<T>) : this(
      file, converter, Int.MAX_VALUE,
      object : QueueElementObserver {
        override fun observeElement(observation: QueueElementObserver.QueueElementObservation?) =
          Unit
      }
  )

  private var listener: ObjectQueue.Listener<T>? = null

  /** Turns an element into bytes and back. */
  interface Converter<T> {
    @Throws(IOException::class)
    fun from(bytes: ByteArray): T

    @Throws(IOException::class)
    fun toStream(o: T, bytes: OutputStream)
  }

  private val elements = ArrayList<ByteArray>()

  init {
    if (file.exists()) readFile()
  }

  @Synchronized override fun size(): Int = elements.size

  @Synchronized
  override fun add(entry: T) {
    val bytes = ByteArrayOutputStream().also { converter.toStream(entry, it) }.toByteArray()
    observer.observeElement(
        QueueElementObserver.QueueElementObservation(
            isAdd = true,
            elementSize = bytes.size,
            maxElementSize = maxElementSize,
            fileContentLength = contentLength(),
            isInit = false
        )
    )
    elements += bytes
    writeFile()
    listener?.onAdd(this, entry)
  }

  /** The head of the queue, left in it, or null when the queue is empty. */
  @Synchronized
  override fun peek(): T? = elements.firstOrNull()?.let { converter.from(it) }

  /** Removes the head of the queue. */
  @Synchronized
  override fun remove() {
    remove(1)
  }

  /** Every element, oldest first, left in the queue. */
  @Synchronized
  fun asList(): List<T> = elements.map { converter.from(it) }

  /** A new listener is told of every element already in the queue. */
  @Synchronized
  override fun setListener(listener: ObjectQueue.Listener<T>?) {
    if (listener != null) {
      for (element in elements) listener.onAdd(this, converter.from(element))
    }
    this.listener = listener
  }

  /** The first [max] elements, oldest first, left in the queue. */
  @Synchronized
  @Throws(IOException::class)
  fun peek(max: Int): List<T> = elements.take(max).map { converter.from(it) }

  /** Removes the first [n] elements. */
  @Synchronized
  @Throws(IOException::class)
  fun remove(n: Int) {
    val removed = minOf(n, elements.size)
    repeat(removed) { elements.removeAt(0) }
    writeFile()
    repeat(removed) { listener?.onRemove(this) }
  }

  @Synchronized
  @Throws(IOException::class)
  fun clear() {
    elements.clear()
    writeFile()
  }

  fun close() = Unit

  private fun contentLength(): Long = elements.sumOf { 4L + it.size }

  private fun readFile() {
    val content = file.readBytes()
    DataInputStream(content.inputStream()).use { input ->
      while (true) {
        val size = try {
          input.readInt()
        } catch (e: EOFException) {
          break
        }
        observer.observeElement(
            QueueElementObserver.QueueElementObservation(
                isAdd = false,
                elementSize = size,
                maxElementSize = maxElementSize,
                fileContentLength = content.size.toLong(),
                isInit = true
            )
        )
        val bytes = ByteArray(size)
        input.readFully(bytes)
        elements += bytes
      }
    }
  }

  private fun writeFile() {
    file.parentFile?.mkdirs()
    val temp = File(file.path + ".tmp")
    DataOutputStream(temp.outputStream().buffered()).use { out ->
      for (element in elements) {
        out.writeInt(element.size)
        out.write(element)
      }
    }
    if (!temp.renameTo(file)) {
      file.delete()
      if (!temp.renameTo(file)) throw IOException("Cannot replace $file")
    }
  }
}
