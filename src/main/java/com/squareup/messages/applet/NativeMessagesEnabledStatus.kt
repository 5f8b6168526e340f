package com.squareup.messages.applet

import io.reactivex.Observable

/**
 * Provides a simple method of querying whether the Messages applet and native messages
 * are enabled.
 */
interface NativeMessagesEnabledStatus {

  val isAppletEnabled: Boolean
  /**
   * MessagesClientActionTranslator reads this synchronously on every translate call.
   */
  val isNativeMessagesEnabled: Boolean

  fun appletEnabled(): Observable<Boolean>
  fun nativeMessagesEnabled(): Observable<Boolean>
}
