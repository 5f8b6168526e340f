/*
 * Supplies MessagesConfirmingActionDialogFactory.Factory objects for dependency injection; they
 * need no inputs.
 */
package com.squareup.messages.ui.common.views;

import dagger.internal.Factory;

public final class MessagesConfirmingActionDialogFactory_Factory_Factory implements Factory<MessagesConfirmingActionDialogFactory.Factory> {
  @Override
  public MessagesConfirmingActionDialogFactory.Factory get() {
    return newInstance();
  }

  public static MessagesConfirmingActionDialogFactory_Factory_Factory create() {
    // Every call returns the same shared instance. The JVM creates it the first time the holder
    // class is used, but get() on it still builds a new Factory each call.
    return InstanceHolder.INSTANCE;
  }

  public static MessagesConfirmingActionDialogFactory.Factory newInstance() {
    return new MessagesConfirmingActionDialogFactory.Factory();
  }

  private static final class InstanceHolder {
    private static final MessagesConfirmingActionDialogFactory_Factory_Factory INSTANCE = new MessagesConfirmingActionDialogFactory_Factory_Factory();
  }
}
