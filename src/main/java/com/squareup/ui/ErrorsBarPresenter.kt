package com.squareup.ui

import android.os.Bundle
import javax.inject.Inject
import javax.inject.Scope
import mortar.ViewPresenter

/**
 * Keeps the error messages shown by an [ErrorsBarView], each under a key. Adding under a key that
 * is already shown replaces its message; past [setMaxMessages] the oldest messages go.
 *
 * Kotlin, not Java: a Java class carrying its own nested scope made Kotlin's serialization plugin
 * recurse without end whenever Kotlin code named the class.
 */
@ErrorsBarPresenter.SharedScope
open class ErrorsBarPresenter @Inject constructor() : ViewPresenter<ErrorsBarView>() {

  private val errors = LinkedHashMap<String, String>()
  private var maxMessages = Int.MAX_VALUE

  fun addError(key: String, message: String) {
    errors.remove(key)
    errors[key] = message
    trim()
    update()
  }

  fun removeError(key: String) {
    if (errors.remove(key) != null) update()
  }

  fun clearErrors() {
    errors.clear()
    update()
  }

  /** At most [maxMessages] messages show at once; the oldest go first. */
  fun setMaxMessages(maxMessages: Int) {
    require(maxMessages >= 1) { "maxMessages must be at least 1: $maxMessages" }
    this.maxMessages = maxMessages
    trim()
    update()
  }

  fun hasErrors(): Boolean = errors.isNotEmpty()

  /** The keys of the messages shown, oldest first. */
  fun getErrorKeys(): Set<String> = LinkedHashSet(errors.keys)

  override fun onLoad(savedInstanceState: Bundle?) {
    if (savedInstanceState != null && errors.isEmpty()) {
      val keys = savedInstanceState.getStringArrayList(ERROR_KEYS)
      val messages = savedInstanceState.getStringArrayList(ERROR_MESSAGES)
      if (keys != null && messages != null) {
        for (i in 0 until minOf(keys.size, messages.size)) errors[keys[i]] = messages[i]
        trim()
      }
    }
    update()
  }

  override fun onSave(outState: Bundle) {
    outState.putStringArrayList(ERROR_KEYS, ArrayList(errors.keys))
    outState.putStringArrayList(ERROR_MESSAGES, ArrayList(errors.values))
  }

  private fun trim() {
    val oldestFirst = errors.keys.iterator()
    while (errors.size > maxMessages && oldestFirst.hasNext()) {
      oldestFirst.next()
      oldestFirst.remove()
    }
  }

  private fun update() {
    if (!hasView()) return
    val bar = view
    bar.removeAllRows()
    for ((key, message) in errors) bar.addRow(key, message)
  }

  /** The scope of the one presenter that a screen's views and runners share. */
  @Scope
  annotation class SharedScope

  private companion object {
    const val ERROR_KEYS = "errors-bar-keys"
    const val ERROR_MESSAGES = "errors-bar-messages"
  }
}
