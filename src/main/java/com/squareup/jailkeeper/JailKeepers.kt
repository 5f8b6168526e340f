package com.squareup.jailkeeper

import io.reactivex.Observable

/** [JailKeeper.isJailUnlocked], for the callers that ask for it as a call. */
fun JailKeeper.isJailUnlocked(): Observable<Boolean> = isJailUnlocked
