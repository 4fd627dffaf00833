package unnamed;

/**
 * Behaviour is picked by mode, and first and second are cast to that mode's types on every call. A
 * mismatched pair fails with ClassCastException only when i runs, not at construction.
 */
public final class DispatchFunction implements dj0 {
    public final int mode;
    public final Object first;
    public final int index;
    public final Object second;

    public DispatchFunction(int index, int mode, Object first, Object second) {
        this.mode = mode;
        this.first =  first;
        this.index = index;
        this.second = second;
    }


    /**
     * This constructor always sets mode 2, so it always runs the default branch.
     */
    public DispatchFunction(mn2 first, om1 second,int index){
        this.mode = 2;
        this.first =  first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object i(Object payload) {
        switch (this.mode) {
            case 0: {
                bt1 t = (bt1) this.first;
                na1 currentValues = (na1) this.second;
                rv instance = (rv) payload;

                // Entries are visited only when t.e equals index and ov0.o accepts t.f; otherwise
                // nothing changes and tl2.a is returned.
                if (t.e == this.index && ov0.o(currentValues, t.f)) {
                    if (instance instanceof xv) {
                        long[] metadata = currentValues.a;
                        int last = metadata.length - 2;
                        if (last >= 0) {
                            // Walks the control bytes group by group, visiting every occupied slot
                            for (int i = 0; ; i++) {
                                long element = metadata[i];
                                // A group is skipped only when every control byte has its high bit
                                // set and its low bit clear, so no byte in it marks an occupied
                                // slot.
                                if ((((~element) << 7) & element & -9187201950435737472L) != -9187201950435737472L) {
                                    // n is 8 for every group before last and 7 for the last one.
                                    // For example, with metadata.length 3, last is 1: group 0
                                    // scans 8 bytes and group 1 scans 7.
                                    int n = 8 - ((~(i - last)) >>> 31);
                                    for (int j = 0; j < n; j++) {
                                        // A control byte below 128 marks an occupied slot. The
                                        // slot number is i * 8 + j, so group 2, byte 3 is slot 19.
                                        if ((element & 255) < 128) {
                                            int slot = (i << 3) + j;
                                            Object nodeEntry = currentValues.b[slot];
                                            // Entries whose c_2 value equals index are left in
                                            // place. Every other entry goes through the node
                                            // callbacks and is then removed with f(slot).
                                            boolean isValid = currentValues.c_2[slot] != this.index;
                                            if (isValid) {
                                                xv composer = (xv) instance;
                                                ya1 node = composer.k;
                                                if0.D(node, nodeEntry, t);

                                                if (nodeEntry instanceof k30) {
                                                    k30 nodeInstance = (k30) nodeEntry;
                                                    if (!node.c(nodeInstance)) {
                                                        if0.E(composer.n, nodeInstance);
                                                    }

                                                    ya1 nextNode = t.g;
                                                    if (nextNode != null) {
                                                        nextNode.k(nodeEntry);
                                                    }
                                                }
                                            }

                                            if (isValid) {
                                                currentValues.f(slot);
                                            }
                                        }
                                        element >>= 8;
                                    }

                                    // Only the last group scans fewer than 8 bytes, so a short
                                    // group ends the walk.
                                    if (n != 8) {
                                        return tl2.a;
                                    }
                                }

                                if (i == last) {
                                    return tl2.a;
                                }
                            }
                        }
                    }
                }

                return tl2.a;
            }
            case 1: {
                a02 outer = (a02) this.first;
                om1 candidatePass = (om1) this.second;
                nm1 scope = (nm1) payload;
                // A negative range is clamped to 0. The offset is then -min(range, index): range
                // 30 with index 50 gives -30.
                int scrollRange = outer.s.a.g();
                if (scrollRange < 0) {
                    scrollRange = 0;
                }
                int delta = -(scrollRange <= this.index ? scrollRange : this.index);
                boolean isVertical = outer.t;
                // A vertical layout passes the offset as the fourth argument of nm1.m; otherwise
                // it goes as the third.
                int primaryDelta = isVertical ? 0 : delta;
                int crossAxisDelta = isVertical ? delta : 0;

                // scope.e is true only around the nm1.m call and is cleared right after it.
                scope.e = true;
                nm1.m(scope, candidatePass, primaryDelta, crossAxisDelta);
                scope.e = false;
                return tl2.a;
            }
            default: {
                mn2 owner = (mn2) this.first;
                om1 childPass = (om1) this.second;
                nm1 scope = (nm1) payload;
                int source = owner.b;
                pf2 node = owner.a;
                jj2 placement = owner.c;
                // A null from owner.d.a() passes null to vc0.h instead of stickyState.a.
                xg2 stickyState = (xg2) owner.d.a();
                pt1 relation = vc0.h(scope, source, placement, stickyState != null ? stickyState.a : null, false, childPass.e);

                node.a(si1.Vertical, relation, this.index, childPass.f);

                // The child is placed at the negated, rounded g() value. For example, g() of 12.6
                // gives a y of -13.
                float translationY = -node.a.g();
                nm1.l(scope, childPass, 0, Math.round(translationY));
                return tl2.a;
            }
        }
    }
}
