package com.squareup.orderentry

import javax.inject.Qualifier

/** Qualifies the set of employee tokens that have seen the switch-employees tooltip. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SwitchEmployeesSeen
