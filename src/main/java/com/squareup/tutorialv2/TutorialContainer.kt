package com.squareup.tutorialv2

import io.reactivex.Observable

/** The screen container, as far as tutorials care: whether it shows a view now. */
interface TutorialContainer {
  fun hasViewNow(): Observable<Boolean>
}
