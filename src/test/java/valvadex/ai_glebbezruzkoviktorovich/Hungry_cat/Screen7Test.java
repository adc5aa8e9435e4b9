/*
 * Checks Screen7 under Robolectric with native graphics on a 411x891 dp display. It covers the
 * built screen, what a tap on each balloon does, the REPL start, and how Screen7 dispatches events
 * and handles errors. Taps go through the canvas view as a user's would, so they pass through the
 * Canvas, ImageSprite and EventDispatcher into Screen7.dispatchEvent. A shadow listener records
 * media players to detect the pop sound. Recorder procedures bound in the form environment act as
 * event handlers, capturing their arguments or throwing chosen exceptions.
 */
package valvadex.ai_glebbezruzkoviktorovich.Hungry_cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.Sound;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import kawa.standard.Scheme;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen7Test {
  /**
   * Same order as the pictures and expected places in assertBuiltScreen.
   */
  private static final SimpleSymbol[] SPRITES = {Screen7.RED_BALL_NAME, Screen7.BLUE_BALL_NAME, Screen7.PINK_BALL_NAME,
      Screen7.GREEN_BALL_NAME, Screen7.YELLOW_BALL_NAME, Screen7.PURPLE_BALL_NAME};
  /**
   * Shadows of every media player the screen creates, in creation order.
   */
  private final List<ShadowMediaPlayer> played = new ArrayList<>();
  /**
   * Argument arrays passed to recorder procedures, one per call.
   */
  private final List<Object[]> calls = new ArrayList<>();
  private Screen7 screen;

  @Before
  public void hearSounds() {
    // Gives every source a 250 ms length, so the shadow player accepts the mp3 that the sound
    // uses.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
  }

  @After
  public void leaveRepl() {
    // The REPL flag is a static field of the runtime, so without this a test that sets it would
    // leak it into later tests.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  private ActivityController<Screen7> start() {
    // setup runs create, start and resume, so the form has built its components when this returns.
    ActivityController<Screen7> controller = Robolectric.buildActivity(Screen7.class).setup();
    screen = controller.get();
    return controller;
  }

  private View child(int index) {
    // Child 0 is the label and child 1 the canvas, inside the layout that the Form sets as
    // content.
    return ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
  }

  private void tap(float x, float y) {
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      // The canvas acts only on ACTION_UP, where it fires Touched on each visible sprite whose box
      // holds the point.
      child(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
  }

  private ImageSprite sprite(SimpleSymbol name) {
    return (ImageSprite) screen.lookupInFormEnvironment(name);
  }

  /** A procedure bound in the form that records its arguments and then throws, unless null. */
  private ProcedureN recorder(RuntimeException thrown) {
    return new ProcedureN() {
      @Override
      public Object applyN(Object[] args) {
        calls.add(args);
        if (thrown != null) {
          throw thrown;
        }
        // When no exception is given, the handler returns TRUE.
        return Boolean.TRUE;
      }
    };
  }

  private void assertPopped(SimpleSymbol name) {
    // Exactly one player across the whole test, so any earlier taps on empty canvas or on hidden
    // balloons must have made none.
    assertEquals(1, played.size());
    assertTrue(played.get(0).getState() == ShadowMediaPlayer.State.STARTED);
    for (SimpleSymbol other : SPRITES) {
      // Only the named balloon is hidden; every other one must still be visible.
      assertEquals(other.toString(), other != name, sprite(other).Visible());
    }
  }

  private void assertRedMoved() {
    ImageSprite red = sprite(Screen7.RED_BALL_NAME);
    assertTrue(red.Visible());
    // The new place is checked against a range rather than one point: a whole X from 1 to 200 and
    // a Y from -20 to 530.
    assertTrue(red.X() >= 1 && red.X() <= 200 && red.X() == Math.floor(red.X()));
    assertTrue(red.Y() >= -20 && red.Y() <= 530);
  }

  private void assertBuiltScreen() {
    assertEquals("Screen7", screen.getTitle().toString());
    assertTrue(screen.getActionBar().isShowing());
    TextView label = (TextView) child(0);
    assertEquals("Лопни все шарики!", label.getText().toString());
    assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
    assertEquals(20f, label.getTextSize(), 0.01);
    assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, label.getLayoutParams().width);
    View canvas = child(1);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, canvas.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, canvas.getLayoutParams().height);
    // For each sprite in SPRITES order this holds x, y and height; every width is 75. Red, for
    // example, covers x 50 to 125 and y 530 to 700.
    int[][] expected = {{50, 530, 170}, {270, 440, 150}, {296, 19, 150}, {33, 296, 150}, {12, 46, 150}, {212, 237, 150}};
    String[] pictures = {"red", "blue", "rozoivie", "green", "yellow", "purple"};
    for (int i = 0; i < SPRITES.length; i++) {
      ImageSprite sprite = sprite(SPRITES[i]);
      assertEquals(pictures[i] + "_sharik.png", sprite.Picture());
      assertEquals(expected[i][0], sprite.X(), 0);
      assertEquals(expected[i][1], sprite.Y(), 0);
      assertEquals(75, sprite.Width());
      assertEquals(expected[i][2], sprite.Height());
      assertTrue(sprite.Visible());
    }
    assertEquals("sharik_zv.mp3", ((Sound) screen.lookupInFormEnvironment(Screen7.POP_SOUND_NAME)).Source());
    // The global null value is bound, and it is bound to Java null.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(Screen7.THE_NULL_VALUE));
    assertNull(screen.global$Mnvar$Mnenvironment.get(Screen7.THE_NULL_VALUE));
  }

  @Test
  public void startShowsTheScreenDrawnOnItsCanvas() {
    start();
    assertBuiltScreen();
    // Screen7's static Screen7 field points at the built activity.
    assertSame(screen, Screen7.Screen7);
    assertSame(screen.красный_шар, sprite(Screen7.RED_BALL_NAME));
    // Compiled mode registers six events; in REPL mode the list stays empty.
    assertEquals(6, LList.length(screen.events$Mnto$Mnregister));
    View canvas = child(1);
    Bitmap drawn = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
    canvas.draw(new android.graphics.Canvas(drawn));
    // The point 400,780 lies right of or below every balloon box, so it shows the canvas
    // background; 87,615 lies inside red's box.
    assertEquals(Color.rgb(135, 206, 235), drawn.getPixel(400, 780));
    assertEquals(Color.rgb(220, 20, 30), drawn.getPixel(87, 615));
  }

  @Test
  public void tapOnRedPopsItAndOpensScreen8() {
    ActivityController<Screen7> shown = start();
    // 87,615 falls only in red: blue's box starts at x 270, and green's ends at y 446.
    tap(87, 615);
    assertPopped(Screen7.RED_BALL_NAME);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals("valvadex.ai_glebbezruzkoviktorovich.Hungry_cat.Screen8", next.getComponent().getClassName());
    assertEquals(screen.getPackageName(), next.getComponent().getPackageName());
    // Back from the next screen (another Screen7 stands in for it): taps act on this screen again.
    shown.pause().stop();
    // Building another Screen7 makes it the Form stub's active form; resuming the first screen
    // sets that back.
    Robolectric.buildActivity(Screen7.class).setup().pause().stop().destroy();
    shown.restart().resume();
    tap(300, 500);
    assertFalse(sprite(Screen7.BLUE_BALL_NAME).Visible());
  }

  @Test
  public void tapOnBluePopsIt() {
    start();
    tap(300, 500);
    assertPopped(Screen7.BLUE_BALL_NAME);
    // Blue's handler starts no screen.
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void tapOnPinkPopsItAndMovesRed() {
    start();
    tap(330, 90);
    assertPopped(Screen7.PINK_BALL_NAME);
    assertRedMoved();
  }

  @Test
  public void tapOnGreenPopsItAndMovesRed() {
    start();
    tap(70, 370);
    assertPopped(Screen7.GREEN_BALL_NAME);
    assertRedMoved();
  }

  @Test
  public void tapOnYellowPopsIt() {
    start();
    tap(50, 120);
    assertPopped(Screen7.YELLOW_BALL_NAME);
  }

  @Test
  public void tapOnPurplePopsIt() {
    start();
    tap(250, 300);
    assertPopped(Screen7.PURPLE_BALL_NAME);
  }

  @Test
  public void replStartBuildsTheSameScreenAndTapsWork() {
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    start();
    assertBuiltScreen();
    assertEquals(LList.Empty, screen.events$Mnto$Mnregister);
    tap(300, 500);
    assertPopped(Screen7.BLUE_BALL_NAME);
  }

  @Test
  public void tapsOnEmptyCanvasOrHiddenBalloonFireNothing() {
    start();
    // 200,750 is below red's bottom edge at 700 and inside no other box, so nothing fires.
    tap(200, 750);
    tap(300, 500);
    // Blue is hidden now, so the canvas skips it and no second player is made.
    tap(300, 500);
    assertPopped(Screen7.BLUE_BALL_NAME);
  }

  @Test
  public void eventsForUnboundNamesAreUnregisteredAndOthersStay() {
    start();
    ImageSprite blue = sprite(Screen7.BLUE_BALL_NAME);
    // Registered under a name the form does not bind yet, so the blue tap also offers Touched
    // under this name.
    EventDispatcher.registerEventForDelegation(screen, "призрак", "Touched");
    tap(300, 500);
    SimpleSymbol ghost = misc.string$To$Symbol("призрак");
    screen.addToFormEnvironment(ghost, sprite(Screen7.YELLOW_BALL_NAME));
    screen.addToFormEnvironment(misc.string$To$Symbol("призрак$Touched"), recorder(null));
    // The ghost registration was dropped while the blue tap was dispatched. Binding the name now
    // does not bring the registration back, so the recorder is never called.
    tap(50, 120);
    assertTrue(calls.isEmpty());
    // The red name does not stand for the blue component, so nothing is handled and red stays
    // visible.
    assertFalse(screen.dispatchEvent(blue, "красный_шар", "Touched", new Object[] {1f, 2f}));
    assertTrue(sprite(Screen7.RED_BALL_NAME).Visible());
    tap(87, 615);
    assertFalse(sprite(Screen7.RED_BALL_NAME).Visible());
  }

  @Test
  public void handlerErrorsShowTheAlertThatEndsTheScreen() {
    start();
    screen.addToFormEnvironment(Screen7.BLUE_BALL_TOUCHED, recorder(new IllegalStateException("сломалось")));
    tap(300, 500);
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    // The exception's message becomes the alert text.
    assertEquals("сломалось", shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // Runs the work that the button click posted to the main thread, after which the screen is
    // finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
    // A YailRuntimeError's second argument becomes the alert title in place of Runtime Error.
    screen.addToFormEnvironment(Screen7.BLUE_BALL_TOUCHED, recorder(new YailRuntimeError("плохо", "Bad Value")));
    tap(300, 500);
    assertEquals("Bad Value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void stopBlocksExecutionIsQuiet() {
    start();
    screen.addToFormEnvironment(Screen7.BLUE_BALL_TOUCHED, recorder(new StopBlocksExecution()));
    // The handler ran once, the event counts as not handled, and no alert appears.
    assertFalse(screen.dispatchEvent(sprite(Screen7.BLUE_BALL_NAME), "голубой_шар", "Touched", new Object[] {1f, 2f}));
    assertEquals(1, calls.size());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void permissionFailuresGoToPermissionDeniedOrToTheAlert() {
    start();
    screen.addToFormEnvironment(Screen7.BLUE_BALL_TOUCHED, recorder(new PermissionException("CAMERA")));
    screen.addToFormEnvironment(misc.string$To$Symbol("Screen7$PermissionDenied"), recorder(null));
    EventDispatcher.registerEventForDelegation(screen, "Screen7", "PermissionDenied");
    tap(300, 500);
    // The second call is the PermissionDenied handler, which receives the component, the event
    // name and the permission.
    assertEquals(2, calls.size());
    Object[] denied = calls.get(1);
    assertSame(sprite(Screen7.BLUE_BALL_NAME), denied[0]);
    assertEquals("Touched", denied[1]);
    assertEquals("CAMERA", denied[2]);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    screen.addToFormEnvironment(misc.string$To$Symbol("Screen7$PermissionNeeded"), recorder(new PermissionException("CAMERA")));
    // A PermissionException from the form's own PermissionNeeded handler goes to the alert, not to
    // PermissionDenied, so only one more call is recorded.
    assertFalse(screen.dispatchEvent(screen, "Screen7", "PermissionNeeded", new Object[0]));
    assertEquals(3, calls.size());
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("CAMERA"));
  }

  @Test
  public void genericHandlerReceivesComponentHandledFlagAndPlace() {
    start();
    // A generic handler for every ImageSprite Touched; it receives the component, the
    // notAlreadyHandled flag, x and y.
    screen.addToFormEnvironment(misc.string$To$Symbol("any$ImageSprite$Touched"), recorder(null));
    tap(300, 500);
    // With its registration gone, yellow's own handler does not run, so the tap leaves yellow
    // visible and the generic handler sees TRUE.
    EventDispatcher.unregisterEventForDelegation(screen, "желтый_шар", "Touched");
    tap(50, 120);
    assertEquals(2, calls.size());
    assertSame(sprite(Screen7.BLUE_BALL_NAME), calls.get(0)[0]);
    assertEquals(Boolean.FALSE, calls.get(0)[1]);
    assertEquals(300f, ((Number) calls.get(0)[2]).floatValue(), 0);
    assertEquals(500f, ((Number) calls.get(0)[3]).floatValue(), 0);
    assertEquals(Boolean.TRUE, calls.get(1)[1]);
    assertTrue(sprite(Screen7.YELLOW_BALL_NAME).Visible());
  }

  @Test
  public void sendErrorAndSymbolAppend() throws Throwable {
    start();
    screen.sendError(new StringBuilder("ошибка"));
    screen.sendError(null);
    List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(RetValManager.LOG_TAG);
    // sendError logs its argument's text under RetValManager's tag, and a null argument is logged
    // as null.
    assertEquals("ошибка", sent.get(0).msg);
    assertNull(sent.get(1).msg);
    // The symbols' names are joined into one interned symbol, which is why assertSame holds; a
    // plain String among them raises WrongType.
    assertSame(misc.string$To$Symbol("XfooY"), Screen7.symbolAppend$V(new Object[] {Screen7.X, misc.string$To$Symbol("foo"), Screen7.Y}));
    assertThrows(WrongType.class, () -> Screen7.symbolAppend$V(new Object[] {Screen7.X, "bar"}));
  }

  @Test
  public void frameHandsCallsToTheMembersUnwrapped() throws Throwable {
    start();
    Object red = sprite(Screen7.RED_BALL_NAME);
    // apply2 calls through the ModuleMethod and its frame, so these lines check the frame's casts
    // and its handling of argument counts.
    assertSame(red, Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, LList.list1(Screen7.RED_BALL_NAME)));
    SimpleSymbol unbound = misc.string$To$Symbol("нет");
    assertEquals(Boolean.FALSE, Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, LList.list1(unbound)));
    assertEquals("нет", Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, LList.list2(unbound, "нет")));
    // The frame does not cast this argument, so null reaches getSimpleName itself, which throws
    // NullPointerException.
    assertThrows(NullPointerException.class, () -> Scheme.apply.apply2(screen.get$Mnsimple$Mnname, LList.list1(null)));
    // A String where a Symbol is declared fails the frame's cast and surfaces as WrongType.
    assertThrows(WrongType.class, () -> Scheme.apply.apply2(screen.is$Mnbound$Mnin$Mnform$Mnenvironment, LList.list1("красный_шар")));
  }
}
