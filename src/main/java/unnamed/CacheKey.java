/*
 * Value key made of an owner, an optional name and a kind. equals needs another CacheKey with an
 * equal owner, an equal or both-null name, and the same kind reference. hashCode mixes the same
 * three parts, so equal keys hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey extends CacheKeyBase {
    public final OwnerRef owner;
    public final String name;
    public final KeyKind kind;

    public CacheKey(final OwnerRef owner, final String name, final KeyKind kind) {
        this.owner = owner;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CacheKey) {
                final CacheKey cacheKey = (CacheKey)o;
                if (!this.owner.equals(cacheKey.owner) || !Intrinsics.areEqual(this.name, cacheKey.name) || this.kind != cacheKey.kind) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int hashCode = this.owner.hashCode();
        final String name = this.name;
        int hashCode2;
        if (name != null) {
            hashCode2 = name.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // A null name adds 0. For example, an owner hash of 1, a null name and a kind hash of 2
        // give (1*31+0)*31+2 = 963.
        return (hashCode * 31 + hashCode2) * 31 + this.kind.hashCode();
    }
}
