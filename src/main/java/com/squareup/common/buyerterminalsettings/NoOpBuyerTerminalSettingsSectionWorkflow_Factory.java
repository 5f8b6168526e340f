/*
 * Supplies NoOpBuyerTerminalSettingsSectionWorkflow objects to Dagger: get delegates to
 * newInstance, which builds a new workflow on every call, while create hands out one shared
 * factory.
 */
package com.squareup.common.buyerterminalsettings;

import dagger.internal.Factory;

public final class NoOpBuyerTerminalSettingsSectionWorkflow_Factory
        implements Factory<NoOpBuyerTerminalSettingsSectionWorkflow> {
    public NoOpBuyerTerminalSettingsSectionWorkflow_Factory() {
    }

    @Override
    public NoOpBuyerTerminalSettingsSectionWorkflow get() {
        return newInstance();
    }

    public static NoOpBuyerTerminalSettingsSectionWorkflow_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoOpBuyerTerminalSettingsSectionWorkflow newInstance() {
        return new NoOpBuyerTerminalSettingsSectionWorkflow();
    }

    /**
     * The JVM initializes this holder on first access from create, so INSTANCE is built lazily and
     * exactly once.
     */
    private static final class InstanceHolder {
        private static final NoOpBuyerTerminalSettingsSectionWorkflow_Factory INSTANCE =
                new NoOpBuyerTerminalSettingsSectionWorkflow_Factory();

        private InstanceHolder() {
        }
    }
}
