/*
 * Supplies MessagesErrorDialogFactory.Factory objects for dependency injection without any inputs.
 */
package com.squareup.messages.ui.common.views;

import dagger.internal.Factory;

public final class MessagesErrorDialogFactory_Factory_Factory implements Factory<MessagesErrorDialogFactory.Factory> {
  @Override
  public MessagesErrorDialogFactory.Factory get() {
    return newInstance();
  }

  public static MessagesErrorDialogFactory_Factory_Factory create() {
    // Every call returns one shared instance, created when the holder class is first used; each
    // get() still constructs a fresh Factory.
    return InstanceHolder.INSTANCE;
  }

  public static MessagesErrorDialogFactory.Factory newInstance() {
    return new MessagesErrorDialogFactory.Factory();
  }

  private static final class InstanceHolder {
    private static final MessagesErrorDialogFactory_Factory_Factory INSTANCE = new MessagesErrorDialogFactory_Factory_Factory();
  }
}
