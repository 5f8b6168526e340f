/*
 * Where the logo image comes from: the gallery or the camera.
 */
package com.squareup.invoices.branding.logo.util

enum class LogoSource {
  GALLERY, CAMERA;
}
