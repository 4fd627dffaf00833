/*
 * Holds one shared ComposableLambdaImpl, built once at class load around EmptyContent.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SpecDefaults {
   public static final ComposableLambdaImpl DEFAULT_SPEC;
   static {
      DEFAULT_SPEC = new ComposableLambdaImpl(-1131826196, false, EmptyContent.INSTANCE);
   }
}
