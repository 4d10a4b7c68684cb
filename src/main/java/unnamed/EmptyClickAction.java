package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

/**
 * A shared no-op click action that returns Unit, used as the default OK callback for alerts.
 */
final class EmptyClickAction implements Function0<Unit> {
   public static final EmptyClickAction INSTANCE = new EmptyClickAction();

   @NotNull
   public Unit invoke() {
      return Unit.INSTANCE;
   }

   EmptyClickAction() {
   }
}
