package com.squareup.feetutorial

import com.squareup.tutorialv2.TutorialCreator

/** Creates the fee tutorial. */
abstract class FeeTutorialCreator : TutorialCreator()
