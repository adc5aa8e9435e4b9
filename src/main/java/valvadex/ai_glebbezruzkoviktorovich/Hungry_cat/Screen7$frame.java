/*
 * Routes each call made through a Screen7 ModuleMethod to the member that its selector names,
 * passing the raw Object arguments and casting the ones that the member declares with a narrower
 * type. Instance members run on the Screen7 held in $main, and static members need no instance.
 * Members with no result give Values.empty, and boolean members give a boxed Boolean. A wrongly
 * typed argument surfaces as WrongType, and an unknown selector as IllegalStateException.
 */
package valvadex.ai_glebbezruzkoviktorovich.Hungry_cat;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Kawa's frame for Screen7: every ModuleMethod made in Screen7's constructor hands its calls here,
 * and the selector picks the Screen7 member that it stands for.
 */
public class Screen7$frame extends ModuleBody implements ModuleMethod.Frame {
  /**
   * The screen whose instance members the cases call. Every case that uses it dereferences it, so
   * it must be set before such a call, while the static-member cases work without it.
   */
  Screen7 $main;

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    // Selectors are the numbers given to each ModuleMethod when it was made, and each number here
    // must stay matched to the member it was made for, or calls land on the wrong member.
    switch (method.selector) {
      case 1:
        return $main.getSimpleName(args[0]);
      case 2:
        $main.onCreate(cast(Bundle.class, args, 0, method));
        // Void members return Values.empty, Kawa's empty result, so the caller gets no value
        // rather than null.
        return Values.empty;
      case 3:
        $main.androidLogForm(args[0]);
        return Values.empty;
      case 4:
        $main.addToFormEnvironment(cast(Symbol.class, args, 0, method), args[1]);
        return Values.empty;
      case 5:
        // One procedure with an optional argument: the argument count picks the overload, and a
        // second argument is what comes back when the name is not bound.
        return args.length == 1
            ? $main.lookupInFormEnvironment(cast(Symbol.class, args, 0, method))
            : $main.lookupInFormEnvironment(cast(Symbol.class, args, 0, method), args[1]);
      case 7:
        // Results come back as the shared Boolean.TRUE and Boolean.FALSE objects, which Kawa
        // treats as #t and #f.
        return $main.isBoundInFormEnvironment(cast(Symbol.class, args, 0, method)) ? Boolean.TRUE : Boolean.FALSE;
      case 8:
        $main.addToGlobalVarEnvironment(cast(Symbol.class, args, 0, method), args[1]);
        return Values.empty;
      case 9:
        $main.addToEvents(args[0], args[1]);
        return Values.empty;
      case 10:
        $main.addToComponents(args[0], args[1], args[2], args[3]);
        return Values.empty;
      case 11:
        $main.addToGlobalVars(args[0], args[1]);
        return Values.empty;
      case 12:
        $main.addToFormDoAfterCreation(args[0]);
        return Values.empty;
      case 13:
        $main.sendError(args[0]);
        return Values.empty;
      case 14:
        $main.processException(args[0]);
        return Values.empty;
      case 15:
        return $main.dispatchEvent(cast(Component.class, args, 0, method), cast(String.class, args, 1, method),
            cast(String.class, args, 2, method), cast(Object[].class, args, 3, method)) ? Boolean.TRUE : Boolean.FALSE;
      case 16:
        $main.dispatchGenericEvent(cast(Component.class, args, 0, method), cast(String.class, args, 1, method),
            args[2] != Boolean.FALSE, cast(Object[].class, args, 3, method));
        return Values.empty;
      case 17:
        return $main.lookupHandler(args[0], args[1]);
      case 18:
        return Screen7.nullValue();
      case 19:
        $main.$define();
        return Values.empty;
      case 20:
        return Screen7.screenSetup();
      case 21:
        return Screen7.labelSetupRepl();
      case 22:
        return Screen7.labelSetup();
      case 23:
        return Screen7.canvasSetupRepl();
      case 24:
        return Screen7.canvasSetup();
      case 25:
        return Screen7.redBallSetupRepl();
      case 26:
        return Screen7.redBallSetup();
      case 27:
        return $main.красный_шар$Touched(args[0], args[1]);
      case 28:
        return Screen7.blueBallSetupRepl();
      case 29:
        return Screen7.blueBallSetup();
      case 30:
        return $main.голубой_шар$Touched(args[0], args[1]);
      case 31:
        return Screen7.pinkBallSetupRepl();
      case 32:
        return Screen7.pinkBallSetup();
      case 33:
        return $main.розовый_шар$Touched(args[0], args[1]);
      case 34:
        return Screen7.greenBallSetupRepl();
      case 35:
        return Screen7.greenBallSetup();
      case 36:
        return $main.зеленый_шар$Touched(args[0], args[1]);
      case 37:
        return Screen7.yellowBallSetupRepl();
      case 38:
        return Screen7.yellowBallSetup();
      case 39:
        return $main.желтый_шар$Touched(args[0], args[1]);
      case 40:
        return Screen7.purpleBallSetupRepl();
      case 41:
        return Screen7.purpleBallSetup();
      case 42:
        return $main.фиолетовый_шар$Touched(args[0], args[1]);
      case 43:
        return Screen7.soundSetupRepl();
      case 44:
        return Screen7.soundSetup();
      default:
        throw new IllegalStateException("no Screen7 member for selector " + method.selector);
    }
  }

  /** Casts an argument as Screen7's own code does, raising WrongType for one of another type. */
  private static <T> T cast(Class<T> type, Object[] args, int index, ModuleMethod method) {
    // type.cast lets null through for any type, so only an object of the wrong class fails.
    try {
      return type.cast(args[index]);
    } catch (ClassCastException e) {
      // Kawa numbers arguments from 1, so a bad args[0] is reported as argument 1.
      throw new WrongType(e, method, index + 1, args[index]);
    }
  }
}
