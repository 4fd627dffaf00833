package unnamed;

public abstract class SharedPolicyHolder {
    /**
     * A single shared instance, created when this class is first loaded.
     */
    public static final SharedPolicy policy = new SharedPolicy(new IntSource(15));
}
