/*
 * Shared, stateless suspend function that takes a Unit value and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;

public final class UnitLambda implements SuspendFunction {
   public static final UnitLambda INSTANCE = new UnitLambda();

   @Override
   public final Object invoke(Object value, ContinuationCallback continuation) {
      Unit unit = (Unit)value;
      return Unit.INSTANCE;
   }
}
