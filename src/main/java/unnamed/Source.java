package unnamed;

/**
 * The dispatcher a CancellableInput is added to (androidx.navigationevent's dispatcher parts, not in
 * the build's libraries): its input queue, the holder of its runner, and detach.
 */
public abstract class Source {
    public Object queue;
    public Object holder;

    public abstract void detach(CancellableInput input, Object cause);
}
