// Stand-in for tape's Task: a unit of work kept in a queue and run with a callback.
package com.squareup.tape;

import java.io.Serializable;

public interface Task<T> extends Serializable {
  void execute(T callback);
}
