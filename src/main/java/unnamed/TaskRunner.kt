package unnamed

/** Helper the view model owns (InstallManager.taskRunner); nothing calls a member of it. */
class TaskRunner
