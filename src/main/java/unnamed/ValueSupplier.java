package unnamed;

public final class ValueSupplier implements CompletionCallback {
    public final int mode;
    public final ValueHost host;

    public ValueSupplier(ValueHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ValueHost host = this.host;
        // Mode 0 updates the host and returns Unit; the other modes return a DurationSample.
        switch (mode) {
            case 0:
                host.update();
                return Unit.INSTANCE;
            case 1:
                long elapsed = host.offset;
                return new DurationSample(elapsed);
            default:
                Coordinates coords = (Coordinates) host.coordinates.getValue();
                // Without coordinates the fixed constant is returned in place of a root position.
                long place = coords != null ? coords.localToRoot(0L) : 9205357640488583168L;
                return new DurationSample(place);
        }
    }
}
