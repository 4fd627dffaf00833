package unnamed;

/** Marker: the value DualHolder.getResolvedItem returns (library type unidentified). */
public interface ResolvedItem {
}
