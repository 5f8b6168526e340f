/*
 * Exposes an ordered list of SplashPage entries, each a layout plus optional view name.
 */
package com.squareup.splash

interface SplashPageConfig {
  val pages: List<SplashPage>
}
