/*
 * Adds no members, giving the transactions applet its own injectable type.
 */
package com.squareup.transactions.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface TransactionsNavigationBarApplet : NavigationBarApplet
