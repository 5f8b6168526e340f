/*
 * Names which of the two logo slots an upload or removal targets.
 */
package com.squareup.invoices.branding.logo

enum class LogoType {
  FRAMED,
  FULL
}
