package com.squareup.analytics;

public class NetworkRequestEvent_$$ExternalSynthetic0 {
}
