package unnamed;

public abstract class StoreHolder {
    public static final u92 tertiaryStore;
    public static final kn2 secondaryStore;
    public static final rm0 primaryStore;

    static {
        primaryStore = new rm0(zu0.l);
        secondaryStore = new kn2(yu0.l);
        mf0.C(new m2(21));
        tertiaryStore = new u92(new m2(22));
    }
}
