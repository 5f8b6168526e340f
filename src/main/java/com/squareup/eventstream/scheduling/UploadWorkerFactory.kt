package com.squareup.eventstream.scheduling

import com.squareup.eventstream.BatchUploader

/** Gives a background worker the uploader of the stream whose events it uploads. */
class UploadWorkerFactory(val batchUploader: BatchUploader)
