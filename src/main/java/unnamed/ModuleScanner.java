/*
 * A coroutine body shared by five background tasks of an InstallManager and chosen by caseIndex.
 * Cases 0 and 1 refresh the host's modules. Case 2 deletes the apk folder under the cache
 * directory, and case 3 deletes repo-cache and readme-cache under the files directory. Case 4, and
 * any other value, scans installed packages for Xposed modules. invoke creates a fresh instance
 * with the same caseIndex and host and runs its body at once. The scan records a version for each
 * package it can read and a sorted list of modules, and returns both as a ScanResult.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ModuleScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects which task runs; create passes it on so that the fresh instance does the same work.
     */
    public final int caseIndex;
    public final InstallManager host;

    public ModuleScanner(InstallManager moduleManagerViewModel, Continuation continuation, int i) {
        // Arity 2 matches invoke taking a value and a completion.
        super(2, continuation);
        this.caseIndex = i;
        this.host = moduleManagerViewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The value is cast per case only to satisfy create; no case body reads it.
        switch (this.caseIndex) {
            case 0:
                List list = (List) value;
                ((ModuleScanner) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Map map = (Map) value;
                ((ModuleScanner) create(map, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ModuleScanner) create((CoroutineScope) value, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((ModuleScanner) create((CoroutineScope) value, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((ModuleScanner) create((CoroutineScope) value, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is never stored; each task reads only the host and the continuation.
        switch (this.caseIndex) {
            case 0:
                return new ModuleScanner(this.host, continuation, 0);
            case 1:
                return new ModuleScanner(this.host, continuation, 1);
            case 2:
                return new ModuleScanner(this.host, continuation, 2);
            case 3:
                return new ModuleScanner(this.host, continuation, 3);
            default:
                return new ModuleScanner(this.host, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int caseIndex = this.caseIndex;
            Unit unit = Unit.INSTANCE;
            InstallManager host = this.host;
            switch (caseIndex) {
                case 0:
                    // throwOnFailure rethrows when the coroutine was resumed with a failed Result,
                    // before any work starts.
                    ResultKt.throwOnFailure(result);
                    InstallManager.refreshModules(host);
                    return unit;
                case 1:
                    ResultKt.throwOnFailure(result);
                    InstallManager.refreshModules(host);
                    return unit;
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        Context context = host.container.context;
                        // deleteRecursively reports a partial failure only through its boolean,
                        // which is ignored, so leftover files go unreported.
                        FilesKt.deleteRecursively(new File(context.getCacheDir(), "apk"));
                        return unit;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        Context context = host.container.context;
                        FilesKt.deleteRecursively(new File(context.getFilesDir(), "repo-cache"));
                        Context context2 = host.container.context;
                        FilesKt.deleteRecursively(new File(context2.getFilesDir(), "readme-cache"));
                        return unit;
                    }
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        // The scan runs against the host's module source, whose context and
                        // checkCache are reused across the whole loop.
                        InstalledModuleSource moduleSource = host.container.moduleSource;
                        Context context = moduleSource.context;
                        List installedPackages;
                        try {
                            // Flag 0 asks for no extra fields; metadata is fetched per package
                            // further down, so a failing full list does not lose it.
                            installedPackages = context.getPackageManager().getInstalledPackages(0);
                        } catch (RuntimeException e) {
                            // Fall back to querying each installed application on its own.
                            Log.w("InstalledModuleScanner", "Package list without metadata failed, using app list", e);
                            try {
                                Iterable installedApplications = context.getPackageManager().getInstalledApplications(0);
                                // Collects only the packages whose individual lookup succeeds.
                                ArrayList packages = new ArrayList<>();
                                for (ApplicationInfo appInfo : (Iterable<ApplicationInfo>) installedApplications) {
                                    Object packageInfo;
                                    try {
                                        packageInfo = context.getPackageManager().getPackageInfo(appInfo.packageName, 0);
                                    } catch (Throwable failure) {
                                        // A lookup failure is wrapped as Result.Failure and then
                                        // turned into null, so that package is skipped and the
                                        // loop goes on.
                                        packageInfo = new Result.Failure(failure);
                                    }
                                    if (packageInfo instanceof Result.Failure) {
                                        packageInfo = null;
                                    }
                                    PackageInfo foundInfo = (PackageInfo) packageInfo;
                                    if (foundInfo != null) {
                                        packages.add(foundInfo);
                                    }
                                }
                                installedPackages = packages;
                            } catch (RuntimeException fallbackFailure) {
                                Log.w("InstalledModuleScanner", "Could not read the installed package list", fallbackFailure);
                                // If listing applications also fails, the scan goes on with an
                                // empty list and returns no modules and no versions.
                                installedPackages = EmptyList.INSTANCE;
                            }
                        }
                        ArrayList modules = new ArrayList<>();
                        // Keyed by package name; a duplicate name keeps the last entry.
                        HashMap versions = new HashMap<>(installedPackages.size());
                        for (PackageInfo info : (List<PackageInfo>) installedPackages) {
                            // getLongVersionCode exists from API 28; older releases use the int
                            // versionCode.
                            long versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
                            // A version is recorded for each listed package, including this app
                            // and packages that are not modules.
                            versions.put(info.packageName, new InstalledVersion(info.versionName, versionCode, info.lastUpdateTime));
                            // This app itself is never treated as a module.
                            if (!Intrinsics.areEqual(info.packageName, context.getPackageName())) {
                                String packageName = info.packageName;
                                PackageInfo withMetadata;
                                try {
                                    // Fetched again with GET_META_DATA so that
                                    // applicationInfo.metaData is filled; on failure the plainer
                                    // info is kept and the package is still checked.
                                    withMetadata = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
                                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                                    Log.w("InstalledModuleScanner", "Skipping metadata for ".concat(packageName), e);
                                    withMetadata = null;
                                }
                                if (withMetadata != null) {
                                    info = withMetadata;
                                }
                                ApplicationInfo applicationInfo = info.applicationInfo;
                                boolean isModule;
                                // Without applicationInfo there is no metadata or APK path, so the
                                // package is not a module.
                                if (applicationInfo == null) {
                                    isModule = false;
                                } else {
                                    BaseBundle metaData = applicationInfo.metaData;
                                    // isModule starts true and only the APK check clears it, so a
                                    // true xposedmodule flag or an xposedminversion key alone is
                                    // enough.
                                    isModule = true;
                                    // Without module metadata, look for an Xposed entry point inside the APK.
                                    if ((metaData == null || !metaData.getBoolean("xposedmodule", false))
                                            && (metaData == null || !metaData.containsKey("xposedminversion"))) {
                                        long currentVersionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode()
                                                : info.versionCode;
                                        // The APK check is cached per package, version and update time.
                                        String cacheKey = info.packageName + ":" + currentVersionCode + ":" + info.lastUpdateTime;
                                        // The cache lives on the module source, so results carry
                                        // over between scans that share it.
                                        HashMap cache = moduleSource.checkCache;
                                        Object cached = cache.get(cacheKey);
                                        if (cached == null) {
                                            String sourceDir = applicationInfo.sourceDir;
                                            boolean hasEntryPoint;
                                            // A missing or blank source path counts as no entry
                                            // point without opening anything.
                                            if (sourceDir != null && !StringsKt.isBlank(sourceDir)) {
                                                Object outcome;
                                                // The labelled blocks work like a runCatching around
                                                // a ZIP use block. A clean close leaves through
                                                // scanned with isModule, and an open, read or close
                                                // error leaves through failed as a Result.Failure.
                                                scanned: {
                                                    Throwable failure;
                                                    failed: {
                                                        ZipFile file;
                                                        try {
                                                            file = new ZipFile(sourceDir);
                                                        } catch (Throwable openFailure) {
                                                            failure = openFailure;
                                                            break failed;
                                                        }
                                                        try {
                                                            // Any one of these three entries counts as an entry
                                                            // point; isModule is cleared only when all three are
                                                            // absent.
                                                            if (file.getEntry("META-INF/xposed/module.prop") == null
                                                                    && file.getEntry("META-INF/xposed/java_init.list")
                                                                    == null
                                                                    && file.getEntry("assets/xposed_init") == null) {
                                                                isModule = false;
                                                            }
                                                        } catch (Throwable readFailure) {
                                                            // A read error closes the file with the error
                                                            // attached and is then recorded as the failure
                                                            // instead of escaping the scan.
                                                            try {
                                                                throw readFailure;
                                                            } catch (Throwable rethrown) {
                                                                try {
                                                                    CloseableKt.closeFinally(file, readFailure);
                                                                    throw rethrown;
                                                                } catch (Throwable closeFailure) {
                                                                    failure = closeFailure;
                                                                    break failed;
                                                                }
                                                            }
                                                        }
                                                        try {
                                                            // Closing is outside the read try, so a close error
                                                            // after a good read also counts as a failure.
                                                            file.close();
                                                            outcome = isModule;
                                                            break scanned;
                                                        } catch (Throwable closeFailure) {
                                                            failure = closeFailure;
                                                        }
                                                    }
                                                    outcome = new Result.Failure(failure);
                                                }
                                                Boolean fallback = Boolean.FALSE;
                                                if (outcome instanceof Result.Failure) {
                                                    // Any failure reads as false, so an unreadable APK
                                                    // is not a module, and that false is cached like any
                                                    // other result.
                                                    outcome = fallback;
                                                }
                                                hasEntryPoint = (Boolean) outcome;
                                            } else {
                                                hasEntryPoint = false;
                                            }
                                            cached = hasEntryPoint;
                                            // Stored only when computed, so each APK is opened at
                                            // most once per key for as long as the cache holds it.
                                            cache.put(cacheKey, cached);
                                        }
                                        // The cached result overrides the starting true for
                                        // packages without module metadata.
                                        isModule = (Boolean) cached;
                                    }
                                }
                                if (isModule) {
                                    // readPackageInfo receives the info carrying metadata when
                                    // that lookup succeeded.
                                    modules.add(moduleSource.readPackageInfo(info));
                                }
                            }
                        }
                        // The module list is sorted with KindComparator mode 15, while versions
                        // covers every listed package, module or not.
                        return new ScanResult(CollectionsKt.sortedWith(modules, new KindComparator(15)), versions);
                    }
            }
        } catch (Throwable thrown) {
            // Passes any throwable from the body on unchanged, checked ones included, through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
