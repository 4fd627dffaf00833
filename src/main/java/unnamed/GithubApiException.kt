package unnamed

import java.io.IOException

/** The GitHub REST API refused or failed a request; callers fall back to the public pages. */
class GithubApiException(message: String) : IOException(message)
