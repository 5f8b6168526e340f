package com.squareup.cdx.blepairing

/** The rows of the pairing list: a header, one row per reader found, a help footer. */
sealed class Row {
  /** [isSearching] once readers are listed and the search goes on: the retrying help shows. */
  class Header(isSearching: Boolean, val onPairingHelpClicked: () -> Unit) : Row() {
    val isRetrying: Boolean = isSearching
    val helpText: CharSequence get() = ""
  }

  class ReadersRow(title: String, onClicked: () -> Unit) : Row() {
    val text: String = title
    val onClick: () -> Unit = onClicked
  }

  class Footer(val onHelpClicked: () -> Unit) : Row()
}
