package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.bindShowRendering
import javax.inject.Inject

/**
 * Builds a [PosBarsContainer] for each [PosBarsContainerScreen] and hands it each rendering, and
 * shows the body of a [HideStatusBarWhenModalsAreShown].
 */
class RealPosBarsContainerViewRegistry @Inject constructor() :
  PosBarsContainerViewRegistry,
  ViewRegistry by ViewRegistry(
      BuilderViewFactory(PosBarsContainerScreen::class) { initialRendering, initialEnvironment, context, _ ->
        PosBarsContainer(context).apply {
          bindShowRendering(initialRendering, initialEnvironment) { rendering, environment ->
            update(rendering, environment)
          }
        }
      },
      HideStatusBarWhenModalsAreShown
  )
