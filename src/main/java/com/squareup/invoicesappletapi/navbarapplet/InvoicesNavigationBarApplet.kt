package com.squareup.invoicesappletapi.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

/**
 * Signifies that this is the Invoices NavigationBarApplet component.
 */
interface InvoicesNavigationBarApplet : NavigationBarApplet
