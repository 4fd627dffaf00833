/*
 * Names the four body states ModuleListContent switches on; only LIST adds more than one item.
 */
package unnamed;

/**
 * What the module list body shows: the first index sync still running, the sync failed with no
 * modules to show, no module matches the query, or the list of modules.
 */
public enum ModuleListMode {
    LOADING,
    ERROR,
    EMPTY,
    LIST
}
