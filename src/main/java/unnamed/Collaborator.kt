package unnamed

/** A module's author or collaborator from the index ("owner.login"). */
data class Collaborator(@JvmField val login: String, @JvmField val url: String?)
