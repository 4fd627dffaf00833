/*
 * The four choices for which modules the list shows, ranging from every module to only those with
 * no installed package.
 */
package unnamed;

/** The installed-state filter of the module list. */
public enum InstallFilter {
    ALL,
    UPDATES,
    INSTALLED,
    NOT_INSTALLED
}
