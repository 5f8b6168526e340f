package com.squareup.settings

import io.reactivex.Observable

/** The POS public RSA key that readers encrypt card data for, as it becomes known. */
interface PublicRsaKeyProvider {
  fun publicRsaKey(): Observable<PublicRsaKeyInfo>
}
