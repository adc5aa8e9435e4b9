// Stand-in for Kawa 1's gnu.expr.ModuleMethod, which Kawa 3 no longer has. Written from the calls
// that compiled screens make: a procedure of a module frame, named by a selector that the frame
// dispatches on.
package gnu.expr;

import gnu.mapping.ProcedureN;
import gnu.mapping.WrongArguments;

public class ModuleMethod extends ProcedureN {
  /** The frame that a ModuleMethod hands its calls to, by selector. */
  public interface Frame {
    Object applyN(ModuleMethod method, Object[] args) throws Throwable;
  }

  public final ModuleBody module;
  public final int selector;
  /** Arity packed as (max << 12) | min. */
  protected final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.numArgs = numArgs;
    if (name != null) {
      setSymbol(name);
    }
  }

  @Override
  public int numArgs() {
    return numArgs;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    if (args.length < minArgs(numArgs) || args.length > maxArgs(numArgs)) {
      throw new WrongArguments(this, args.length);
    }
    return ((Frame) module).applyN(this, args);
  }
}
