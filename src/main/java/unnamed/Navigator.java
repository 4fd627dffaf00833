package unnamed;

import java.util.List;
import java.util.ListIterator;

public abstract class Navigator {
    public NavigatorState state;
    public boolean active;

    /**
     * Before attachment, reports through Preconditions.p and returns null if that call returns.
     */
    public final NavigatorState requireState() {
        NavigatorState current = this.state;
        if (current != null) {
            return current;
        }
        Preconditions.p("You cannot access the Navigator's state until the Navigator is attached");
        return null;
    }

    public HistoryEntry adjustInitialEntry(HistoryEntry entry) {
        return entry;
    }

    /**
     * Entries are mapped with the options and filtered; each remaining BackStackEntry is pushed to
     * the state in list order.
     */
    public void navigateAll(List entries, NavigationOptions options) {
        IterableSource source = new IterableSource(0, entries);
        ListEntries mapper = new ListEntries(24, this, options);
        MappedSequence mapped = new MappedSequence(source, mapper, 1);
        FilterLambda filter = new FilterLambda(24);
        FilteredSequence filtered = new FilteredSequence(mapped, false, filter);
        FilteredIterator iterator = new FilteredIterator(filtered);
        while (iterator.hasNext()) {
            BackStackEntry entry = (BackStackEntry) iterator.next();
            requireState().f(entry);
        }
    }

    public void popBackStackTo(BackStackEntry popUpTo, boolean option) {
        List value = (List) requireState().e.e.getValue();
        if (value.contains(popUpTo)) {
            // Walks back from the top until popUpTo is found; canPop() returning false stops
            // early, so nothing may be popped.
            ListIterator iterator = value.listIterator(value.size());
            BackStackEntry found = null;
            while (canPop()) {
                found = (BackStackEntry) iterator.previous();
                if (Equality.o(found, popUpTo)) {
                    break;
                }
            }
            if (found != null) {
                requireState().d(found, option);
            }
            return;
        }
        // An entry that is absent from the back stack is reported and nothing is popped.
        Failures.h("popBackStack was called with ", popUpTo, " which does not exist in back stack ", value);
    }

    /**
     * Subclasses may return false to stop the backward search.
     */
    public boolean canPop() {
        return true;
    }

    public abstract HistoryEntry createNavigatorState();
}
