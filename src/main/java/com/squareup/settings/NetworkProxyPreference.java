/*
 * Stores a proxy as host or host:port text under the network-proxy key and turns it into a
 * java.net.Proxy on demand. getProxy returns NO_PROXY when nothing is stored, builds an unresolved
 * HTTP proxy otherwise, and deletes the stored text when it cannot be parsed.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.util.Strings;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;

import timber.log.Timber;

/**
 * A specialized Preference type for saving a proxy server over shared preferences.
 * Handles converting to/from the needed types.
 */
public class NetworkProxyPreference {
  private final Preference<String> setting;

  public NetworkProxyPreference(RxSharedPreferences preferences) {
    this.setting = preferences.getString("network-proxy");
  }

  public String get() {
    return setting.get();
  }

  public void set(String value) {
    setting.set(value);
  }

  public void remove() {
    setting.delete();
  }

  public Proxy getProxy() {
    if (Strings.isEmpty(setting.get())) {
      return Proxy.NO_PROXY;
    }

    try {
      // Limit 2 splits only at the first colon: "host:8888" gives port 8888, and a bare "host"
      // defaults to port 80.
      String[] hostAndPort = get().split(":", 2);
      String hostname = hostAndPort[0];
      int port = hostAndPort.length > 1 ? Integer.parseInt(hostAndPort[1]) : 80;

      SocketAddress socketAddress = InetSocketAddress.createUnresolved(hostname, port);
      return new Proxy(Proxy.Type.HTTP, socketAddress);
    } catch (IllegalArgumentException e) {
      Timber.tag("NetworkProxyPreference").d(e, "Invalid proxy: %s", get());
      remove();
      return Proxy.NO_PROXY;
    }
  }
}
