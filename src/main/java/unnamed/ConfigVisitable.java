package unnamed;

import org.commonmark.node.CustomBlock;
import org.commonmark.node.Visitor;

public final class ConfigVisitable extends CustomBlock {
    public Integer deadline;
    public Integer priority;
    public int retryCount;
    public String summary;
    public String title;

    @Override
    public final void accept(Visitor visitor) {
        // Not one of the spec's nodes: the real Visitor reaches it through visit(CustomBlock).
        visitor.visit(this);
    }
}
