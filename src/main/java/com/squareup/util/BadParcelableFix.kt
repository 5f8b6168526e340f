package com.squareup.util

import android.os.Build
import android.os.Bundle
import android.os.Parcel

/*
  On API level 29, the saved state is moved into a single CharSequence entry of the out state
  and restored from it when the state comes back.
 */
class BadParcelableFix private constructor(private val copiedState: Bundle) : CharSequence {

  /**
   * Reports zero length and a NUL character, so only toString carries the saved data.
   */
  override fun get(index: Int): Char {
    return '\u0000'
  }

  override val length: Int
    get() = 0

  /**
   * The copied state as Base64 text; restore decodes this form when the wrapper object itself is
   * not returned.
   */
  override fun toString(): String {
    return toBase64EncodedString(copiedState)
  }

  override fun subSequence(startIndex: Int, endIndex: Int): BadParcelableFix {
    return this
  }

  companion object {
    private val BUNDLE_KEY = BadParcelableFix::class.java.name

    @JvmStatic
    fun fixOutState(outState: Bundle) {
      // Only API level 29 is handled; other levels leave outState untouched.
      if (Build.VERSION.SDK_INT != 29) return
      // Copy the state into a new Bundle
      val copiedState = Bundle()
      copiedState.putAll(outState)
      // Remove everything from the original state and store our Bundle in it
      outState.clear()
      val hack = BadParcelableFix(copiedState)
      outState.putCharSequence(BUNDLE_KEY, hack)
    }

    @JvmStatic
    fun restoreEncodedState(savedInstanceState: Bundle) {
      if (Build.VERSION.SDK_INT != 29) return
      if (!savedInstanceState.containsKey(BUNDLE_KEY)) return

      val charSequence = savedInstanceState.getCharSequence(BUNDLE_KEY)
      val safeSavedState = if (charSequence is BadParcelableFix) {
        // Nothing was actually persisted to disk so we can get the original bundle back.
        charSequence.copiedState
      } else {
        // Got the Base64 version because the state was serialized
        fromBase64EncodedString(charSequence.toString())
      }
      // Removed before merging, so the wrapper key does not remain beside the restored entries.
      savedInstanceState.remove(BUNDLE_KEY)
      savedInstanceState.putAll(safeSavedState)
    }

    private fun toBase64EncodedString(bundle: Bundle): String {
      return android.util.Base64.encodeToString(
          toByteArray(bundle), android.util.Base64.DEFAULT
      )
    }

    private fun toByteArray(bundle: Bundle): ByteArray {
      val parcel = Parcel.obtain()
      parcel.writeBundle(bundle)
      val bytes = parcel.marshall()
      parcel.recycle()
      return bytes
    }

    private fun fromBase64EncodedString(string: String): Bundle {
      val byteArray = android.util.Base64.decode(string, android.util.Base64.DEFAULT)
      return toBundle(byteArray)
    }

    private fun toBundle(bytes: ByteArray): Bundle {
      val parcel = Parcel.obtain()
      parcel.unmarshall(bytes, 0, bytes.size)
      parcel.setDataPosition(0)
      // Throws a NullPointerException when no bundle can be read back.
      val bundle = parcel.readBundle(Companion::class.java.classLoader)!!
      parcel.recycle()
      return bundle
    }
  }
}
