package com.squareup.settings

import javax.inject.Qualifier

/** Qualifies the preference holding the details of every trusted device. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AllTrustedDeviceDetails
