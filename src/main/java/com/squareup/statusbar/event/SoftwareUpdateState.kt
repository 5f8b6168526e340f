package com.squareup.statusbar.event

/** The state of a software update, as the status bar shows it. */
interface SoftwareUpdateState
