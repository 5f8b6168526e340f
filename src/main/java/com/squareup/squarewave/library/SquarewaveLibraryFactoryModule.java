package com.squareup.squarewave.library;

import dagger.Module;

/**
 * The app's part of the audio swipe decoding library: its parent component is provided by the
 * module that includes this one.
 */
@Module
public abstract class SquarewaveLibraryFactoryModule {
}
