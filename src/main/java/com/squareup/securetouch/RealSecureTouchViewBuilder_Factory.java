/*
 * Wires RealSecureTouchViewBuilder from five UI building blocks: the layout runner factories for
 * the displaying keypad and mode selection screens, a dialog factory for enabling the accessible
 * keypad, a CompoundPosViewBuilder and a SecureTouchKeypadViewBuilder. The instance holds one
 * provider per block, and get resolves all five before newInstance calls the constructor. The
 * static create and newInstance mirror the constructor, so callers can pass either providers or
 * ready objects.
 */
package com.squareup.securetouch;

import com.squareup.securetouchkeypad.SecureTouchKeypadViewBuilder;
import com.squareup.workflow.pos.CompoundPosViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSecureTouchViewBuilder_Factory
    implements Factory<RealSecureTouchViewBuilder> {
  /**
   * Despite the field name, this provider yields the runner's Factory, not a runner, and
   * newInstance passes that Factory straight through.
   */
  private final Provider<DisplayingKeypadLayoutRunner.Factory>
      displayingKeypadLayoutRunnerProvider;

  private final Provider<EnableAccessibleKeypadDialogFactory.Factory>
      enableAccessibleKeypadDialogFactoryProvider;

  private final Provider<SecureTouchModeSelectionLayoutRunner.Factory>
      secureTouchModeSelectionLayoutRunnerFactoryProvider;

  /**
   * Held under the general CompoundPosViewBuilder type; it reaches the constructor as the fourth
   * argument.
   */
  private final Provider<CompoundPosViewBuilder> secureTouchAccessibilityViewFactoryProvider;

  private final Provider<SecureTouchKeypadViewBuilder> secureTouchKeypadViewFactoryProvider;

  public RealSecureTouchViewBuilder_Factory(
      Provider<DisplayingKeypadLayoutRunner.Factory>
          displayingKeypadLayoutRunnerProvider,
      Provider<EnableAccessibleKeypadDialogFactory.Factory>
          enableAccessibleKeypadDialogFactoryProvider,
      Provider<SecureTouchModeSelectionLayoutRunner.Factory>
          secureTouchModeSelectionLayoutRunnerFactoryProvider,
      Provider<CompoundPosViewBuilder> secureTouchAccessibilityViewFactoryProvider,
      Provider<SecureTouchKeypadViewBuilder> secureTouchKeypadViewFactoryProvider) {
    // Only assignments happen here and no provider is resolved, so building this factory creates
    // none of the view dependencies.
    this.displayingKeypadLayoutRunnerProvider = displayingKeypadLayoutRunnerProvider;
    this.enableAccessibleKeypadDialogFactoryProvider =
        enableAccessibleKeypadDialogFactoryProvider;
    this.secureTouchModeSelectionLayoutRunnerFactoryProvider =
        secureTouchModeSelectionLayoutRunnerFactoryProvider;
    this.secureTouchAccessibilityViewFactoryProvider =
        secureTouchAccessibilityViewFactoryProvider;
    this.secureTouchKeypadViewFactoryProvider = secureTouchKeypadViewFactoryProvider;
  }

  @Override
  public RealSecureTouchViewBuilder get() {
    // All five providers are resolved on every call, in field order. If any one throws, no builder
    // is constructed and the objects already resolved go unused.
    return newInstance(displayingKeypadLayoutRunnerProvider.get(), enableAccessibleKeypadDialogFactoryProvider.get(), secureTouchModeSelectionLayoutRunnerFactoryProvider.get(), secureTouchAccessibilityViewFactoryProvider.get(), secureTouchKeypadViewFactoryProvider.get());
  }

  public static RealSecureTouchViewBuilder_Factory create(
      Provider<DisplayingKeypadLayoutRunner.Factory>
          displayingKeypadLayoutRunnerProvider,
      Provider<EnableAccessibleKeypadDialogFactory.Factory>
          enableAccessibleKeypadDialogFactoryProvider,
      Provider<SecureTouchModeSelectionLayoutRunner.Factory>
          secureTouchModeSelectionLayoutRunnerFactoryProvider,
      Provider<CompoundPosViewBuilder> secureTouchAccessibilityViewFactoryProvider,
      Provider<SecureTouchKeypadViewBuilder> secureTouchKeypadViewFactoryProvider) {
    return new RealSecureTouchViewBuilder_Factory(displayingKeypadLayoutRunnerProvider, enableAccessibleKeypadDialogFactoryProvider, secureTouchModeSelectionLayoutRunnerFactoryProvider, secureTouchAccessibilityViewFactoryProvider, secureTouchKeypadViewFactoryProvider);
  }

  /**
   * Parameter order follows the constructor: displaying runner factory, dialog factory, mode
   * selection factory, accessibility builder, keypad builder.
   */
  public static RealSecureTouchViewBuilder newInstance(
      DisplayingKeypadLayoutRunner.Factory displayingKeypadLayoutRunner,
      EnableAccessibleKeypadDialogFactory.Factory enableAccessibleKeypadDialogFactory,
      SecureTouchModeSelectionLayoutRunner.Factory secureTouchModeSelectionLayoutRunnerFactory,
      CompoundPosViewBuilder secureTouchAccessibilityViewFactory,
      SecureTouchKeypadViewBuilder secureTouchKeypadViewFactory) {
    return new RealSecureTouchViewBuilder(displayingKeypadLayoutRunner, enableAccessibleKeypadDialogFactory, secureTouchModeSelectionLayoutRunnerFactory, secureTouchAccessibilityViewFactory, secureTouchKeypadViewFactory);
  }
}
