package com.squareup.ui.main.errors;

import dagger.Subcomponent;

/**
 * Subcomponent of the root reader warning screen ({@link RootReaderWarningScreen}), made by the
 * main activity's component: its handlers and the warning view.
 */
@Subcomponent
public interface RealRootReaderWarningScreenComponent extends RootReaderWarningScreen.Component {
}
