package com.squareup.statusbar.workers

import com.squareup.workflow.Worker

/** Keeps the status bar hidden while it runs; it emits nothing. */
interface HideStatusBarWorker : Worker<Nothing>
