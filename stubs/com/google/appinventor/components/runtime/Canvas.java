// Stand-in for the app builder's runtime, written from Screen7's calls: a drawing area on its
// screen that shows its background picture and its visible sprites, and turns a tap into Touched
// on each visible sprite under it.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Canvas {
  final Form form;
  final View view;
  private final List<ImageSprite> sprites = new ArrayList<>();
  private Bitmap background;

  public Canvas(Form container) {
    form = container;
    view = new View(container) {
      @Override
      protected void onDraw(android.graphics.Canvas canvas) {
        if (background != null) {
          canvas.drawBitmap(background, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
        }
        for (ImageSprite sprite : sprites) {
          sprite.draw(canvas);
        }
      }

      @Override
      public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          for (ImageSprite sprite : new ArrayList<>(sprites)) {
            if (sprite.isUnder(event.getX(), event.getY())) {
              sprite.Touched(event.getX(), event.getY());
            }
          }
        }
        return true;
      }
    };
    container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /** Reads a picture from the app's assets. */
  static Bitmap loadPicture(Context context, String path) throws IOException {
    try (InputStream in = context.getAssets().open(path)) {
      return BitmapFactory.decodeStream(in);
    }
  }

  void addSprite(ImageSprite sprite) {
    sprites.add(sprite);
  }

  public void BackgroundImage(String path) throws IOException {
    background = loadPicture(form, path);
    view.invalidate();
  }

  /** -1 automatic, -2 fill parent, else pixels. */
  public void Width(int width) {
    view.getLayoutParams().width = Form.layoutSize(width);
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = Form.layoutSize(height);
    view.requestLayout();
  }
}
