/*
 * Prints a readable trace of Screen7 instead of asserting anything. The single test builds the
 * activity, then describes the title, action bar, label, each balloon and the sound. It then
 * replays the requested taps and, after each one, reports only what differs from what was last
 * printed: sprite places, a new media player and any screen that was asked for.
 */
package valvadex.ai_glebbezruzkoviktorovich.Hungry_cat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.Sound;
import com.google.youngandroid.runtime;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs Screen7 under Robolectric on a phone-sized display, prints what it shows, then
 * taps the canvas at each x,y of -Dtaps="x,y x,y ..." and prints what changed. -Drepl=true starts it
 * as the live-testing companion does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PlayScreen7 {
  /**
   * Fixes the order in which the balloons are printed and compared.
   */
  private static final Symbol[] SPRITES = {Screen7.RED_BALL_NAME, Screen7.BLUE_BALL_NAME, Screen7.PINK_BALL_NAME,
      Screen7.GREEN_BALL_NAME, Screen7.YELLOW_BALL_NAME, Screen7.PURPLE_BALL_NAME};
  /**
   * Counts the media players created so far; a tap that raises the count is reported as a played
   * sound.
   */
  private int plays;

  @Test
  public void play() {
    // Gives every data source a 250 ms length and no preparation delay, because the shadow media
    // player rejects a source it has no information for.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> plays++);
    if (Boolean.getBoolean("repl")) {
      // This is set before the activity is built, since the screen is created in whichever mode
      // the flag names.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    }
    Screen7 screen = Robolectric.buildActivity(Screen7.class).setup().get();
    // The content view's first child is the vertical layout that the form sets, which holds
    // components in the order they were made: the label first, then the canvas.
    ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    TextView label = (TextView) content.getChildAt(0);
    System.out.printf("%s, started in %s mode, action bar %s%n", screen.getTitle(), Boolean.getBoolean("repl") ? "REPL" : "compiled",
        screen.getActionBar().isShowing() ? "shown" : "hidden");
    int alignment = label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    System.out.printf("label \"%s\"%s, size %.0f, %s, %s%n", label.getText(), label.getTypeface().getStyle() == Typeface.BOLD ? " bold" : "",
        label.getTextSize(), alignment == Gravity.CENTER_HORIZONTAL ? "centred" : alignment == Gravity.RIGHT ? "right" : "left",
        label.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ? "filling the width" : "width " + label.getLayoutParams().width);
    String[] shown = new String[SPRITES.length];
    for (int i = 0; i < SPRITES.length; i++) {
      ImageSprite sprite = (ImageSprite) screen.lookupInFormEnvironment(SPRITES[i]);
      System.out.printf("%s %s at %.0f,%.0f size %dx%d %s%n", SPRITES[i], sprite.Picture(), sprite.X(), sprite.Y(),
          sprite.Width(), sprite.Height(), sprite.Visible() ? "visible" : "hidden");
      shown[i] = place(sprite);
    }
    System.out.println("sound " + ((Sound) screen.lookupInFormEnvironment(Screen7.POP_SOUND_NAME)).Source());
    View canvas = content.getChildAt(1);
    // An unset or blank property splits into one empty token, which is skipped below, so no taps
    // are made.
    for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
      if (tap.isEmpty()) {
        continue;
      }
      // Each token must be x,y; a token without a comma throws ArrayIndexOutOfBoundsException
      // below.
      String[] xy = tap.split(",");
      int playsBefore = plays;
      // Down then up, as a finger does; the canvas acts only on the up.
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
      }
      StringBuilder changed = new StringBuilder(plays > playsBefore ? " sound played;" : "");
      for (int i = 0; i < SPRITES.length; i++) {
        String now = place((ImageSprite) screen.lookupInFormEnvironment(SPRITES[i]));
        if (!now.equals(shown[i])) {
          changed.append(' ').append(SPRITES[i]).append(' ').append(now).append(';');
          shown[i] = now;
        }
      }
      // Reading the next started activity also removes it, so a screen request is reported for
      // only one tap.
      Intent next = shadowOf(screen).getNextStartedActivity();
      if (next != null) {
        changed.append(" screen asked for: ").append(next.getComponent().getClassName()).append(';');
      }
      System.out.println("tap " + tap + ":" + (changed.length() == 0 ? " nothing changed" : changed));
    }
  }

  /**
   * A hidden sprite reads as hidden wherever it is, so moves made while it is hidden print
   * nothing.
   */
  private static String place(ImageSprite sprite) {
    return sprite.Visible() ? String.format("at %.0f,%.0f", sprite.X(), sprite.Y()) : "hidden";
  }
}
