/*
 * Builds the view factory for the secure-touch screens by combining two injected builders with one
 * base builder that maps three more screen types. The constructor spreads the array from
 * createBuilders into the CompoundPosViewBuilder superclass, so this class is itself that
 * combination. It is also bound as SecureTouchViewBuilder.
 */
package com.squareup.securetouch

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.securetouch.impl.R
import com.squareup.securetouchkeypad.SecureTouchKeypadViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

/**
 * boundType is named because the class has two supertypes, CompoundPosViewBuilder and
 * SecureTouchViewBuilder, and only the second is contributed to the graph.
 */
@ContributesBinding(ActivityScope::class, boundType = SecureTouchViewBuilder::class)
class RealSecureTouchViewBuilder @Inject constructor(
  displayingKeypadLayoutRunner: DisplayingKeypadLayoutRunner.Factory,
  enableAccessibleKeypadDialogFactory: EnableAccessibleKeypadDialogFactory.Factory,
  secureTouchModeSelectionLayoutRunnerFactory: SecureTouchModeSelectionLayoutRunner.Factory,
  secureTouchAccessibilityViewFactory: CompoundPosViewBuilder,
  secureTouchKeypadViewFactory: SecureTouchKeypadViewBuilder
) : CompoundPosViewBuilder(
  *createBuilders(
    displayingKeypadLayoutRunner,
    enableAccessibleKeypadDialogFactory,
    secureTouchModeSelectionLayoutRunnerFactory,
    secureTouchAccessibilityViewFactory,
    secureTouchKeypadViewFactory
  )
), SecureTouchViewBuilder {
  companion object {
    /**
     * This lives in the companion because its result is needed as a superclass constructor
     * argument, which is evaluated before the instance exists, so it cannot be an instance method.
     */
    private fun createBuilders(
      displayingKeypadLayoutRunner: DisplayingKeypadLayoutRunner.Factory,
      enableAccessibleKeypadDialogFactory: EnableAccessibleKeypadDialogFactory.Factory,
      secureTouchModeSelectionLayoutRunnerFactory: SecureTouchModeSelectionLayoutRunner.Factory,
      secureTouchAccessibilityViewFactory: CompoundPosViewBuilder,
      secureTouchKeypadViewFactory: SecureTouchKeypadViewBuilder
    ): Array<PosViewBuilder> {
      // The base builder binds SecureTouchModeSelectionScreen to the keypad_mode_selection layout
      // and DisplayingKeypadScreen to a root view stub. Each gets a LayoutRunnerCoordinator built
      // from the screen Observable, the ViewEnvironment and a factory's create.
      // EnableAccessibleKeypadDialogScreen is bound as a dialog through bindDialog. The create
      // methods are passed as references and are not called here, so runners and dialogs are only
      // made when a binding is used.
      return arrayOf(
        secureTouchAccessibilityViewFactory,
        secureTouchKeypadViewFactory,
        BasePosViewBuilder(
          BasePosViewBuilder.RealLayoutBinding(
            SecureTouchModeSelectionScreen::class.asLegacyScreenKey(),
            R.layout.keypad_mode_selection,
            ScreenHint(),
            InflaterDelegate.Real,
            { screens: Observable<out Screen<*, *>>, viewEnvironment: ViewEnvironment ->
              LayoutRunnerCoordinator(
                screens,
                secureTouchModeSelectionLayoutRunnerFactory::create,
                viewEnvironment
              )
            }
          ),
          BasePosViewBuilder.RealLayoutBinding(
            DisplayingKeypadScreen::class.asLegacyScreenKey(),
            R.layout.secure_touch_root_view_stub,
            ScreenHint(),
            InflaterDelegate.Real,
            { screens: Observable<out Screen<*, *>>, viewEnvironment: ViewEnvironment ->
              LayoutRunnerCoordinator(
                screens,
                displayingKeypadLayoutRunner::create,
                viewEnvironment
              )
            }
          ),
          BasePosViewBuilder.bindDialog(
            EnableAccessibleKeypadDialogScreen::class,
            enableAccessibleKeypadDialogFactory::create
          )
        )
      )
    }
  }
}
