/*
 * Where the logo image comes from: the device gallery or the camera.
 */
package com.squareup.businessinformation.logo

enum class LogoSource {
  GALLERY,
  CAMERA
}
