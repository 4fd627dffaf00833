/*
 * Base class for a navigator that pushes and pops back-stack entries through a NavigatorState,
 * which must be attached before use. navigateAll maps each entry through ListEntries with the
 * given options, filters the results with EqualityFunction, and pushes what remains onto the state
 * in list order. popBackStackTo walks the back stack from the top and pops at the requested entry.
 * requireState guards every state access here and throws until state has been set.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

public abstract class Navigator {
    public NavigatorState state;
    public boolean active;

    /**
     * Before attachment, throws IllegalStateException.
     */
    public final NavigatorState requireState() {
        NavigatorState current = this.state;
        if (current != null) {
            return current;
        }
        throw new IllegalStateException("You cannot access the Navigator's state until the Navigator is attached");
    }

    public NavDestination adjustInitialEntry(NavDestination entry) {
        return entry;
    }

    public void navigateAll(List entries, NavOptions options) {
        // The sequence is lazy, so each entry is mapped and filtered only as the iterator
        // advances, and each one is pushed before the next is mapped.
        Sequence source = CollectionsKt.asSequence(entries);
        ListEntries mapper = new ListEntries(24, this, options);
        TransformingSequence mapped = new TransformingSequence(source, mapper);
        EqualityFunction filter = new EqualityFunction(24);
        FilteringSequence filtered = new FilteringSequence(mapped, false, filter);
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            NavBackStackEntry entry = (NavBackStackEntry) iterator.next();
            requireState().push(entry);
        }
    }

    public void popBackStackTo(NavBackStackEntry popUpTo, boolean option) {
        List value = (List) requireState().getBackStack().getValue();
        // Membership is checked first, so an unknown entry fails with an IllegalArgumentException
        // that lists the whole back stack, and nothing is popped.
        if (value.contains(popUpTo)) {
            // The iterator starts past the last element, so previous() walks from the top of the
            // stack downward.
            ListIterator iterator = value.listIterator(value.size());
            NavBackStackEntry found = null;
            // canPop is asked before each step. With the default true, the loop ends at popUpTo,
            // which the contains check guarantees is reached. If canPop returns false at once,
            // found stays null and nothing is popped. If it turns false partway, the last entry
            // visited is popped instead.
            while (canPop()) {
                found = (NavBackStackEntry) iterator.previous();
                if (Intrinsics.areEqual(found, popUpTo)) {
                    break;
                }
            }
            if (found != null) {
                requireState().pop(found, option);
            }
            return;
        }
        throw new IllegalArgumentException("popBackStack was called with " + popUpTo + " which does not exist in back stack " + value);
    }

    /**
     * The default lets popBackStackTo walk the full stack; a subclass can return false to stop the
     * walk early.
     */
    public boolean canPop() {
        return true;
    }

    public abstract NavDestination createNavigatorState();
}
