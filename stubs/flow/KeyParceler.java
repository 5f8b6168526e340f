// Stand-in for the flow library's KeyParceler: turns history keys into Parcelables and back.
package flow;

import android.os.Parcelable;

public interface KeyParceler {
  Parcelable toParcelable(Object key);

  Object toKey(Parcelable parcelable);
}
