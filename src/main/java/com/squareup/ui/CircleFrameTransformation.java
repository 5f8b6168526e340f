/*
 * Picasso transformation that crops a bitmap to a centered square, paints it as a circle and
 * strokes an 8 px white ring over its edge.
 */
package com.squareup.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Crops to a circle and draws a frame. */
public class CircleFrameTransformation implements Transformation {
  private static final float STROKE_WIDTH_PX = 8f;
  private final float strokeHalfWidth;
  private final Paint borderPaint;

  public CircleFrameTransformation() {
    strokeHalfWidth = STROKE_WIDTH_PX / 2f;
    borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setStrokeWidth(STROKE_WIDTH_PX);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Paint.Style.STROKE);
  }

  @Override public Bitmap transform(Bitmap source) {
    // The output is a square whose side is the source's shorter side, centered on the source.
    int size = Math.min(source.getWidth(), source.getHeight());
    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    BitmapShader shader =
        new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    Matrix matrix = new Matrix();
    // Shifts the shader so the center square lands at the origin; for a 200×100 source the shift
    // is -50, 0.
    matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
    shader.setLocalMatrix(matrix);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(shader);

    RectF rect = new RectF(0f, 0f, size, size);
    // A corner radius of half the side turns the square into a circle.
    float radius = size / 2;
    canvas.drawRoundRect(rect, radius, radius, paint);

    // Insetting by half the 8 px stroke keeps the whole ring inside the bitmap.
    rect.inset(strokeHalfWidth, strokeHalfWidth);
    canvas.drawRoundRect(rect, radius, radius, borderPaint);

    // Picasso expects the input to be recycled when a new bitmap is returned, so source must not
    // be used after this.
    source.recycle();

    return output;
  }

  @Override public String key() {
    // Constant because the transformation takes no parameters; Picasso uses it in cache keys.
    return "circleFrame()";
  }
}
