/*
 * Supplies the EmvScope itself to Dagger from the module's provideEmvPath method, which takes no
 * inputs. The static proxy makes the same call on a given module, and both throw if the module
 * returns null.
 */
package com.squareup.ui.buyer.emv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmvScope_Module_ProvideEmvPathFactory implements Factory<EmvScope> {
  private final EmvScope.Module module;

  public EmvScope_Module_ProvideEmvPathFactory(EmvScope.Module module) {
    this.module = module;
  }

  @Override
  public EmvScope get() {
    return Preconditions.checkNotNullFromProvides(module.provideEmvPath());
  }

  public static EmvScope_Module_ProvideEmvPathFactory create(EmvScope.Module module) {
    return new EmvScope_Module_ProvideEmvPathFactory(module);
  }

  /** Proxies {@link EmvScope.Module#provideEmvPath()}. */
  public static EmvScope provideEmvPath(EmvScope.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmvPath());
  }
}
