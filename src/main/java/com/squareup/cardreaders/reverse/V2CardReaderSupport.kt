package com.squareup.cardreaders.reverse

/**
 * For the legacy [com.squareup.cardreader.CardReader] calls that have no path through a v2 reader:
 * reaching one is a caller's mistake, so it fails loudly instead of doing nothing.
 */
internal fun throwDontUseInV2(): Nothing =
  throw UnsupportedOperationException("This legacy card reader call is not used with v2 card readers")
