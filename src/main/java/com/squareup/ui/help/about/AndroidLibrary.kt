/*
 * Holds one credited library's name, author, link and license, and rejects any link not starting
 * with "https".
 */
package com.squareup.ui.help.about

import com.squareup.util.Preconditions

class AndroidLibrary(
  @JvmField val name: String,
  @JvmField val author: String,
  @JvmField val url: String,
  @JvmField val license: License
) {
  init {
    Preconditions.checkState(url.startsWith("https"), "URLs must start with https")
  }
}
