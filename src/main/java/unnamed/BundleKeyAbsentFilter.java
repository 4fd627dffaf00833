/*
 * Predicate over keys: invoke casts the key to String and returns true only when the held bundle
 * has no entry for it. A non-String key fails with ClassCastException, and the stored mode only
 * picks a branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.os.Bundle;

public final class BundleKeyAbsentFilter implements Function1 {
   public final Bundle bundle;
   public final int mode;

   public BundleKeyAbsentFilter(Bundle bundle, int mode) {
      this.mode = mode;
      this.bundle = bundle;
   }

   @Override
   public final Object invoke(Object key) {
      // Every mode checks the same way: true when the key is missing
      switch(this.mode) {
      case 0:
         if (!this.bundle.containsKey((String)key)) {
            return true;
         }

         return false;
      default:
         if (!this.bundle.containsKey((String)key)) {
            return true;
         }

         return false;
      }
   }
}
