package com.squareup.consent.tutorial

import com.squareup.tutorialv2.Tutorial
import com.squareup.tutorialv2.TutorialSeed
import javax.inject.Inject

/** Starts the consent banner [tutorial] on its own, without the user asking for it. */
class ConsentTutorialSeed @Inject constructor(
  private val tutorial: ConsentBannerTutorial
) : TutorialSeed(Priority.AUTO_STARTED) {
  override fun doCreate(): Tutorial = tutorial
}
