/*
 * Release variant of the logged-in component that reuses PosLoggedInComponent's module unchanged.
 */
package com.squareup;

public interface PosReleaseLoggedInComponent extends PosLoggedInComponent {
  @dagger.Module(includes = PosLoggedInComponent.Module.class)
  abstract class Module {
  }
}
