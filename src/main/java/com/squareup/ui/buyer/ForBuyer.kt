package com.squareup.ui.buyer

import javax.inject.Qualifier

/** Qualifies the bindings of the buyer flow, such as the view builders of its screens. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ForBuyer
