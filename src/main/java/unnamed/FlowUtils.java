package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

/**
 * Helpers that build flows and collect a flow into eager collections.
 */
public abstract class FlowUtils extends FlowBase {

    public static Sequence fromIterator(Iterator iterator) {
        // getClass makes a null iterator fail here with a NullPointerException.
        iterator.getClass();
        return new ConstrainedOnceSequence(new IteratorSource(1, iterator));
    }

    /**
     * Returns an empty flow when {@code value} is {@code null},
     * otherwise a flow built from {@code value} and {@code bindings}.
     */
    public static Sequence generate(Object value, Function1 bindings) {
        // A null value yields the shared empty flow, and bindings is never used.
        if (value == null) {
            return SequencesKt.emptySequence();
        }
        // kotlin's GeneratorSequence is private: its public generateSequence(seed, next) builds it.
        return SequencesKt.generateSequence(value, bindings);
    }

    /**
     * Transforms {@code upstream} with {@code consumeHandler} and filters the result.
     */
    public static FilteringSequence buffered(Sequence upstream, Function1 consumeHandler) {
        TransformingSequence transform = new TransformingSequence(upstream, consumeHandler);
        return new FilteringSequence(transform, false, new EqualityFunction(24));
    }

    /**
     * Drains a flow into a {@link List} eagerly.
     */
    public static List toList(Sequence flow) {
        flow.getClass();
        Iterator it = flow.iterator();
        // No elements give the shared empty list and one gives a listOf result; only two or more
        // allocate an ArrayList.
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object first = it.next();
        if (!it.hasNext()) {
            return CollectionsKt.listOf(first);
        }
        ArrayList list = new ArrayList();
        list.add(first);
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    /**
     * Keeps first-seen order and collapses duplicates; one element yields Collections.singleton,
     * which is immutable.
     */
    public static Set toSet(FilteringSequence flow) {
        Iterator it = flow.iterator();
        if (!it.hasNext()) {
            return EmptySet.INSTANCE;
        }
        Object first = it.next();
        if (!it.hasNext()) {
            Set singleton = Collections.singleton(first);
            singleton.getClass();
            return singleton;
        }
        LinkedHashSet set = new LinkedHashSet();
        set.add(first);
        while (it.hasNext()) {
            set.add(it.next());
        }
        return set;
    }
}
