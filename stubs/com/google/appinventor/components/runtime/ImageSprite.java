// Stand-in for the app builder's runtime, written from Screen7's calls: a picture on a canvas
// that can be moved, hidden and touched.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.io.IOException;

public class ImageSprite implements Component {
  private final Canvas canvas;
  private String picture = "";
  private Bitmap bitmap;
  private double x;
  private double y;
  private int width;
  private int height;
  private boolean visible = true;

  public ImageSprite(Canvas container) {
    canvas = container;
    container.addSprite(this);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return canvas.form;
  }

  public String Picture() {
    return picture;
  }

  /**
   * A picture that cannot be opened makes this stub throw IOException to its caller, whereas the
   * App Inventor ImageSprite catches the load failure, logs it and keeps the sprite without a
   * picture.
   */
  public void Picture(String path) throws IOException {
    bitmap = Canvas.loadPicture(canvas.form, path);
    picture = path;
    canvas.view.invalidate();
  }

  public double X() {
    return x;
  }

  public void X(double x) {
    MoveTo(x, y);
  }

  public double Y() {
    return y;
  }

  public void Y(double y) {
    MoveTo(x, y);
  }

  public int Width() {
    return width;
  }

  public void Width(int width) {
    this.width = width;
    canvas.view.invalidate();
  }

  public int Height() {
    return height;
  }

  public void Height(int height) {
    this.height = height;
    canvas.view.invalidate();
  }

  public boolean Visible() {
    return visible;
  }

  public void Visible(boolean visible) {
    this.visible = visible;
    canvas.view.invalidate();
  }

  public void MoveTo(double x, double y) {
    this.x = x;
    this.y = y;
    canvas.view.invalidate();
  }

  /** Raised when a tap on the canvas lands on this sprite while it is visible. */
  public void Touched(float x, float y) {
    EventDispatcher.dispatchEvent(this, "Touched", x, y);
  }

  boolean isUnder(float px, float py) {
    return visible && px >= x && px <= x + width && py >= y && py <= y + height;
  }

  void draw(android.graphics.Canvas onto) {
    if (visible && bitmap != null) {
      onto.drawBitmap(bitmap, null, new RectF((float) x, (float) y, (float) (x + width), (float) (y + height)), null);
    }
  }
}
