/*
 * Static helpers that fade, rotate and move Android views according to a progress fraction, where
 * 0 gives the start pose and 1 gives the end pose. Positions are computed from a reference
 * background view's center, found as its bottom or right edge minus half its height or width, and
 * are written with setX or setY. In each slideIn/slideOut pair, one method calls the other with 1
 * minus the fraction, so both directions share one computation. clampMap turns a fraction of the
 * whole timeline into a 0..1 fraction for one segment of it, optionally reshaped by an
 * Interpolator.
 */
package com.squareup.ui.main.r12education;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public class Tweens {

  static void show(View v) {
    v.setAlpha(1.0f);
  }

  static void hide(View v) {
    v.setAlpha(0.0f);
  }

  /**
   * Alpha equals the fraction itself, so a fraction of 0.25 gives alpha 0.25.
   */
  static void fadeIn(View v, float scrollPercentage) {
    v.setAlpha(scrollPercentage);
  }

  static void fadeOut(View v, float scrollPercentage) {
    float alpha = 1.0f - scrollPercentage;
    v.setAlpha(alpha);
  }

  static void centerY(View image, View backgroundImage) {
    // Both halvings use integer division, so odd sizes lose half a pixel. A background with bottom
    // 301 and height 101 has its center at 251. An image of height 41 then gets a half-height of
    // 20, so y = 231.
    int backgroundHalfHeight = backgroundImage.getHeight() / 2;
    int backgroundCenter = backgroundImage.getBottom() - backgroundHalfHeight;
    float imageHalfHeight = image.getHeight() / 2;
    float yPos = backgroundCenter - imageHalfHeight;
    image.setY(yPos);
  }

  static void alignBottomEdgeToCenterY(View image, View backgroundImage, int bottomMargin) {
    int backgroundHalfHeight = backgroundImage.getHeight() / 2;
    int backgroundCenter = backgroundImage.getBottom() - backgroundHalfHeight;
    // Places the image's bottom edge bottomMargin pixels above the background's center. With
    // center 250, image height 40 and margin 10, y = 200.
    float yPos = backgroundCenter - image.getHeight() - bottomMargin;
    image.setY(yPos);
  }

  static void alignBottomEdgeToBottomY(View image, View backgroundImage) {
    // Makes the two bottom edges coincide. With background bottom 500 and image height 80, y =
    // 420.
    int yPos = backgroundImage.getBottom() - image.getHeight();
    image.setY(yPos);
  }

  static void centerX(View image, View backgroundImage) {
    int backgroundHalfWidth = backgroundImage.getWidth() / 2;
    int backgroundCenter = backgroundImage.getRight() - backgroundHalfWidth;
    float imageHalfWidth = image.getWidth() / 2;
    float xPos = backgroundCenter - imageHalfWidth;
    image.setX(xPos);
  }

  static void translateCenterY(View image, View backgroundImageStart, View backgroundImageEnd,
      float scrollPercentage) {

    int backgroundImageStartHalfHeight = backgroundImageStart.getHeight() / 2;
    int backgroundImageEndHalfHeight = backgroundImageEnd.getHeight() / 2;

    int backgroundImageStartCenter =
        backgroundImageStart.getBottom() - backgroundImageStartHalfHeight;
    int backgroundImageEndCenter = backgroundImageEnd.getBottom() - backgroundImageEndHalfHeight;

    float distanceBetweenCenters = backgroundImageEndCenter - backgroundImageStartCenter;

    float imageHalfHeight = image.getHeight() / 2;

    float startY = backgroundImageStartCenter - imageHalfHeight;
    // Moves linearly from centering on the start background to centering on the end background.
    // With centers 100 and 300, image half-height 20 and fraction 0.5, y = 80 + 200 * 0.5 = 180.
    float yPos = startY + (distanceBetweenCenters * scrollPercentage);

    image.setY(yPos);
  }

  static void translateCenterX(View image, View backgroundImageStart, View backgroundImageEnd,
      float scrollPercentage) {

    int backgroundImageStartHalfWidth = backgroundImageStart.getWidth() / 2;
    int backgroundImageEndHalfWidth = backgroundImageEnd.getWidth() / 2;

    int backgroundImageStartCenter = backgroundImageStart.getRight() - backgroundImageStartHalfWidth;
    int backgroundImageEndCenter = backgroundImageEnd.getRight() - backgroundImageEndHalfWidth;

    float distanceBetweenCenters = backgroundImageEndCenter - backgroundImageStartCenter;

    float imageHalfWidth = image.getWidth() / 2;

    float startX = backgroundImageStartCenter - imageHalfWidth;
    float xPos = startX + (distanceBetweenCenters * scrollPercentage);

    image.setX(xPos);
  }

  static void rotate90(View image, float scrollPercentage) {
    // A fraction of 0.5 gives 45 degrees and 1 gives 90.
    float rotation = 90 * scrollPercentage;
    image.setRotation(rotation);
  }

  static void slideInToAlignBottom(View v, View background, int bottomMargin,
      float scrollPercentage) {

    float vHeight = v.getHeight();
    float yStart = -vHeight;
    float distance = background.getBottom() - bottomMargin;

    // The view starts just above y = 0 and travels the background's bottom minus the margin. With
    // height 50, bottom 400 and margin 20, y moves from -50 to 330, so the view's bottom edge ends
    // at 380.
    float yPos = yStart + (distance * scrollPercentage);

    v.setY(yPos);
  }

  static void slideOutFromAlignBottom(View v, View background, int bottomMargin,
      float scrollPercentage) {
    float final_scrollPercentage = 1.0f - scrollPercentage;
    slideInToAlignBottom(v, background, bottomMargin, final_scrollPercentage);
  }

  static void slideInRightToAlignEdgeToCenter(View v, View background, ViewGroup contentMatte,
      int finalMargin, float scrollPercentage) {
    float final_scrollPercentage = 1.0f - scrollPercentage;
    slideOutRightFromAlignEdgeToCenter(v, background, contentMatte, finalMargin,
        final_scrollPercentage);
  }

  static void slideOutRightFromAlignEdgeToCenter(View v, View background, ViewGroup contentMatte,
      int finalMargin, float scrollPercentage) {

    int backgroundHalfWidth = background.getWidth() / 2;

    int backgroundRightEdgeCenter =
        background.getRight() - backgroundHalfWidth;

    int panelRight = contentMatte.getWidth();

    float start = backgroundRightEdgeCenter + finalMargin;
    // At 0, the left edge sits finalMargin to the right of the background's center. At 1, it sits
    // at the matte's width. With center 200, margin 16, matte width 800 and fraction 0.5, x = 216
    // + 584 * 0.5 = 508.
    float xPos = start + ((panelRight - start) * scrollPercentage);
    v.setX(xPos);
  }

  static void slideInLeftToAlignEdgeToCenter(View v, View background, int finalMargin,
      float scrollPercentage) {
    int background_halfWidth = background.getWidth() / 2;
    int background_rightEdgeCenter =
        background.getRight() - background_halfWidth;

    int firstImageWidth = v.getWidth();
    int firstImageStart =
        -firstImageWidth;

    int firstImageEnd =
        background_rightEdgeCenter - finalMargin;

    float intermediateResult = firstImageEnd;
    float part = intermediateResult * scrollPercentage;
    // At 1, x = center - margin - width, so the view's right edge ends finalMargin left of the
    // center. With width 100, center 300 and margin 10, x moves from -100 to 190.
    float firstImageX = firstImageStart + part;
    v.setX(firstImageX);
  }

  static void slideOutLeftFromAlignEdgeToCenter(View v, View background, int finalMargin,
      float scrollPercentage) {
    float final_scrollPercentage = 1.0f - scrollPercentage;
    slideInLeftToAlignEdgeToCenter(v, background, finalMargin, final_scrollPercentage);
  }

  static void slideInRightToAlignCenter(View v, View background, ViewGroup contentMatte,
      int finalMargin, float scrollPercentage) {
    float final_scrollPercentage = 1.0f - scrollPercentage;
    slideOutRightFromAlignCenter(v, background, contentMatte, finalMargin, final_scrollPercentage);
  }

  static void slideOutRightFromAlignCenter(View v, View background, ViewGroup contentMatte,
      int finalMargin, float scrollPercentage) {
    int background_halfWidth = background.getWidth() / 2;
    int background_rightEdgeCenter = background.getRight() - background_halfWidth;

    int imageWidth = v.getWidth();

    float imageHalfWidth = imageWidth / 2;

    float alignCenterStart = background_rightEdgeCenter - imageHalfWidth;

    // The view starts centered on the background and shifted finalMargin to the right.
    float start = alignCenterStart + finalMargin;

    float xPos = start + ((contentMatte.getWidth() - start) * scrollPercentage);
    v.setX(xPos);
  }

  static void slideOutLeftFromAlignCenter(View v, View background, int finalMargin,
      float scrollPercentage) {
    int background_halfWidth = background.getWidth() / 2;
    int background_rightEdgeCenter = background.getRight() - background_halfWidth;

    int imageWidth = v.getWidth();

    float imageHalfWidth = imageWidth / 2;

    float alignCenterStart = background_rightEdgeCenter - imageHalfWidth;

    float start = alignCenterStart - finalMargin;

    // The margin shifts the start to the left, and at 1 x = -imageWidth. With start 150 and width
    // 100, x = 150 - 250 = -100.
    float xPos = start - ((imageWidth + start) * scrollPercentage);
    v.setX(xPos);
  }

  /**
   * Maps the segment [start, end] linearly onto [0,1] and clamps values outside it. With start
   * 0.2, end 0.6 and time 0.4, the scale is 2.5 and the result is 1.0 - 0.5 = 0.5.
   */
  static float clampMap(float timePercent, float start, float end) {
    if (timePercent < start) return 0;
    else if (timePercent > end) return 1;
    float scale = 1 / (end - start);
    return (timePercent * scale) - (start * scale);
  }

  static float clampMap(float timePercent, float start, float end,
      Interpolator interpolator) {
    // Because the fraction is clamped first, the interpolator only receives inputs in [0,1].
    return interpolator.getInterpolation(Tweens.clampMap(timePercent, start, end));
  }
}
