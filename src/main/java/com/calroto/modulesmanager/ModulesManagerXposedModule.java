/*
 * Declares the module's XposedModule subclass, adding no members.
 */
package com.calroto.modulesmanager;

import io.github.libxposed.api.XposedModule;

public final class ModulesManagerXposedModule extends XposedModule {
}
