package com.squareup.rotation

/** The user's screen rotation setting on this device. */
interface UserRotationSettings
