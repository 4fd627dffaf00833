package unnamed

/** Module list order; key is the value stored as "sort_mode". */
enum class SortMode(@JvmField val key: String, @JvmField val label: String) {
    NAME("name", "Sort by name"),
    UPDATED("updated", "Sort by last update"),
    ADDED("added", "Sort by recently added"),
    STARS("stars", "Sort by stars"),
}
