/*
 * A main activity component extending PosMainActivityComponent; its empty Module exists only to
 * include PosMainActivityComponent.Module and ScaleTrackerModule.
 */
package com.squareup.ui.root;

import com.squareup.scales.ScaleTrackerModule;
import com.squareup.ui.main.PosMainActivityComponent;

public interface PosReleaseMainActivityComponent extends PosMainActivityComponent {

  @dagger.Module(includes = {
      PosMainActivityComponent.Module.class,
      ScaleTrackerModule.class
  })
  abstract class Module {
  }
}
