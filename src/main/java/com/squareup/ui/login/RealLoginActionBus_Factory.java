/*
 * Supplies RealLoginActionBus to Dagger; the bus takes no dependencies, so one shared factory,
 * created lazily in InstanceHolder, serves every create() call while get() still builds a new bus
 * each time.
 */
package com.squareup.ui.login;

import dagger.internal.Factory;

public final class RealLoginActionBus_Factory implements Factory<RealLoginActionBus> {

    private static final class InstanceHolder {
        private static final RealLoginActionBus_Factory INSTANCE = new RealLoginActionBus_Factory();
    }

    @Override
    public RealLoginActionBus get() {
        return newInstance();
    }

    public static RealLoginActionBus_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RealLoginActionBus newInstance() {
        return new RealLoginActionBus();
    }
}
