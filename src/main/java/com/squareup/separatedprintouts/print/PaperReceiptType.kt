package com.squareup.separatedprintouts.print

/** Which paper receipt the buyer chose: the normal one or the formal one (with tax details). */
enum class PaperReceiptType {
  NORMAL,
  FORMAL,
}
