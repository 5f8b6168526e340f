package com.squareup.cardreaders

/** What a reader's transport backend reports: ready to carry the reader's messages, or failed. */
sealed class BackendOutput {
  object Ready : BackendOutput()

  object Failed : BackendOutput()
}
