package unnamed;

/** Marker: the source DelegatingObserver is created for (library type unidentified). */
public interface HandlerSource {
}
