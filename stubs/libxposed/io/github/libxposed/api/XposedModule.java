/*
 * Stand-in for io.github.libxposed.api.XposedModule, the base class of a libxposed API module.
 * The libxposed API is not served by a registry and its host, the LSPosed framework, is not
 * rebuilt here: this holds only what ModulesManagerXposedModule needs to compile and be
 * constructed.
 */
package io.github.libxposed.api;

/**
 * Empty in this stub; the libxposed class extends XposedInterfaceWrapper, and its constructor
 * takes the framework's interface.
 */
public abstract class XposedModule {
}
