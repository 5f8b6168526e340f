package com.squareup.nfcutils

import io.reactivex.Observable

/** The NFC adapter's power state: the current one on subscribe, then each change. */
interface NfcStateStream {
  fun nfcStateChanged(): Observable<NfcState>
}
