package unnamed

enum class ShizukuState { NOT_RUNNING, PERMISSION_REQUIRED, READY }
