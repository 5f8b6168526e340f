// Stand-in for retrofit2.Call: one invocation of a service method, executed once.
package retrofit2;

import java.io.IOException;
import okhttp3.Request;

public interface Call<T> extends Cloneable {
  Response<T> execute() throws IOException;

  void enqueue(Callback<T> callback);

  boolean isExecuted();

  void cancel();

  boolean isCanceled();

  Call<T> clone();

  Request request();
}
