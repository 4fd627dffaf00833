package unnamed;

import kotlin.jvm.functions.Function1;

/** id 10: a maintainer (RepoModule collaborator) shown by its login, for joinToString. */
public final class m11 implements Function1 {
    public final int id;

    public m11(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object maintainer) {
        return ((Collaborator) maintainer).login;
    }
}
