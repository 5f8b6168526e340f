package com.squareup.securetouch

/** An event the app sends to the reader's secure touch feature, such as a key the buyer pressed. */
abstract class SecureTouchApplicationEvent
