/*
 * Secure touch feature contract, with a NoOp implementation that ignores setup and reset but
 * throws on any application event.
 */
package com.squareup.cardreader;

import com.squareup.securetouch.SecureTouchApplicationEvent;
import com.squareup.securetouch.SecureTouchFeatureNativeListener;

public interface SecureTouchFeatureInterface {

  void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event);

  void initialize(SecureTouchFeatureNativeListener nativeListener);

  void reset();

  class NoOp implements SecureTouchFeatureInterface {

    @Override
    public void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event) {
      // Any event reaching this implementation is treated as misuse.
      throw new IllegalStateException("Secure touch feature should not be used in POS");
    }

    @Override
    public void initialize(SecureTouchFeatureNativeListener nativeScheduler) {
    }

    @Override
    public void reset() {
    }
  }
}
