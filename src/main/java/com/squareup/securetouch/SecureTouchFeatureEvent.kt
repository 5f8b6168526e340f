package com.squareup.securetouch

/** An event the reader's secure touch feature sends to the app, such as a keypad shown. */
abstract class SecureTouchFeatureEvent
