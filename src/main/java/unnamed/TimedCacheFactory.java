package unnamed;

public final class TimedCacheFactory implements CacheFactory {
    public final int durationMillis;

    public TimedCacheFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // The field is assigned before the check, but zero or negative durations are logged and
        // the constructor throws.
        if (durationMillis <= 0) {
            ErrorLogger.logError("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final Cache create(Request request, Target target) {
        // Only a CacheTarget whose strategy is not MEMORY_CACHE gets a timed cache. Every other
        // target, including non-CacheTarget ones, passes through.
        return target instanceof CacheTarget
                && ((CacheTarget) target).strategy != CacheStrategy.MEMORY_CACHE ?
                new TimedCache(request, target, this.durationMillis) : new PassthroughCache(request, target);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TimedCacheFactory
                && this.durationMillis == ((TimedCacheFactory) other).durationMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on durationMillis, matching equals.
        return Boolean.hashCode(false)
                + this.durationMillis * 31;
    }
}
