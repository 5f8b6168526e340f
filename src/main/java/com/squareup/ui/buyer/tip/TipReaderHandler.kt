package com.squareup.ui.buyer.tip

/** Handles the card reader while the tip screen shows; no caller asks it anything yet. */
interface TipReaderHandler
