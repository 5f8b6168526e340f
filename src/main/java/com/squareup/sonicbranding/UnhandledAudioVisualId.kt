package com.squareup.sonicbranding

/** Logged remotely when a reader asks for an audio-visual id that has no sound. */
class UnhandledAudioVisualId(message: String) : RuntimeException(message)
