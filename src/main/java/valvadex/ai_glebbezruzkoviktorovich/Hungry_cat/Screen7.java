/*
 * Defines an App Inventor screen, Screen7, holding a bold label, a canvas, six image sprites
 * placed on that canvas and a sound component. Touching a sprite plays the sound and hides that
 * sprite; the handlers for розовый_шар and зеленый_шар also move красный_шар to a random spot, and
 * touching красный_шар opens Screen8. The constructor binds every handler and setup thunk as a
 * ModuleMethod on a Screen7$frame, chosen by an index number. run(CallContext) either applies
 * properties and creates components at once when the runtime is a REPL, or records them in four
 * registration lists that $define later drains in a fixed order: event registration,
 * after-creation thunks, component construction, globals, property setup and initialization. At
 * run time dispatchEvent maps a component and event name to a handler bound in the form
 * environment and runs it, turning failures into alerts.
 */
package valvadex.ai_glebbezruzkoviktorovich.Hungry_cat;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Sound;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.kawa.mstrings;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.standard.Scheme;

/**
 * Extends Form, so the activity lifecycle and event plumbing come from the base class; Runnable
 * lets $define execute the screen body through run(), which wraps run(CallContext).
 */
public class Screen7 extends Form implements Runnable {
  /**
   * Holds the current instance: run(CallContext) clears it to null and $define sets it to this
   * only after run returns, so it stays null while the screen body is still being built.
   */
  public static Screen7 Screen7;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Each entry is a four-element list (container symbol, component type name, component symbol,
   * setup thunk); addToComponents prepends, so $define reverses it to get back registration order.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Each entry is a pair (component symbol . event symbol), prepended by addToEvents and walked by
   * $define newest-first, which does no harm because each pair is registered on its own.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Holds thunks, here the Promise around screenSetupThunk, that $define forces in registration
   * order before any component is constructed.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, to each created component and to each Touched handler;
   * dispatchEvent and lookupHandler read it, and while it is null lookupInFormEnvironment falls
   * back to its default.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Separate environment, named by appending -global-vars to the screen name, that receives each
   * global variable's computed value in $define.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Component fields stay null until $define builds each component and assigns it with
   * SlotSet.setField using the component symbol as the field name, so a field name must match its
   * symbol exactly or creation fails.
   */
  public Label Надпись1;
  public Canvas Холст1;
  public ImageSprite голубой_шар;
  public ImageSprite желтый_шар;
  public ImageSprite зеленый_шар;
  public ImageSprite красный_шар;
  public Sound лопнул_зв;
  public ImageSprite розовый_шар;
  public ImageSprite фиолетовый_шар;
  /**
   * Each ModuleMethod wraps a Screen7$frame plus an index; applying it makes the frame call the
   * method that index selects, which is how the Scheme-side runtime reaches these Java methods.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  /**
   * Touched handlers, stored in the form environment under symbols such as RED_BALL_TOUCHED so
   * dispatchEvent can find them by full event name.
   */
  public final ModuleMethod красный_шар$Touched;
  public final ModuleMethod голубой_шар$Touched;
  public final ModuleMethod розовый_шар$Touched;
  public final ModuleMethod зеленый_шар$Touched;
  public final ModuleMethod желтый_шар$Touched;
  public final ModuleMethod фиолетовый_шар$Touched;

  /**
   * Zero-argument thunks shared through static fields; each constructor call replaces them with
   * ones bound to the new instance's frame. The Repl variant of each pair goes to
   * addComponentWithinRepl, the other into components$Mnto$Mncreate.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod screenSetupThunk = null;
  static ModuleMethod labelSetupReplThunk = null;
  static ModuleMethod labelSetupThunk = null;
  static ModuleMethod canvasSetupReplThunk = null;
  static ModuleMethod canvasSetupThunk = null;
  static ModuleMethod redBallSetupReplThunk = null;
  static ModuleMethod redBallSetupThunk = null;
  static ModuleMethod blueBallSetupReplThunk = null;
  static ModuleMethod blueBallSetupThunk = null;
  static ModuleMethod pinkBallSetupReplThunk = null;
  static ModuleMethod pinkBallSetupThunk = null;
  static ModuleMethod greenBallSetupReplThunk = null;
  static ModuleMethod greenBallSetupThunk = null;
  static ModuleMethod yellowBallSetupReplThunk = null;
  static ModuleMethod yellowBallSetupThunk = null;
  static ModuleMethod purpleBallSetupReplThunk = null;
  static ModuleMethod purpleBallSetupThunk = null;
  static ModuleMethod soundSetupReplThunk = null;
  static ModuleMethod soundSetupThunk = null;

  static final SimpleSymbol LOOKUP_HANDLER;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  static final SimpleSymbol GET_SIMPLE_NAME;
  static final FString SOUND_TYPE;
  static final SimpleSymbol SOURCE;
  static final FString SOUND_TYPE_REPL;
  static final SimpleSymbol PURPLE_BALL_TOUCHED;
  static final FString PURPLE_BALL_TYPE;
  /**
   * Numeric property values kept as Kawa IntNum objects, because setAndCoerceProperty$Ex receives
   * them as Scheme numbers and coerces them to the declared NUMBER_TYPE.
   */
  static final IntNum NUM_237;
  static final IntNum NUM_212;
  static final SimpleSymbol PURPLE_BALL_NAME;
  static final FString PURPLE_BALL_TYPE_REPL;
  static final SimpleSymbol YELLOW_BALL_TOUCHED;
  static final FString YELLOW_BALL_TYPE;
  static final IntNum NUM_46;
  static final IntNum NUM_12;
  static final SimpleSymbol YELLOW_BALL_NAME;
  static final FString YELLOW_BALL_TYPE_REPL;
  static final SimpleSymbol GREEN_BALL_TOUCHED;
  static final SimpleSymbol NUMBER_TYPE;
  /**
   * Argument type lists of the form (number number), one type per argument, which
   * callComponentMethod and callYailPrimitive use to coerce arguments; PairWithPosition also
   * carries a source position with each pair.
   */
  static final PairWithPosition GREEN_MOVE_TO_ARG_TYPES;
  static final PairWithPosition GREEN_RANDOM_Y_ARG_TYPES;
  static final PairWithPosition GREEN_RANDOM_X_ARG_TYPES;
  static final FString GREEN_BALL_TYPE;
  static final IntNum NUM_33;
  static final SimpleSymbol GREEN_BALL_NAME;
  static final FString GREEN_BALL_TYPE_REPL;
  static final SimpleSymbol PINK_BALL_TOUCHED;
  static final PairWithPosition PINK_MOVE_TO_ARG_TYPES;
  static final PairWithPosition PINK_RANDOM_Y_ARG_TYPES;
  static final IntNum NUM_MINUS_20;
  static final PairWithPosition PINK_RANDOM_X_ARG_TYPES;
  static final IntNum NUM_200;
  static final SimpleSymbol MOVE_TO;
  static final FString PINK_BALL_TYPE;
  static final IntNum NUM_19;
  static final IntNum NUM_296;
  static final SimpleSymbol PINK_BALL_NAME;
  static final FString PINK_BALL_TYPE_REPL;
  static final SimpleSymbol BLUE_BALL_TOUCHED;
  static final FString BLUE_BALL_TYPE;
  static final IntNum NUM_440;
  static final IntNum NUM_270;
  static final IntNum NUM_150;
  static final SimpleSymbol BLUE_BALL_NAME;
  static final FString BLUE_BALL_TYPE_REPL;
  static final SimpleSymbol TOUCHED;
  static final SimpleSymbol RED_BALL_TOUCHED;
  static final SimpleSymbol TEXT_TYPE;
  /**
   * Single-element type list (text) describing the screen-name argument that the красный_шар
   * handler passes to open-another-screen.
   */
  static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
  static final SimpleSymbol VISIBLE;
  static final SimpleSymbol PLAY;
  static final SimpleSymbol POP_SOUND_NAME;
  static final FString RED_BALL_TYPE;
  static final IntNum NUM_530;
  static final SimpleSymbol Y;
  static final IntNum NUM_50;
  static final SimpleSymbol X;
  static final IntNum NUM_75;
  static final SimpleSymbol PICTURE;
  static final IntNum NUM_170;
  static final SimpleSymbol RED_BALL_NAME;
  static final FString RED_BALL_TYPE_REPL;
  static final FString CANVAS_TYPE;
  static final SimpleSymbol HEIGHT;
  static final SimpleSymbol BACKGROUND_IMAGE;
  static final SimpleSymbol CANVAS1_NAME;
  static final FString CANVAS_TYPE_REPL;
  static final FString LABEL_TYPE;
  static final IntNum NUM_MINUS_2;
  static final SimpleSymbol WIDTH;
  static final IntNum NUM_1;
  static final SimpleSymbol TEXT_ALIGNMENT;
  static final SimpleSymbol TEXT;
  static final IntNum NUM_20;
  static final SimpleSymbol FONT_SIZE;
  static final SimpleSymbol FONT_BOLD;
  static final SimpleSymbol LABEL1_NAME;
  static final FString LABEL_TYPE_REPL;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol SIZING;
  static final SimpleSymbol SHOW_LISTS_AS_JSON;
  static final SimpleSymbol SCREEN_ORIENTATION;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol BOOLEAN_TYPE;
  static final SimpleSymbol ACTION_BAR;
  /**
   * Name of the one global variable that $define registers itself, bound to whatever
   * nullValueThunk returns.
   */
  static final SimpleSymbol THE_NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol SCREEN7_NAME;

  static {
    // Any failure while building these constants is passed to rethrow and thrown on unchecked, so
    // class initialization fails rather than leaving fields unset.
    try {
      // readResolve swaps each freshly built symbol for the shared interned one with the same
      // name, so these constants are identical to symbols made elsewhere, such as by
      // string$To$Symbol in dispatchEvent, and work as environment keys.
      LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      // Fully qualified class names as text; $define hands the non-REPL ones to Invoke.make to
      // construct each component with its container as the constructor argument.
      SOUND_TYPE = new FString("com.google.appinventor.components.runtime.Sound");
      SOURCE = (SimpleSymbol) new SimpleSymbol("Source").readResolve();
      SOUND_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Sound");
      PURPLE_BALL_TOUCHED = (SimpleSymbol) new SimpleSymbol("фиолетовый_шар$Touched").readResolve();
      PURPLE_BALL_TYPE = new FString("com.google.appinventor.components.runtime.ImageSprite");
      NUM_237 = IntNum.make(237);
      NUM_212 = IntNum.make(212);
      PURPLE_BALL_NAME = (SimpleSymbol) new SimpleSymbol("фиолетовый_шар").readResolve();
      PURPLE_BALL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
      YELLOW_BALL_TOUCHED = (SimpleSymbol) new SimpleSymbol("желтый_шар$Touched").readResolve();
      YELLOW_BALL_TYPE = new FString("com.google.appinventor.components.runtime.ImageSprite");
      NUM_46 = IntNum.make(46);
      NUM_12 = IntNum.make(12);
      YELLOW_BALL_NAME = (SimpleSymbol) new SimpleSymbol("желтый_шар").readResolve();
      YELLOW_BALL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
      GREEN_BALL_TOUCHED = (SimpleSymbol) new SimpleSymbol("зеленый_шар$Touched").readResolve();
      NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      GREEN_MOVE_TO_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 454999), "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 454991);
      GREEN_RANDOM_Y_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 454963), "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 454955);
      GREEN_RANDOM_X_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 454862), "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 454854);
      GREEN_BALL_TYPE = new FString("com.google.appinventor.components.runtime.ImageSprite");
      NUM_33 = IntNum.make(33);
      GREEN_BALL_NAME = (SimpleSymbol) new SimpleSymbol("зеленый_шар").readResolve();
      GREEN_BALL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
      PINK_BALL_TOUCHED = (SimpleSymbol) new SimpleSymbol("розовый_шар$Touched").readResolve();
      PINK_MOVE_TO_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 385427), "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 385419);
      PINK_RANDOM_Y_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 385391), "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 385383);
      NUM_MINUS_20 = IntNum.make(-20);
      PINK_RANDOM_X_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 385290), "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 385282);
      NUM_200 = IntNum.make(200);
      MOVE_TO = (SimpleSymbol) new SimpleSymbol("MoveTo").readResolve();
      PINK_BALL_TYPE = new FString("com.google.appinventor.components.runtime.ImageSprite");
      NUM_19 = IntNum.make(19);
      NUM_296 = IntNum.make(296);
      PINK_BALL_NAME = (SimpleSymbol) new SimpleSymbol("розовый_шар").readResolve();
      PINK_BALL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
      BLUE_BALL_TOUCHED = (SimpleSymbol) new SimpleSymbol("голубой_шар$Touched").readResolve();
      BLUE_BALL_TYPE = new FString("com.google.appinventor.components.runtime.ImageSprite");
      NUM_440 = IntNum.make(440);
      NUM_270 = IntNum.make(270);
      NUM_150 = IntNum.make(150);
      BLUE_BALL_NAME = (SimpleSymbol) new SimpleSymbol("голубой_шар").readResolve();
      BLUE_BALL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
      TOUCHED = (SimpleSymbol) new SimpleSymbol("Touched").readResolve();
      RED_BALL_TOUCHED = (SimpleSymbol) new SimpleSymbol("красный_шар$Touched").readResolve();
      TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1716991868724_0.6155492366180163-0/youngandroidproject/../src/valvadex/ai_sampleuser/Hungry_cat/Screen7.yail", 245963);
      VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      PLAY = (SimpleSymbol) new SimpleSymbol("Play").readResolve();
      POP_SOUND_NAME = (SimpleSymbol) new SimpleSymbol("лопнул_зв").readResolve();
      RED_BALL_TYPE = new FString("com.google.appinventor.components.runtime.ImageSprite");
      NUM_530 = IntNum.make(530);
      Y = (SimpleSymbol) new SimpleSymbol("Y").readResolve();
      NUM_50 = IntNum.make(50);
      X = (SimpleSymbol) new SimpleSymbol("X").readResolve();
      NUM_75 = IntNum.make(75);
      PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      NUM_170 = IntNum.make(170);
      RED_BALL_NAME = (SimpleSymbol) new SimpleSymbol("красный_шар").readResolve();
      RED_BALL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
      CANVAS_TYPE = new FString("com.google.appinventor.components.runtime.Canvas");
      HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      BACKGROUND_IMAGE = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
      CANVAS1_NAME = (SimpleSymbol) new SimpleSymbol("Холст1").readResolve();
      CANVAS_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Canvas");
      LABEL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      NUM_MINUS_2 = IntNum.make(-2);
      WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      NUM_1 = IntNum.make(1);
      TEXT_ALIGNMENT = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      NUM_20 = IntNum.make(20);
      FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      LABEL1_NAME = (SimpleSymbol) new SimpleSymbol("Надпись1").readResolve();
      LABEL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      SHOW_LISTS_AS_JSON = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
      SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SCREEN7_NAME = (SimpleSymbol) new SimpleSymbol("Screen7").readResolve();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public Screen7() {
    // Registers this instance with Kawa's module registry before any ModuleMethod is built.
    ModuleInfo.register(this);
    // The frame's $main link points back here, so applying a ModuleMethod built on this frame
    // reaches the methods of this instance.
    Screen7$frame screen7$frame = new Screen7$frame();
    screen7$frame.$main = this;
    // The last argument packs the accepted argument counts as minimum plus maximum times 4096:
    // 4097 means exactly one, 8194 exactly two and 0 none.
    this.get$Mnsimple$Mnname = new ModuleMethod(screen7$frame, 1, GET_SIMPLE_NAME, 4097);
    this.onCreate = new ModuleMethod(screen7$frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(screen7$frame, 3, ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(screen7$frame, 4, ADD_TO_FORM_ENVIRONMENT, 8194);
    // 8193 is 1 + 2×4096, one or two arguments, matching the two overloads of
    // lookupInFormEnvironment.
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(screen7$frame, 5, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(screen7$frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(screen7$frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(screen7$frame, 9, ADD_TO_EVENTS, 8194);
    // 16388 is 4 + 4×4096, exactly four arguments, as addToComponents, dispatchEvent and
    // dispatchGenericEvent each take.
    this.add$Mnto$Mncomponents = new ModuleMethod(screen7$frame, 10, ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(screen7$frame, 11, ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(screen7$frame, 12, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(screen7$frame, 13, SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(screen7$frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(screen7$frame, 15, DISPATCH_EVENT, 16388);
    this.dispatchGenericEvent = new ModuleMethod(screen7$frame, 16, DISPATCH_GENERIC_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(screen7$frame, 17, LOOKUP_HANDLER, 8194);
    // A null name marks an anonymous thunk; the source-location property is attached only for
    // reporting.
    nullValueThunk = new ModuleMethod(screen7$frame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime6877379434492899191.scm:634");
    this.$define = new ModuleMethod(screen7$frame, 19, "$define", 0);
    screenSetupThunk = new ModuleMethod(screen7$frame, 20, null, 0);
    labelSetupReplThunk = new ModuleMethod(screen7$frame, 21, null, 0);
    labelSetupThunk = new ModuleMethod(screen7$frame, 22, null, 0);
    canvasSetupReplThunk = new ModuleMethod(screen7$frame, 23, null, 0);
    canvasSetupThunk = new ModuleMethod(screen7$frame, 24, null, 0);
    redBallSetupReplThunk = new ModuleMethod(screen7$frame, 25, null, 0);
    redBallSetupThunk = new ModuleMethod(screen7$frame, 26, null, 0);
    // Each handler takes two arguments, matching the two values a sprite's Touched event delivers.
    this.красный_шар$Touched = new ModuleMethod(screen7$frame, 27, RED_BALL_TOUCHED, 8194);
    blueBallSetupReplThunk = new ModuleMethod(screen7$frame, 28, null, 0);
    blueBallSetupThunk = new ModuleMethod(screen7$frame, 29, null, 0);
    this.голубой_шар$Touched = new ModuleMethod(screen7$frame, 30, BLUE_BALL_TOUCHED, 8194);
    pinkBallSetupReplThunk = new ModuleMethod(screen7$frame, 31, null, 0);
    pinkBallSetupThunk = new ModuleMethod(screen7$frame, 32, null, 0);
    this.розовый_шар$Touched = new ModuleMethod(screen7$frame, 33, PINK_BALL_TOUCHED, 8194);
    greenBallSetupReplThunk = new ModuleMethod(screen7$frame, 34, null, 0);
    greenBallSetupThunk = new ModuleMethod(screen7$frame, 35, null, 0);
    this.зеленый_шар$Touched = new ModuleMethod(screen7$frame, 36, GREEN_BALL_TOUCHED, 8194);
    yellowBallSetupReplThunk = new ModuleMethod(screen7$frame, 37, null, 0);
    yellowBallSetupThunk = new ModuleMethod(screen7$frame, 38, null, 0);
    this.желтый_шар$Touched = new ModuleMethod(screen7$frame, 39, YELLOW_BALL_TOUCHED, 8194);
    purpleBallSetupReplThunk = new ModuleMethod(screen7$frame, 40, null, 0);
    purpleBallSetupThunk = new ModuleMethod(screen7$frame, 41, null, 0);
    this.фиолетовый_шар$Touched = new ModuleMethod(screen7$frame, 42, PURPLE_BALL_TOUCHED, 8194);
    soundSetupReplThunk = new ModuleMethod(screen7$frame, 43, null, 0);
    soundSetupThunk = new ModuleMethod(screen7$frame, 44, null, 0);
  }

  // Builds the screen: properties, components and event registrations.
  public final void run(CallContext $ctx) throws Throwable {
    // $result is the consumer that run() installed, VoidConsumer, so the values written below with
    // writeValues are discarded.
    Consumer $result = $ctx.consumer;
    // Runs the runtime module body so runtime globals read below, such as the REPL flag, are set
    // first.
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named from SCREEN7_NAME: the form environment uses the name as is and
    // the global one appends -global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SCREEN7_NAME).toString());
    this.global$Mnvar$Mnenvironment = Environment.make(mstrings.stringAppend(misc.symbol$To$String(SCREEN7_NAME), "-global-vars").toString());
    Screen7 = null;
    this.form$Mnname$Mnsymbol = SCREEN7_NAME;
    // Every run starts from empty registration lists, so the entries added below are the only ones
    // $define will process.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the screen's properties are applied at once; otherwise the same six settings,
    // kept in screenSetup, are wrapped in a Promise and deferred until $define forces them, so
    // both places must stay identical.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, APP_NAME, "cat_simulator", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, SCREEN_ORIENTATION, "unspecified", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, SIZING, "Responsive", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, TITLE, "Screen7", TEXT_TYPE), $result);
    } else {
      addToFormDoAfterCreation(new Promise(screenSetupThunk));
    }
    this.Надпись1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN7_NAME, LABEL_TYPE_REPL, LABEL1_NAME, labelSetupReplThunk), $result);
    } else {
      // The label's container is the screen symbol itself, which $define binds to this form before
      // constructing components.
      addToComponents(SCREEN7_NAME, LABEL_TYPE, LABEL1_NAME, labelSetupThunk);
    }
    this.Холст1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN7_NAME, CANVAS_TYPE_REPL, CANVAS1_NAME, canvasSetupReplThunk), $result);
    } else {
      addToComponents(SCREEN7_NAME, CANVAS_TYPE, CANVAS1_NAME, canvasSetupThunk);
    }
    this.красный_шар = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Sprites name Холст1 as their container, so the canvas must be registered before them:
      // $define constructs in registration order and looks up each container by symbol.
      Values.writeValues(runtime.addComponentWithinRepl(CANVAS1_NAME, RED_BALL_TYPE_REPL, RED_BALL_NAME, redBallSetupReplThunk), $result);
    } else {
      addToComponents(CANVAS1_NAME, RED_BALL_TYPE, RED_BALL_NAME, redBallSetupThunk);
    }
    // The handler must be bound under RED_BALL_TOUCHED, the full event name that lookupHandler
    // builds, or dispatchEvent finds nothing to run.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(RED_BALL_TOUCHED, this.красный_шар$Touched);
    } else {
      addToFormEnvironment(RED_BALL_TOUCHED, this.красный_шар$Touched);
    }
    // In the REPL, delegation is registered at once with the runtime's current form; otherwise the
    // (component . event) pair waits in events$Mnto$Mnregister for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "красный_шар", "Touched");
    } else {
      addToEvents(RED_BALL_NAME, TOUCHED);
    }
    // Same three steps as for красный_шар: register the sprite inside Холст1, bind its handler,
    // register its Touched event.
    this.голубой_шар = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(CANVAS1_NAME, BLUE_BALL_TYPE_REPL, BLUE_BALL_NAME, blueBallSetupReplThunk), $result);
    } else {
      addToComponents(CANVAS1_NAME, BLUE_BALL_TYPE, BLUE_BALL_NAME, blueBallSetupThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BLUE_BALL_TOUCHED, this.голубой_шар$Touched);
    } else {
      addToFormEnvironment(BLUE_BALL_TOUCHED, this.голубой_шар$Touched);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "голубой_шар", "Touched");
    } else {
      addToEvents(BLUE_BALL_NAME, TOUCHED);
    }
    // розовый_шар is registered like the others; its handler, unlike the one for голубой_шар, also
    // moves красный_шар.
    this.розовый_шар = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(CANVAS1_NAME, PINK_BALL_TYPE_REPL, PINK_BALL_NAME, pinkBallSetupReplThunk), $result);
    } else {
      addToComponents(CANVAS1_NAME, PINK_BALL_TYPE, PINK_BALL_NAME, pinkBallSetupThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(PINK_BALL_TOUCHED, this.розовый_шар$Touched);
    } else {
      addToFormEnvironment(PINK_BALL_TOUCHED, this.розовый_шар$Touched);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "розовый_шар", "Touched");
    } else {
      addToEvents(PINK_BALL_NAME, TOUCHED);
    }
    // зеленый_шар's handler also moves красный_шар, so красный_шар must exist by the time this
    // sprite can be touched, which the creation order guarantees.
    this.зеленый_шар = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(CANVAS1_NAME, GREEN_BALL_TYPE_REPL, GREEN_BALL_NAME, greenBallSetupReplThunk), $result);
    } else {
      addToComponents(CANVAS1_NAME, GREEN_BALL_TYPE, GREEN_BALL_NAME, greenBallSetupThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(GREEN_BALL_TOUCHED, this.зеленый_шар$Touched);
    } else {
      addToFormEnvironment(GREEN_BALL_TOUCHED, this.зеленый_шар$Touched);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "зеленый_шар", "Touched");
    } else {
      addToEvents(GREEN_BALL_NAME, TOUCHED);
    }
    // желтый_шар and фиолетовый_шар follow the same registration steps; their handlers only play
    // the sound and hide their own sprite.
    this.желтый_шар = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(CANVAS1_NAME, YELLOW_BALL_TYPE_REPL, YELLOW_BALL_NAME, yellowBallSetupReplThunk), $result);
    } else {
      addToComponents(CANVAS1_NAME, YELLOW_BALL_TYPE, YELLOW_BALL_NAME, yellowBallSetupThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(YELLOW_BALL_TOUCHED, this.желтый_шар$Touched);
    } else {
      addToFormEnvironment(YELLOW_BALL_TOUCHED, this.желтый_шар$Touched);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "желтый_шар", "Touched");
    } else {
      addToEvents(YELLOW_BALL_NAME, TOUCHED);
    }
    this.фиолетовый_шар = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(CANVAS1_NAME, PURPLE_BALL_TYPE_REPL, PURPLE_BALL_NAME, purpleBallSetupReplThunk), $result);
    } else {
      addToComponents(CANVAS1_NAME, PURPLE_BALL_TYPE, PURPLE_BALL_NAME, purpleBallSetupThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(PURPLE_BALL_TOUCHED, this.фиолетовый_шар$Touched);
    } else {
      addToFormEnvironment(PURPLE_BALL_TOUCHED, this.фиолетовый_шар$Touched);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "фиолетовый_шар", "Touched");
    } else {
      addToEvents(PURPLE_BALL_NAME, TOUCHED);
    }
    // The sound sits directly on the screen rather than on the canvas; every handler plays it
    // through POP_SOUND_NAME.
    this.лопнул_зв = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN7_NAME, SOUND_TYPE_REPL, POP_SOUND_NAME, soundSetupReplThunk), $result);
    } else {
      addToComponents(SCREEN7_NAME, SOUND_TYPE, POP_SOUND_NAME, soundSetupThunk);
    }
    // Ends the screen body by calling the runtime's initRuntime once all registrations are
    // recorded.
    runtime.initRuntime();
  }

  /**
   * Deferred screen properties, run when $define forces the Promise built in run; it repeats the
   * settings of the REPL branch there, so a change must be made in both places.
   */
  static Object screenSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, APP_NAME, "cat_simulator", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, SCREEN_ORIENTATION, "unspecified", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, SIZING, "Responsive", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SCREEN7_NAME, TITLE, "Screen7", TEXT_TYPE);
  }

  /**
   * labelSetupRepl and labelSetup set the same five properties; the first runs inside
   * addComponentWithinRepl, the second from $define's setup loop, so both must change together.
   * The same pairing holds for every Repl and non-Repl setup method below.
   */
  static Object labelSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, FONT_SIZE, NUM_20, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT, "Лопни все шарики!", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_ALIGNMENT, NUM_1, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1_NAME, WIDTH, NUM_MINUS_2, NUMBER_TYPE);
  }

  static Object labelSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, FONT_SIZE, NUM_20, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT, "Лопни все шарики!", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_ALIGNMENT, NUM_1, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1_NAME, WIDTH, NUM_MINUS_2, NUMBER_TYPE);
  }

  /**
   * Sets Холст1's background image and sets both its height and width to NUM_MINUS_2.
   */
  static Object canvasSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(CANVAS1_NAME, BACKGROUND_IMAGE, "fon_oblaka2.PNG", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(CANVAS1_NAME, HEIGHT, NUM_MINUS_2, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(CANVAS1_NAME, WIDTH, NUM_MINUS_2, NUMBER_TYPE);
  }

  static Object canvasSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(CANVAS1_NAME, BACKGROUND_IMAGE, "fon_oblaka2.PNG", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(CANVAS1_NAME, HEIGHT, NUM_MINUS_2, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(CANVAS1_NAME, WIDTH, NUM_MINUS_2, NUMBER_TYPE);
  }

  /**
   * Places красный_шар: height 170, width 75, at X 50 and Y 530; the розовый_шар and зеленый_шар
   * handlers later move it elsewhere.
   */
  static Object redBallSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, HEIGHT, NUM_170, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, PICTURE, "red_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, X, NUM_50, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, Y, NUM_530, NUMBER_TYPE);
  }

  static Object redBallSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, HEIGHT, NUM_170, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, PICTURE, "red_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, X, NUM_50, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, Y, NUM_530, NUMBER_TYPE);
  }

  /**
   * Runs when красный_шар is touched: plays the sound, hides the sprite, then opens Screen8 and
   * returns that primitive's result to dispatchEvent, which does not use it.
   */
  public Object красный_шар$Touched(Object x, Object y) throws Throwable {
    // Both event arguments are passed through sanitizeComponentData; the handler's own steps use
    // neither.
    runtime.sanitizeComponentData(x);
    runtime.sanitizeComponentData(y);
    // Sets the runtime's current form so that the name-based component calls that follow resolve
    // against this screen's components.
    runtime.setThisForm();
    // Play takes no arguments, so both the argument list and the type list are empty.
    runtime.callComponentMethod(POP_SOUND_NAME, PLAY, LList.Empty, LList.Empty);
    runtime.setAndCoerceProperty$Ex(RED_BALL_NAME, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
    // The screen name goes in a one-element list and is coerced to text according to
    // OPEN_SCREEN_ARG_TYPES.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen8"), OPEN_SCREEN_ARG_TYPES, "open another screen");
  }

  /**
   * Places голубой_шар at X 270 and Y 440, 150 high and 75 wide like the other sprites besides
   * красный_шар.
   */
  static Object blueBallSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, PICTURE, "blue_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, X, NUM_270, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, Y, NUM_440, NUMBER_TYPE);
  }

  static Object blueBallSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, PICTURE, "blue_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, X, NUM_270, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, Y, NUM_440, NUMBER_TYPE);
  }

  /**
   * Touch handler for голубой_шар: plays the sound and hides this sprite, returning the result of
   * the Visible setter.
   */
  public Object голубой_шар$Touched(Object x, Object y) throws Throwable {
    runtime.sanitizeComponentData(x);
    runtime.sanitizeComponentData(y);
    runtime.setThisForm();
    runtime.callComponentMethod(POP_SOUND_NAME, PLAY, LList.Empty, LList.Empty);
    return runtime.setAndCoerceProperty$Ex(BLUE_BALL_NAME, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /**
   * Places розовый_шар at X 296 and Y 19.
   */
  static Object pinkBallSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, PICTURE, "rozoivie_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, X, NUM_296, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, Y, NUM_19, NUMBER_TYPE);
  }

  static Object pinkBallSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, PICTURE, "rozoivie_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, X, NUM_296, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, Y, NUM_19, NUMBER_TYPE);
  }

  /**
   * Touch handler for розовый_шар: plays the sound, hides this sprite and then moves красный_шар,
   * so if the move throws, розовый_шар is already hidden.
   */
  public Object розовый_шар$Touched(Object x, Object y) throws Throwable {
    runtime.sanitizeComponentData(x);
    runtime.sanitizeComponentData(y);
    runtime.setThisForm();
    runtime.callComponentMethod(POP_SOUND_NAME, PLAY, LList.Empty, LList.Empty);
    // The move below receives two freshly drawn integers, X from the bounds 1 and 200 and Y from
    // bounds passed as 530 then -20, both coerced by PINK_MOVE_TO_ARG_TYPES before MoveTo runs.
    runtime.setAndCoerceProperty$Ex(PINK_BALL_NAME, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
    // Moves the red ball to a random position.
    return runtime.callComponentMethod(RED_BALL_NAME, MOVE_TO, LList.list2(
        runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(NUM_1, NUM_200), PINK_RANDOM_X_ARG_TYPES, "random integer"),
        runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(NUM_530, NUM_MINUS_20), PINK_RANDOM_Y_ARG_TYPES, "random integer")),
        PINK_MOVE_TO_ARG_TYPES);
  }

  /**
   * Places зеленый_шар at X 33 and Y 296.
   */
  static Object greenBallSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, PICTURE, "green_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, X, NUM_33, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, Y, NUM_296, NUMBER_TYPE);
  }

  static Object greenBallSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, PICTURE, "green_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, X, NUM_33, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, Y, NUM_296, NUMBER_TYPE);
  }

  /**
   * Touch handler for зеленый_шар: performs the same draw-and-move of красный_шар as the
   * розовый_шар handler, but hides зеленый_шар last, after the move, and returns that setter's
   * result.
   */
  public Object зеленый_шар$Touched(Object x, Object y) throws Throwable {
    runtime.sanitizeComponentData(x);
    runtime.sanitizeComponentData(y);
    runtime.setThisForm();
    runtime.callComponentMethod(POP_SOUND_NAME, PLAY, LList.Empty, LList.Empty);
    // Moves the red ball to a random position.
    runtime.callComponentMethod(RED_BALL_NAME, MOVE_TO, LList.list2(
        runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(NUM_1, NUM_200), GREEN_RANDOM_X_ARG_TYPES, "random integer"),
        runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(NUM_530, NUM_MINUS_20), GREEN_RANDOM_Y_ARG_TYPES, "random integer")),
        GREEN_MOVE_TO_ARG_TYPES);
    return runtime.setAndCoerceProperty$Ex(GREEN_BALL_NAME, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /**
   * Places желтый_шар at X 12 and Y 46.
   */
  static Object yellowBallSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, PICTURE, "yellow_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, X, NUM_12, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, Y, NUM_46, NUMBER_TYPE);
  }

  static Object yellowBallSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, PICTURE, "yellow_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, X, NUM_12, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, Y, NUM_46, NUMBER_TYPE);
  }

  /**
   * Touch handler for желтый_шар: plays the sound and hides this sprite, with no effect on the
   * other sprites.
   */
  public Object желтый_шар$Touched(Object x, Object y) throws Throwable {
    runtime.sanitizeComponentData(x);
    runtime.sanitizeComponentData(y);
    runtime.setThisForm();
    runtime.callComponentMethod(POP_SOUND_NAME, PLAY, LList.Empty, LList.Empty);
    return runtime.setAndCoerceProperty$Ex(YELLOW_BALL_NAME, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /**
   * Places фиолетовый_шар at X 212 and Y 237.
   */
  static Object purpleBallSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, PICTURE, "purple_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, X, NUM_212, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, Y, NUM_237, NUMBER_TYPE);
  }

  static Object purpleBallSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, HEIGHT, NUM_150, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, PICTURE, "purple_sharik.png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, WIDTH, NUM_75, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, X, NUM_212, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, Y, NUM_237, NUMBER_TYPE);
  }

  /**
   * Touch handler for фиолетовый_шар, the same in effect as the желтый_шар one apart from the
   * sprite it hides.
   */
  public Object фиолетовый_шар$Touched(Object x, Object y) throws Throwable {
    runtime.sanitizeComponentData(x);
    runtime.sanitizeComponentData(y);
    runtime.setThisForm();
    runtime.callComponentMethod(POP_SOUND_NAME, PLAY, LList.Empty, LList.Empty);
    return runtime.setAndCoerceProperty$Ex(PURPLE_BALL_NAME, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /**
   * Sets the audio file of лопнул_зв; the non-Repl twin below must match it.
   */
  static Object soundSetupRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(POP_SOUND_NAME, SOURCE, "sharik_zv.mp3", TEXT_TYPE);
  }

  static Object soundSetup() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(POP_SOUND_NAME, SOURCE, "sharik_zv.mp3", TEXT_TYPE);
  }

  /**
   * Returns the runtime class's simple name, for example ImageSprite for any of the six sprites;
   * dispatchGenericEvent builds handler symbols from it.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  /**
   * Classic mode is set before super.onCreate so that it is already in place while the inherited
   * creation runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  public void androidLogForm(Object message) {}

  /**
   * Keys the form environment by symbol, and a later put with the same symbol rebinds it; a
   * message built with ~A placeholders is first passed to androidLogForm.
   */
  public void addToFormEnvironment(Symbol symbol, Object component) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, component));
    this.form$Mnenvironment.put(symbol, component);
  }

  /**
   * Returns the bound value, or ifUndefined when the environment is not yet created or the symbol
   * is unbound; a symbol bound to null yields null, not the default.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object ifUndefined) {
    Environment environment = this.form$Mnenvironment;
    if (environment != null && environment.isBound(symbol)) {
      return this.form$Mnenvironment.get(symbol);
    }

    return ifUndefined;
  }

  /**
   * Uses Boolean.FALSE as the not-found marker, which dispatchGenericEvent tests with an identity
   * comparison.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, this reads form$Mnenvironment without a null check, so it
   * relies on run having created the environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Same pattern as addToFormEnvironment, aimed at the global-variable environment; $define passes
   * the value already computed, not its thunk.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object loc) {
    androidLogForm(
      Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, loc));
    this.global$Mnvar$Mnenvironment.put(symbol, loc);
  }

  /**
   * Prepends a (component . event) pair, so the newest registration comes first in the list.
   */
  public void addToEvents(Object component, Object event) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element entry; $define reads its parts with car, cadr, caddr and cadddr, so
   * the element order here must match those reads.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends a (var thunk) two-element list; $define applies the thunk only after every component
   * exists and stores the result.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Accepts any value misc.force can take; $define forces the entries in registration order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Converts the error to text for RetValManager.sendError; a null error is passed on as null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Shows a runtime error alert for ex on this form. The message comes from calling getMessage by
   * name through GetNamedPart, so any object with that method works; the title is the
   * YailRuntimeError error type when available, otherwise Runtime Error, and the button reads End
   * Application. Any throwable on this path is thrown on unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Runs the handler bound for componentName and eventName and returns true only when it finished
   * without throwing. If the name is not bound in the form environment, delegation is unregistered
   * so this screen stops getting that event; if the name is bound to a different object, the event
   * is dropped but stays registered. For example, a touch on голубой_шар arrives as голубой_шар
   * and Touched and runs the handler bound under BLUE_BALL_TOUCHED.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      // Identity comparison, so an event from any component object other than the one stored under
      // this name is dropped.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The argument array becomes a Scheme list starting at index 0, so the handler receives
          // the arguments in the order the component sent them.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (StopBlocksExecution e) {
          // StopBlocksExecution ends the handler on purpose; it is not reported and is signalled
          // only by returning false.
          return false;
        } catch (PermissionException e) {
          e.printStackTrace();
          // A permission failure raised by the form's own PermissionNeeded event is shown through
          // processException; any other goes to PermissionDenied along with the permission that
          // was needed.
          if (this == component && Scheme.isEqual.apply(eventName, "PermissionNeeded")) {
            processException(e);
          } else {
            PermissionDenied(component, eventName, e.getPermissionNeeded());
          }
          return false;
        } catch (Throwable ex) {
          androidLogForm(ex.getMessage());
          ex.printStackTrace();
          processException(ex);
          return false;
        }
      }
      return false;
    }
    // Reached when no binding exists for componentName, so delegation for this component and event
    // pair is dropped for this form.
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }

  /**
   * Runs a catch-all handler for every component of one class, found under a built-up symbol; when
   * nothing is bound the lookup gives Boolean.FALSE and the event is dropped. Errors are handled
   * as in dispatchEvent, except that there is no result to return.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // For a sprite's Touched event the symbol is any$ImageSprite$Touched: the text any$, the
    // class's simple name, a $ separator and the event name.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(mstrings.stringAppend("any$", getSimpleName(component), "$", eventName));
    Object proc = lookupInFormEnvironment(handlerSymbol);
    if (proc != Boolean.FALSE) {
      try {
        // The handler receives the component, then notAlreadyHandled as a Scheme boolean, then the
        // event's own arguments.
        Scheme.apply.apply2(proc, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (StopBlocksExecution exception) {
        // Block execution was stopped on purpose.
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this == component && Scheme.isEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable ex) {
        androidLogForm(ex.getMessage());
        ex.printStackTrace();
        processException(ex);
      }
    }
  }

  /**
   * Converts both names to text (null stays null), lets EventDispatcher build the full event name
   * and looks that up; through the one-argument lookup an unbound name yields Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  // Creates the registered components, globals and events, then initializes the components.
  @Override
  public void $define() {
    // Scheme is set as the default language before run, so the Kawa calls below are evaluated with
    // Scheme semantics.
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // Only Exception is caught here: a failure while building the screen body is logged and
        // alerted, and the creation steps below still run on whatever was recorded.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // From here on the static Screen7 refers to this instance.
      Screen7 = this;
      // Binds the screen symbol to this form before any component is built, because the label and
      // the sound name SCREEN7_NAME as their container and are looked up here.
      addToFormEnvironment(SCREEN7_NAME, this);
      // Each recorded (component . event) pair is registered for delegation to this form, with
      // both symbols turned to text and null kept as null.
      Object events = this.events$Mnto$Mnregister;
      while (events != LList.Empty) {
        Pair eventPair;
        try {
          eventPair = (Pair) events;
        } catch (ClassCastException e) {
          // A list cell that is not a pair raises a WrongType error naming the offending value;
          // the loops below use the same check.
          throw new WrongType(e, "arg0", -2, events);
        }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
        events = eventPair.getCdr();
      }
      try {
        // Reversed once and reused by the three component loops below, so each loop sees Холст1
        // before its sprites: the list stores лопнул_зв first and Надпись1 last, and reversing
        // restores Надпись1, Холст1, красный_шар and on.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Registered after the component snapshot but before the globals list is read, so
        // THE_NULL_VALUE still gets its value in the globals loop.
        addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
        // After-creation thunks run before any component is constructed, so screen properties such
        // as Title and Sizing are set before components appear.
        Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        while (thunks != LList.Empty) {
          Pair thunkPair;
          try {
            thunkPair = (Pair) thunks;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, thunks);
          }
          // misc.force evaluates the Promise; forcing the one made in run calls screenSetup
          // through its thunk.
          misc.force(thunkPair.getCar());
          thunks = thunkPair.getCdr();
        }
        Object remaining = components;
        while (remaining != LList.Empty) {
          Pair componentPair;
          try {
            componentPair = (Pair) remaining;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, remaining);
          }
          Object componentInfo = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // For красный_шар the container symbol is Холст1, bound one entry earlier, so the lookup
          // yields the canvas object; a container never bound would yield Boolean.FALSE instead.
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Constructs the class named by componentType, passing its container as the constructor
          // argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Assigns the public field named like the component symbol, such as Холст1, so the Java
          // field and the environment binding refer to the same object.
          SlotSet.setField.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
          remaining = componentPair.getCdr();
        }
        // Globals are computed after every component exists, so a value thunk may refer to
        // components.
        Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        while (varValPairs != LList.Empty) {
          Pair varValPair;
          try {
            varValPair = (Pair) varValPairs;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, varValPairs);
          }
          Object varVal = varValPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // The thunk is applied once, and its result, not the thunk, is stored in the
          // global-variable environment.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
          varValPairs = varValPair.getCdr();
        }
        // Second pass applies each component's setup thunk, skipping an entry whose thunk is
        // Boolean.FALSE.
        remaining = components;
        while (remaining != LList.Empty) {
          Pair componentPair;
          try {
            componentPair = (Pair) remaining;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, remaining);
          }
          Object componentInfo = componentPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
          remaining = componentPair.getCdr();
        }
        // Third pass calls callInitialize on each component, read back from its field, only after
        // every component's properties are set, in the same canvas-first order.
        remaining = components;
        while (remaining != LList.Empty) {
          Pair componentPair;
          try {
            componentPair = (Pair) remaining;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, remaining);
          }
          Object componentInfo = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
          remaining = componentPair.getCdr();
        }
      } catch (YailRuntimeError exception) {
        // Only YailRuntimeError is alerted here; any other throwable from creation reaches the
        // outer catch and is thrown on unchecked.
        processException(exception);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Runnable entry that runs the screen body with its output discarded: the current consumer is
   * saved, VoidConsumer is installed, and afterwards both the saved consumer and any caught
   * throwable go to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex;
    try {
      run($ctx);
      $ex = null;
    } catch (Throwable ex) {
      $ex = ex;
    }
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  /**
   * Joins the names of all symbol arguments into one symbol, so the symbols any$ and Foo give
   * any$Foo. Names are collected newest-first and reversed in place before joining, keeping
   * argument order; an argument that is not a symbol raises WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend$V(Object[] argsArray) throws Throwable {
    Object names = LList.Empty;
    Object remaining = LList.makeList(argsArray, 0);
    while (remaining != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) remaining;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, remaining);
      }
      remaining = pair.getCdr();
      Object arg = pair.getCar();
      Symbol symArg;
      try {
        symArg = (Symbol) arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, arg);
      }
      names = Pair.make(misc.symbol$To$String(symArg), names);
    }
    return misc.string$To$Symbol(mstrings.stringAppend(LList.reverseInPlace(names).toArray(new CharSequence[argsArray.length])));
  }

  static Object nullValue() {
    return null;
  }

  /**
   * Throws any Throwable without declaring it: the cast to T is unchecked, so checked exceptions
   * pass straight through. The RuntimeException return type lets callers write throw rethrow(t),
   * which ends the branch, though the method itself never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
