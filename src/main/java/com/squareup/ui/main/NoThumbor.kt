package com.squareup.ui.main

import javax.inject.Qualifier

/** Marks the Picasso that loads images as they are, without the resizing image proxy. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NoThumbor
