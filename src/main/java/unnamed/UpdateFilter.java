/*
 * The four values the module list's update-state filter can hold.
 */
package unnamed;

/** The update-state filter of the module list. */
public enum UpdateFilter {
    ALL,
    UPDATES,
    SKIPPED,
    UNTRACKED
}
