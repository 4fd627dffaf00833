package unnamed;

/**
 * State held by an ActionController while its action is active. The library type it stands for is
 * not identified; ActionHolder only checks it for null.
 */
public interface ActionState {
}
