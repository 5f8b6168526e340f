package com.squareup.cdx.blepairing

/** The rows of the pairing list: a header, one row per reader found, a help footer. */
sealed class Row {
  /** [isSearching] once readers are listed and the search goes on: the retrying help shows. */
  class Header(val isSearching: Boolean, val onPairingHelpClicked: () -> Unit) : Row() {
    val isRetrying: Boolean get() = isSearching
    val helpText: CharSequence get() = ""
  }

  class ReadersRow(val title: String, val onClicked: () -> Unit) : Row() {
    val text: String get() = title
    val onClick: () -> Unit get() = onClicked
  }

  class Footer(val onHelpClicked: () -> Unit) : Row()
}
