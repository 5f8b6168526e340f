// Stands in for j$.util.concurrent.ConcurrentHashMap of Android's desugared Java library (the map
// that library rewrites java.util.concurrent.ConcurrentHashMap to); the JDK's map does the work.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
  public ConcurrentHashMap() {
    super();
  }

  public ConcurrentHashMap(java.util.Map<? extends K, ? extends V> m) {
    super(m);
  }
}
