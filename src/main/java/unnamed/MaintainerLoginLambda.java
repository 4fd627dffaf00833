/*
 * Turns a Collaborator into its login string for joining; any other argument fails the cast with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** id 10: a maintainer (RepoModule collaborator) shown by its login, for joinToString. */
public final class MaintainerLoginLambda implements Function1 {
    public final int id;

    public MaintainerLoginLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object maintainer) {
        return ((Collaborator) maintainer).login;
    }
}
