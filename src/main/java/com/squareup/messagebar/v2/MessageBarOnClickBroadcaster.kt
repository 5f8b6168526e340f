/*
 * Publishes message bar click intents and exposes them as an Observable.
 */
package com.squareup.messagebar.v2

import android.content.Context
import io.reactivex.Observable

interface MessageBarOnClickBroadcaster {
    fun accept(event: MessageBarOnClickIntent)
    /**
     * The default body ignores the event entirely.
     */
    fun accept(
        event: MessageBarOnClickIntent,
        context: Context,
        targetPackage: String
    ) {
    }

    fun onClick(): Observable<MessageBarOnClickIntent>
}
