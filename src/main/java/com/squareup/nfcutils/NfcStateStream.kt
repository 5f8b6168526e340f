package com.squareup.nfcutils

import io.reactivex.Observable

/** The NFC adapter's state: the current one on subscription, then each change. */
interface NfcStateStream {
  fun nfcStateChanged(): Observable<NfcState>
}
