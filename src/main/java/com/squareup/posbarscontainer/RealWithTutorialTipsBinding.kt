/*
 * Builds views for WithTutorialTips renderings by showing the wrapped rendering's view. When that
 * view starts, a tutorial tip runner taken from the provider at that moment runs on it before the
 * normal start continues.
 */
package com.squareup.posbarscontainer

import com.squareup.tutorialv2.TutorialTipRunner
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.ViewFactory
import javax.inject.Inject
import javax.inject.Provider

class RealWithTutorialTipsBinding @Inject constructor(
  private val tutorialTipRunnerProvider: Provider<TutorialTipRunner>
) : WithTutorialTips.Binding, ViewFactory<WithTutorialTips<*>> by DecorativeViewFactory<WithTutorialTips<*>, Any>(
    type = WithTutorialTips::class,
    map = { outer -> outer.wrapped },
    viewStarter = { view, doStart ->
      tutorialTipRunnerProvider.get()
          .run(view)
      doStart()
    }
)
