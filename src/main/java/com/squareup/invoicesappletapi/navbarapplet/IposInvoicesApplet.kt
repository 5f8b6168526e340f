package com.squareup.invoicesappletapi.navbarapplet

import javax.inject.Qualifier

/** Qualifies the invoices navigation bar applet of the invoices app's own navigation bar. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IposInvoicesApplet
