package unnamed

class TimedEmitter(
    val source: PackageSource,
    val retryCount: Int,
) : CoroutineBody {
    override suspend fun emit(value: Any?) {
        source.send(QueuedEvent(retryCount, value))
        // Yielding after each send lets other coroutines run between events.
        yield()
    }
}
