/*
 * Provides the one default index config: its name plus two mirror URLs of the same file, with the
 * raw-content host listed first.
 */
package unnamed

/** The module index the app reads: data/repos.json of example-user/xposed-modules on branch main. */
object RepoConfigs {
    @JvmField
    val DEFAULT = RepoConfig(
        "xposed-modules",
        listOf(
            "https://raw.githubusercontent.com/example-user/xposed-modules/main/data/repos.json",
            "https://github.com/example-user/xposed-modules/raw/main/data/repos.json",
        ),
    )
}
