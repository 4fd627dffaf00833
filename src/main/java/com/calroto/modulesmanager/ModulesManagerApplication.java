package com.calroto.modulesmanager;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppContainer;
import unnamed.AppStateInitializer;

public final class ModulesManagerApplication extends Application {
    /**
     * The initializer gets this application during construction, before its context is attached or
     * onCreate runs.
     */
    public static final int STABILITY = 0;

    // Lazily created app state shared by the activity and the download service
    public final Lazy<AppContainer> container = LazyKt.lazy(
            new AppStateInitializer(15, this)
    );
}
