package unnamed;

/** Marker: the source EnabledObserver is created for (library type unidentified). */
public interface CallbackSource {
}
