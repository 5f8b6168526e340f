package com.squareup.invoices.home

import com.squareup.navigationbarapplets.NavigationBarApplet

/**
 * Interface to expose IPOS's [IposHomeApplet] as a [NavigationBarApplet]
 * */
interface IposHomeNavigationBarApplet : NavigationBarApplet
