/*
 * Declares a list lookup by an optional offset, plus a readiness check.
 */
package unnamed;

import java.util.List;

/**
 * compose-runtime's OperationErrorContext (getRetainedList = buildStackTrace) with the isReady of
 * the same DualHolder role.
 */
public interface RetainedListProvider {
    List getRetainedList(Integer offset);

    boolean isReady();
}
