package unnamed

class MemoryTrimmer : AttachedNode(), EventReceiver {
    lateinit var scope: ModuleTarget
    var cache: DraggingState? = null

    private suspend fun ensureCache() {
        if (cache == null) {
            val state = DraggingState()
            // The state is emitted before it is stored, so if emit throws or is cancelled, cache
            // stays null and a later level 4 retries.
            scope.emit(state)
            cache = state
        }
    }

    private suspend fun evictCache() {
        val current = cache ?: return
        val eviction = CacheEviction(current)
        scope.emit(eviction)
        cache = null
    }

    fun trimCache() {
        val current = cache ?: return
        val eviction = CacheEviction(current)
        // tryEmit never suspends, so this can run from onDestroy and onStop; cache is cleared even
        // if the emission is dropped.
        scope.tryEmit(eviction)
        cache = null
    }

    override fun onDestroy() {
        trimCache()
    }

    override fun onEvent(event: ViewEvent, thread: ThreadKind, l: Long) {
        // Events from other threads are ignored.
        if (thread == ThreadKind.Main) {
            // Level 4 creates the cached state, level 5 releases it.
            when (event.level) {
                4 -> coroutineScope.launch { ensureCache() }
                5 -> coroutineScope.launch { evictCache() }
            }
        }
    }

    override fun onStop() {
        trimCache()
    }
}
