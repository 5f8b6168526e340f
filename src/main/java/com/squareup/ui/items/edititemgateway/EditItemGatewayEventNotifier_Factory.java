/*
 * Dagger factory for a dependency-free event notifier; each get() builds a new one.
 */
package com.squareup.ui.items.edititemgateway;

import dagger.internal.Factory;

public final class EditItemGatewayEventNotifier_Factory implements Factory<EditItemGatewayEventNotifier> {
  @Override
  public EditItemGatewayEventNotifier get() {
    return newInstance();
  }

  public static EditItemGatewayEventNotifier_Factory create() {
    // The holder class is initialized on first use, so the one shared factory is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static EditItemGatewayEventNotifier newInstance() {
    return new EditItemGatewayEventNotifier();
  }

  private static final class InstanceHolder {
    private static final EditItemGatewayEventNotifier_Factory INSTANCE =
        new EditItemGatewayEventNotifier_Factory();
  }
}
