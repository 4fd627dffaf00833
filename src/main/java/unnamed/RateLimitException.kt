package unnamed

import java.io.IOException

/** GitHub answered 403 or 429: the API rate limit is used up. */
class RateLimitException : IOException("GitHub rate limit reached, try again later")
