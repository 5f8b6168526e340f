/*
 * Marker interface for the referrals navigation bar applet that adds no members.
 */
package com.squareup.referralsv2.applet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface ReferralsNavigationBarApplet : NavigationBarApplet
