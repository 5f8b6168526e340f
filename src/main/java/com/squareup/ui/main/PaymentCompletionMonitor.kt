package com.squareup.ui.main

import mortar.bundler.Bundler

/**
 * Watches, for the main activity's scope, that payments get completed: it learns of a new process
 * and of the app going to the background through the scope's bundle.
 */
interface PaymentCompletionMonitor : Bundler
