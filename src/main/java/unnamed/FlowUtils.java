package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers that build flows and collect a flow into eager collections.
 */
public abstract class FlowUtils extends FlowBase {

    public static Flow fromIterator(Iterator iterator) {
        // getClass makes a null iterator fail here with a NullPointerException.
        iterator.getClass();
        return new WrappedFlow(new IteratorSource(1, iterator));
    }

    /**
     * Returns an empty flow when {@code value} is {@code null},
     * otherwise a flow built from {@code value} and {@code bindings}.
     */
    public static Flow generate(Object value, Predicate bindings) {
        // A null value yields the shared empty flow, and bindings is never used.
        if (value == null) {
            return EmptyFlow.INSTANCE;
        }
        return new NullableFlow(1, new ValueHolder(28, value), bindings);
    }

    /**
     * Transforms {@code upstream} with {@code consumeHandler} and filters the result.
     */
    public static DistinctFlow buffered(Flow upstream, Predicate consumeHandler) {
        FlowTransform transform = new FlowTransform(upstream, consumeHandler, 1);
        return new DistinctFlow(transform, false, new EqualityFunction(24));
    }

    /**
     * Drains a flow into a {@link List} eagerly.
     */
    public static List toList(Flow flow) {
        flow.getClass();
        Iterator it = flow.iterator();
        // No elements give the shared empty list and one gives a listOf result; only two or more
        // allocate an ArrayList.
        if (!it.hasNext()) {
            return EmptyListHolder.INSTANCE;
        }
        Object first = it.next();
        if (!it.hasNext()) {
            return CollectionUtils.listOf(first);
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
    public static Set toSet(DistinctFlow flow) {
        FlowIterator it = new FlowIterator(flow);
        if (!it.hasNext()) {
            return EmptySetHolder.INSTANCE;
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
