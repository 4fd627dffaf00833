package unnamed;

/**
 * Configuration a NodeBinder hands to its node. The library type it stands for is not identified;
 * NodeBinder only stores and compares it.
 */
public interface NodeConfig {
}
