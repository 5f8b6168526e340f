package com.squareup.pushmessages.impl;

public final class R {
    private R() {
    }
}
