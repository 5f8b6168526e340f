package com.squareup.http

import android.app.DownloadManager

/** Downloads a file from the server's path through the system's download manager. */
interface SquareDownloadManager {
  fun enqueue(
    path: String,
    configure: (DownloadManager.Request) -> Unit
  ): Long
}
