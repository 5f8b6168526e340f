package com.squareup.printers

/** A scout that looks for printers of one kind; the logged-in session collects them into a set. */
interface PrinterScoutV2
