package unnamed;

public abstract class SpecDefaults {
   public static final yt DEFAULT_SPEC;
   static {
      // Built once when the class loads and shared by every user of DEFAULT_SPEC.
      DEFAULT_SPEC = new yt(-1131826196, ra.r, false);
   }
}
