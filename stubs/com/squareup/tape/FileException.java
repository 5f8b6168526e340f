// Stand-in for tape's FileException: an unchecked wrapper of an IOException on a queue file.
package com.squareup.tape;

import java.io.File;
import java.io.IOException;

public class FileException extends RuntimeException {
  private final File file;

  public FileException(String message, IOException e, File file) {
    super(message, e);
    this.file = file;
  }

  public File getFile() {
    return file;
  }
}
