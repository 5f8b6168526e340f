package com.squareup.ui.login

/** The lengths a device code may have. */
val DEVICE_CODE_SUPPORTED_LENGTH: IntRange = 8..12
