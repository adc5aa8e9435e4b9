// Stand-in for the app builder's YAIL runtime module, written from Screen7's calls: finds a
// screen's components by name, coerces values to the types that the blocks name, sets their
// properties and calls their methods, and holds the primitives and REPL helpers that Screen7 uses.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Procedure1;
import gnu.mapping.Procedure2;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();

  /** Set to anything but FALSE by the live-testing companion before a screen starts. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** The form whose environment component names are looked up in. */
  public static Object $Stthis$Mnform$St;

  private static final Random random = new Random();

  public static final Procedure open$Mnanother$Mnscreen = new Procedure1("open-another-screen") {
    @Override
    public Object apply1(Object screenName) {
      ((Form) $Stthis$Mnform$St).switchForm(screenName.toString());
      return Values.empty;
    }
  };

  /** A random whole number between the two bounds, both included, given in either order. */
  public static final Procedure random$Mninteger = new Procedure2("random-integer") {
    @Override
    public Object apply2(Object low, Object high) {
      long lowest = (long) Math.ceil(Math.min(((Number) low).doubleValue(), ((Number) high).doubleValue()));
      long highest = (long) Math.floor(Math.max(((Number) low).doubleValue(), ((Number) high).doubleValue()));
      return IntNum.make(lowest + (long) (random.nextDouble() * (highest - lowest + 1)));
    }
  };

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Turns a value that a component hands to the blocks into a YAIL value. */
  public static Object sanitizeComponentData(Object data) {
    if (data instanceof Float || data instanceof Double) {
      return DFloNum.make(((Number) data).doubleValue());
    }
    if (data instanceof Integer || data instanceof Long) {
      return IntNum.make(((Number) data).longValue());
    }
    return data;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
  }

  /**
   * Builds a component live, as the companion does: makes it in its container, binds it in the
   * current form, then sets its properties and initializes it.
   */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
    addToCurrentFormEnvironment((Symbol) componentName, component);
    ((Procedure) initThunk).apply0();
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) throws Throwable {
    return invoke(lookupComponent(componentName), propertyName.toString(), coerce(value, type));
  }

  public static Object callComponentMethod(Object componentName, Object methodName, LList args, LList types) throws Throwable {
    return invoke(lookupComponent(componentName), methodName.toString(), coerceAll(args, types));
  }

  public static Object callYailPrimitive(Object primitive, LList args, LList types, String blockName) throws Throwable {
    return ((Procedure) primitive).applyN(coerceAll(args, types));
  }

  /**
   * A component bound under that name in the current form. The form's own name finds the form,
   * which in REPL mode is needed before the form has bound itself.
   */
  static Object lookupComponent(Object name) {
    Form form = (Form) $Stthis$Mnform$St;
    Object component = form.lookupInFormEnvironment((Symbol) name);
    if (component == Boolean.FALSE && name.toString().equals(form.getClass().getSimpleName())) {
      return form;
    }
    return component;
  }

  static Object[] coerceAll(LList args, LList types) {
    Object[] coerced = new Object[args.size()];
    for (int i = 0; i < coerced.length; i++) {
      coerced[i] = coerce(args.get(i), types.get(i));
    }
    return coerced;
  }

  /** Coerces a value to 'number, 'text or 'boolean; one that can't be raises YailRuntimeError. */
  static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "number":
        if (value instanceof Number) {
          return value;
        }
        break;
      case "text":
        if (value instanceof CharSequence) {
          return value.toString();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " cannot be used as " + type, "Bad argument");
  }

  /** Calls the component's public method of that name that takes as many arguments. */
  static Object invoke(Object component, String name, Object... args) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        Object[] javaArgs = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
          javaArgs[i] = toJava(args[i], parameterTypes[i]);
        }
        try {
          Object result = method.invoke(component, javaArgs);
          return result == null ? Values.empty : result;
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new YailRuntimeError("No " + name + " taking " + args.length + " arguments in " + component, "Runtime Error");
  }

  private static Object toJava(Object value, Class<?> type) {
    if (type == int.class) {
      return ((Number) value).intValue();
    }
    if (type == double.class) {
      return ((Number) value).doubleValue();
    }
    if (type == float.class) {
      return ((Number) value).floatValue();
    }
    return value;
  }
}
