/*
 * Reads an image component's URL and size, matching the size string against each ImageSize key and
 * using ORIGINAL when none matches.
 */
package com.squareup.onboarding.flow.data

import com.squareup.protos.client.onboard.Component

class OnboardingImageItem(
  component: Component
) : OnboardingComponentItem(component) {
  fun url(): String = stringProperty("image_url")

  fun imageSize(): ImageSize {
    val propertyValue = stringProperty("size")
    return ImageSize.values().firstOrNull { it.key == propertyValue } ?: ImageSize.ORIGINAL
  }
}
