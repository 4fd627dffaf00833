package unnamed

/** How a press that may start a drag ended (foundation's selection-gesture enum, private there). */
enum class DragPhase { Up, Drag, Cancel }
