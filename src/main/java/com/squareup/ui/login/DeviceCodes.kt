package com.squareup.ui.login

/** The lengths a device code may have. */
val DEVICE_CODE_SUPPORTED_LENGTH: IntRange = 8..12

/** The longest device code: the sign-in field takes no more characters than this. */
val DEVICE_CODE_MAX_LENGTH: Int = DEVICE_CODE_SUPPORTED_LENGTH.last
