/*
 * Pairs a star count with a fork count as one value.
 */
package unnamed

data class RepoStats(@JvmField val stars: Int, @JvmField val forks: Int)
