// Stand-in for the printer vendor's command library (not served): builds the bytes of one job.
package com.starmicronics.starioextension;

import android.graphics.Bitmap;

public interface ICommandBuilder {
  enum CutPaperAction {
    FullCut, FullCutWithFeed, PartialCut, PartialCutWithFeed
  }

  void beginDocument();

  void appendBitmap(Bitmap bitmap, boolean diffusion);

  void appendCutPaper(CutPaperAction action);

  void endDocument();

  byte[] getCommands();
}
