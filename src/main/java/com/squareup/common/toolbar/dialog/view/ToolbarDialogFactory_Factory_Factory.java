/*
 * Supplies new instances of the nested class ToolbarDialogFactory.Factory to Dagger. create
 * returns one shared, stateless factory held in InstanceHolder, and get calls newInstance to build
 * a fresh object each time.
 */
package com.squareup.common.toolbar.dialog.view;

import dagger.internal.Factory;

public final class ToolbarDialogFactory_Factory_Factory implements Factory<ToolbarDialogFactory.Factory> {
  @Override
  public ToolbarDialogFactory.Factory get() {
    return newInstance();
  }

  public static ToolbarDialogFactory_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarDialogFactory.Factory newInstance() {
    return new ToolbarDialogFactory.Factory();
  }

  private static final class InstanceHolder {
    private static final ToolbarDialogFactory_Factory_Factory INSTANCE = new ToolbarDialogFactory_Factory_Factory();
  }
}
