/*
 * Works out from server feature flags whether native messages and the messages applet are on, both
 * as instant Booleans and as Rx streams. Native messages needs USE_MESSAGING and
 * USE_NATIVE_MESSAGING. The applet also needs SHOW_MESSENGER_AS_APPLET, so the applet can only be
 * on when native messages is on.
 */
package com.squareup.messages.applet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.SHOW_MESSENGER_AS_APPLET
import com.squareup.settings.server.Features.Feature.USE_MESSAGING
import com.squareup.settings.server.Features.Feature.USE_NATIVE_MESSAGING
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealNativeMessagesEnabledStatus
@Inject constructor(private val features: Features) : NativeMessagesEnabledStatus {

  override val isNativeMessagesEnabled: Boolean
    get() = features.isEnabled(USE_MESSAGING) && features.isEnabled(USE_NATIVE_MESSAGING)

  // combineLatest emits nothing until both flag streams have emitted, then emits again on each
  // later change of either.
  override fun nativeMessagesEnabled(): Observable<Boolean> {
    return Observable.combineLatest(
      features.enabled(USE_MESSAGING),
      features.enabled(USE_NATIVE_MESSAGING),
    ) { useMessaging, useNativeMessaging -> useMessaging && useNativeMessaging }
  }

  override val isAppletEnabled: Boolean
    get() = isNativeMessagesEnabled && features.isEnabled(SHOW_MESSENGER_AS_APPLET)

  // Builds on nativeMessagesEnabled(), so the stream applies the same three-flag rule as
  // isAppletEnabled.
  override fun appletEnabled(): Observable<Boolean> {
    return Observable.combineLatest(
      nativeMessagesEnabled(),
      features.enabled(SHOW_MESSENGER_AS_APPLET),
    ) { enabled, showAsApplet -> enabled && showAsApplet }
  }
}
