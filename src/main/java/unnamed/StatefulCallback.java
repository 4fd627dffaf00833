package unnamed;

/**
 * One class serves three two-argument callbacks selected by mode; each returns Unit.
 */
public final class StatefulCallback extends Lambda implements Function2 {
    public final int mode;
    public final Ref state;

    public StatefulCallback(Ref ref, int mode) {
        super(2);
        this.mode = mode;
        this.state = ref;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int mode = this.mode;
        Unit unit = Unit.a;
        Ref ref = this.state;
        switch (mode) {
            case 0: {
                ScopeNode node = (ScopeNode) arg1;
                Value value = (Value) arg2;
                Holder holder = ref.a();
                holder.f = value;
                return unit;
            }
            case 1: {
                ScopeNode node = (ScopeNode) arg1;
                Function2 content = (Function2) arg2;
                Holder holder = ref.a();
                String tag = holder.t;
                node.c0(new ShowAction(holder, content, tag));
                return unit;
            }
            // Any mode other than 0 and 1 reuses the Holder cached on the node, creating and
            // caching one on first use, so later calls share it.
            default: {
                ScopeNode node = (ScopeNode) arg1;
                Ref other = (Ref) arg2;
                Config config = ref.a;
                Holder holder = node.L;
                if (holder == null) {
                    holder = new Holder(node, config);
                    node.L = holder;
                }
                ref.b = holder;
                ref.a().h();
                Holder current = ref.a();
                // The reset calls below run only when the config differs; passing the same config
                // again skips them.
                if (current.g != config) {
                    current.g = config;
                    current.i(false);
                    ScopeNode.V(current.e, false, 7);
                }
                return unit;
            }
        }
    }
}
