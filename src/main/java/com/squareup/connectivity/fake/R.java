package com.squareup.connectivity.fake;

public final class R {
    private R() {
    }
}
