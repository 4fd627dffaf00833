package unnamed;

import coil.decode.DataSource;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.transition.CrossfadeTransition;
import coil.transition.NoneTransition;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

public final class TimedCacheFactory implements Transition.Factory {
    public final int durationMillis;

    public TimedCacheFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // The field is assigned before the check, but zero or negative durations make the
        // constructor throw.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final Transition create(TransitionTarget request, ImageResult target) {
        // Only a SuccessResult whose data source is not MEMORY_CACHE gets a crossfade. Every other
        // result, including non-SuccessResult ones, gets no transition.
        return target instanceof SuccessResult
                && ((SuccessResult) target).getDataSource() != DataSource.MEMORY_CACHE ?
                new CrossfadeTransition(request, target, this.durationMillis) : new NoneTransition(request, target);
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
