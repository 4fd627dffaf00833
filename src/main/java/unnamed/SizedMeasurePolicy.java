package unnamed;

public final class SizedMeasurePolicy implements i62, MeasurePolicy {
    public final o92 cache;

    public SizedMeasurePolicy() {
        // cache holds jm2.a until the first measure pass replaces it.
        this.cache = er.j(new xw(jm2.a));
    }

    @Override
    public final Object c(ns1 constraints) {
        return i61.t(new re(2, cache), constraints);
    }

    @Override
    public final z61 measure(a71 scope, t61 measurables, long constraints) {
        // The incoming constraints are stored on every pass before measuring, so c sees the latest
        // ones. The size is then taken from the single measured child.
        xw xwObj = new xw(constraints);
        this.cache.j(null, xwObj);
        om1 pRct = measurables.e(constraints);
        int i = pRct.e;
        int i_2 = pRct.f;
        wi wl = new wi(pRct, 1);
        return scope.m0(i, i_2, ga0.e, wl);
    }
}
