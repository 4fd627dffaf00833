package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.BaseBundle;
import android.os.Build;

import java.io.File;
import java.time.Instant;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;

/**
 * One suspend block class carrying eight different bodies selected by kind; what target and arg
 * hold depends on kind, and create must copy them with the same meaning.
 */
public final class ModuleInfoLoader extends ContinuationImpl2 implements Function2 {
    public final int kind;
    public Object arg;
    public final Object target;

    /**
     * Stores target first and arg second, the reverse of the argument order of the (Object,
     * Object, Continuation, int) constructor.
     */
    public ModuleInfoLoader(InstallManager installManager, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = installManager;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 7 run the body but always answer Unit; the other kinds return whatever their
        // body yields.
        switch (this.kind) {
            case 0:
                final List list = (List) obj;
                ((ModuleInfoLoader) create((Continuation) obj2, list)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                final CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((ModuleInfoLoader) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 2:
                final CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                return ((ModuleInfoLoader) create((Continuation) obj2, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                final CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                return ((ModuleInfoLoader) create((Continuation) obj2, coroutineScope3)).invokeSuspend(Unit.INSTANCE);
            case 4:
                final CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                return ((ModuleInfoLoader) create((Continuation) obj2, coroutineScope4)).invokeSuspend(Unit.INSTANCE);
            case 5:
                final CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                return ((ModuleInfoLoader) create((Continuation) obj2, coroutineScope5)).invokeSuspend(Unit.INSTANCE);
            case 6:
                final CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                return ((ModuleInfoLoader) create((Continuation) obj2, coroutineScope6)).invokeSuspend(Unit.INSTANCE);
            default:
                final CoroutineScope coroutineScope7 = (CoroutineScope) obj;
                ((ModuleInfoLoader) create((Continuation) obj2, coroutineScope7)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Kinds 0, 3, 4 and 6 take the call argument as the new arg; the other kinds ignore it and
        // reuse the captured arg.
        switch (this.kind) {
            case 0:
                Continuation continuation2 = new ModuleInfoLoader((InstallManager) this.target, continuation, 0);
                ((ModuleInfoLoader) continuation2).arg = obj;
                return continuation2;
            case 1:
                return new ModuleInfoLoader((Context) this.arg, (File) this.target, continuation, 1);
            case 2:
                return new ModuleInfoLoader((InstallManager) this.target, (RepoModule) this.arg, continuation, 2);
            case 3:
                Continuation continuation3 = new ModuleInfoLoader((JobHolder) this.target, continuation, 3);
                ((ModuleInfoLoader) continuation3).arg = obj;
                return continuation3;
            case 4:
                Continuation continuation4 = new ModuleInfoLoader((BlockingBlock) this.target, continuation, 4);
                ((ModuleInfoLoader) continuation4).arg = obj;
                return continuation4;
            case 5:
                return new ModuleInfoLoader((ReadmeSource) this.arg, (String) this.target, continuation, 5);
            case 6:
                Continuation continuation5 = new ModuleInfoLoader((ModuleDownloader) this.target, continuation, 6);
                ((ModuleInfoLoader) continuation5).arg = obj;
                return continuation5;
            default:
                return new ModuleInfoLoader((InstallManager) this.target, (ModuleSource) this.arg, continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    Collection list = (List) this.arg;
                    // A failed resume rethrows here before any work is done, as in every other
                    // kind.
                    ResultKtPlatform.throwOnFailure(obj);
                    // An empty list skips the live update check entirely.
                    if (!list.isEmpty()) {
                        InstallManager installManager = (InstallManager) this.target;
                        InstallManager.checkLiveUpdates(installManager, !installManager.paused);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKtPlatform.throwOnFailure(obj);
                    Context context = (Context) this.arg;
                    File file = (File) this.target;
                    // These calls fail with NullPointerException at once if context or file is
                    // null.
                    context.getClass();
                    file.getClass();
                    PackageManager packageManager = context.getPackageManager();
                    // Flag 128 is GET_META_DATA, needed for the metadata keys checked below; a
                    // null result means the archive could not be parsed, and the whole load yields
                    // null.
                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 128);
                    if (packageArchiveInfo == null) {
                        return null;
                    }
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    if (applicationInfo != null) {
                        // Both paths point at the archive so the label lookup can load resources
                        // from this file.
                        applicationInfo.sourceDir = file.getAbsolutePath();
                        applicationInfo.publicSourceDir = file.getAbsolutePath();
                    }
                    // The long version code exists only from API 28; older levels widen the int
                    // versionCode.
                    long versionCode = Build.VERSION.SDK_INT >= 28 ? packageArchiveInfo.getLongVersionCode() : packageArchiveInfo.versionCode;
                    BaseBundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
                    String packageName = packageArchiveInfo.packageName;
                    String versionName = packageArchiveInfo.versionName;

                    String label;
                    if (applicationInfo != null) {
                        try {
                            // A failing label lookup gives a null label instead of failing the
                            // whole load.
                            label = packageManager.getApplicationLabel(applicationInfo).toString();
                        } catch (Throwable e) {
                            label = null;
                        }
                    } else {
                        label = null;
                    }

                    // Non-positive SDK levels are reported as 0.
                    int minSdk = 0;
                    if (applicationInfo != null && applicationInfo.minSdkVersion > 0) {
                        minSdk = applicationInfo.minSdkVersion;
                    }
                    int targetSdk = 0;
                    if (applicationInfo != null && applicationInfo.targetSdkVersion > 0) {
                        targetSdk = applicationInfo.targetSdkVersion;
                    }

                    // Entry names of the archive, empty if it cannot be read.
                    Set entryNames;
                    try {
                        ZipFile zipFile = new ZipFile(file);
                        Set names;
                        try {
                            Enumeration enumeration = zipFile.entries();
                            LazySequence entries = SequenceUtils.asSequence(new EnumerationIterator(enumeration));
                            names = (Set) SequenceUtils.toSet(SequenceUtils.map(new FilteredSequence(entries, false, new SequenceFunction(3)), new SequenceFunction(4)));
                        } catch (Throwable e) {
                            // Closes the archive with the error attached and rethrows, so the
                            // outer handler ends with the empty set.
                            CloseUtils.closeFinally(zipFile, e);
                            throw e;
                        }
                        zipFile.close();
                        entryNames = names;
                    } catch (Throwable e) {
                        entryNames = (Set) EmptyItemSet.INSTANCE;
                    }

                    // Detection order is metadata keys, then a provider with the listed class
                    // name, then a module.prop entry; each later check runs only if the earlier
                    // ones found nothing.
                    boolean isModule = (metaData != null && metaData.containsKey("xposedmodule"))
                            || (metaData != null && metaData.containsKey("xposedminversion"));
                    if (!isModule) {
                        ProviderInfo[] providers = packageArchiveInfo.providers;
                        if (providers != null) {
                            for (ProviderInfo info : providers) {
                                if (Equality.areEqual(info.name, "io.github.libxposed.service.XposedProvider")) {
                                    isModule = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!isModule) {
                        boolean hasModuleProp;
                        try {
                            // The archive is opened a second time here; any failure to open or
                            // read it counts as not a module.
                            ZipFile zipFile = new ZipFile(file);
                            boolean found;
                            try {
                                found = zipFile.getEntry("META-INF/xposed/module.prop") != null;
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(zipFile, e);
                                throw e;
                            }
                            zipFile.close();
                            hasModuleProp = found;
                        } catch (Throwable e) {
                            hasModuleProp = false;
                        }
                        isModule = hasModuleProp;
                    }
                    return new ApkInfo(packageName, versionName, versionCode, label, minSdk, targetSdk, entryNames, isModule);
                }
                case 2:
                    ResultKtPlatform.throwOnFailure(obj);
                    // The stored readme is looked up by package name with the "md" type.
                    return ((InstallManager) this.target).container.store.getReadmeHtml(((RepoModule) this.arg).packageName, "md");
                case 3: {
                    ResultKtPlatform.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.arg;
                    JobHolder jobHolder = (JobHolder) this.target;
                    // The pending job is taken out of the slot before the new one is launched, and
                    // the launch block receives it.
                    PendingJob andSet = (PendingJob) jobHolder.job.getAndSet(null);
                    AtomicReference atomicReference = jobHolder.job;
                    LaunchedJob launchedJob = CoroutineLauncher.launch$default(coroutineScope, null, new LaunchBlock(andSet, jobHolder, null, 15), 3);
                    // Retries only while the slot is still empty; once another value sits there,
                    // the launched job is not stored and the answer is false.
                    do {
                        if (atomicReference.compareAndSet(null, launchedJob)) {
                            return Boolean.TRUE;
                        }
                    } while (atomicReference.get() == null);
                    return Boolean.FALSE;
                }
                case 4: {
                    ResultKtPlatform.throwOnFailure(obj);
                    CoroutineContext context2 = ((CoroutineScope) this.arg).getCoroutineContext();
                    BlockingBlock block = (BlockingBlock) this.target;
                    try {
                        // Makes the InterruptedException handler below reachable.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The completion handler is registered on the context's job so cancelling
                        // it can reach this blocking call.
                        InterruptibleState interruptibleState = new InterruptibleState();
                        interruptibleState.cancelHandle = Jobs.invokeOnCompletion(Jobs.getJob(context2), true, interruptibleState);
                        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = InterruptibleState.STATE_UPDATER;
                        while (true) {
                            int i = atomicIntegerFieldUpdater.get(interruptibleState);
                            // States 0, 2 and 3 let the block run; any other value goes to
                            // handleUnexpectedState, and the following throw only marks that
                            // branch as never returning.
                            if (i != 0) {
                                if (i != 2 && i != 3) {
                                    InterruptibleState.handleUnexpectedState(i);
                                    throw null;
                                }
                            } else if (!atomicIntegerFieldUpdater.compareAndSet(interruptibleState, i, 0)) {
                                continue;
                            }
                            try {
                                return block.run();
                            } finally {
                                // Release runs whether the block returns or throws.
                                interruptibleState.release();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt caused by parent cancellation surfaces as
                        // CancellationException, keeping the interrupt as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                }
                case 5: {
                    String str = (String) this.target;
                    ReadmeSource readmeSource = (ReadmeSource) this.arg;
                    HttpClient httpClient = readmeSource.client;
                    ResultKtPlatform.throwOnFailure(obj);
                    // Readme paths are tried in list order at HEAD; the first successful,
                    // non-blank body wins and is returned both raw and converted after link
                    // resolution.
                    Iterator it = ReadmeSource.README_PATHS.iterator();
                    while (it.hasNext()) {
                        // The repository string is placed into the path as it is, without
                        // escaping.
                        String url = "https://raw.githubusercontent.com/" + str + "/HEAD/" + ((String) it.next());
                        RequestBuilder builder = new RequestBuilder(5);
                        builder.url(url);
                        builder.header("User-Agent", "ModulesManager/1.0 (Android)");
                        HttpRequest request = builder.build();
                        // An exception from execute is not caught here and ends the whole lookup,
                        // including the remaining paths and the fallback.
                        HttpResponse response = new EngineCall(httpClient, request).execute();
                        String str2;
                        try {
                            if (response.isSuccessful()) {
                                HttpBody body = response.body;
                                if (body != null) {
                                    str2 = body.string();
                                    if (Texts.isBlank(str2)) {
                                        str2 = null;
                                    }
                                } else {
                                    str2 = null;
                                }
                            } else {
                                // A failed status or blank body moves on to the next path.
                                str2 = null;
                            }
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(response, e);
                            throw e;
                        }
                        response.close();
                        if (str2 != null && !Texts.isBlank(str2)) {
                            return new ReadmeResult(str2, readmeSource.converter.convert(readmeSource.resolver.resolve(str2)));
                        }
                    }
                    RequestBuilder builder2 = new RequestBuilder(5);
                    // Fallback asks the API for rendered HTML, so this result carries no markdown
                    // text.
                    builder2.url("https://api.github.com/repos/" + str + "/readme");
                    builder2.header("User-Agent", "ModulesManager/1.0 (Android)");
                    builder2.header("Accept", "application/vnd.github.html+json");
                    HttpRequest request2 = builder2.build();
                    HttpResponse response2 = new EngineCall(httpClient, request2).execute();
                    String html;
                    try {
                        if (response2.isSuccessful()) {
                            HttpBody body = response2.body;
                            if (body != null) {
                                html = body.string();
                                if (Texts.isBlank(html)) {
                                    html = null;
                                }
                            } else {
                                html = null;
                            }
                        } else {
                            html = null;
                        }
                    } catch (Throwable e) {
                        CloseUtils.closeFinally(response2, e);
                        throw e;
                    }
                    response2.close();
                    if (html != null) {
                        return new ReadmeResult(null, html);
                    }
                    // Null only when every path and the fallback gave nothing usable.
                    return null;
                }
                case 6: {
                    ResultKtPlatform.throwOnFailure(obj);
                    RequestBuilder builder = new RequestBuilder(5);
                    builder.url("https://github.com/example-user/xposed-modules/commits/main.atom?path=data%2Frepos.json");
                    builder.header("User-Agent", "ModulesManager/1.0 (Android)");
                    builder.header("Accept", "application/atom+xml");
                    HttpRequest request = builder.build();
                    ModuleDownloader moduleDownloader = (ModuleDownloader) this.target;
                    // Any failure yields null.
                    Long updatedAt;
                    try {
                        HttpClient client = moduleDownloader.client;
                        HttpResponse response = new EngineCall(client, request).execute();
                        Long parsed = null;
                        try {
                            if (response.isSuccessful()) {
                                HttpBody body = response.body;
                                if (body != null) {
                                    String text = body.string();
                                    // Only the first match of the updated tag is used; its first
                                    // group is trimmed and parsed as an ISO-8601 instant into
                                    // epoch milliseconds.
                                    RegexMatch match = RegexUtils.find(ModuleDownloader.UPDATED_TAG_PATTERN, text);
                                    if (match != null) {
                                        String str3 = (String) CollectionUtils.getOrNull(1, match.groupValues());
                                        if (str3 != null) {
                                            // A malformed timestamp throws here and ends in null
                                            // through the outer handler, as does a failed status
                                            // or missing match.
                                            parsed = Long.valueOf(Instant.parse(Texts.trim(str3).toString()).toEpochMilli());
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(response, e);
                            throw e;
                        }
                        response.close();
                        updatedAt = parsed;
                    } catch (Throwable e) {
                        updatedAt = null;
                    }
                    return updatedAt;
                }
                default:
                    ResultKtPlatform.throwOnFailure(obj);
                    // The state is refreshed only when the source's value is true.
                    if (((Boolean) ((ModuleSource) this.arg).getValue()).booleanValue()) {
                        ((InstallManager) this.target).updateShizukuState();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from any body leave invokeSuspend unchanged instead of being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves arg null; create sets it afterwards for the kinds that need it.
     */
    public ModuleInfoLoader(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Stores arg first and target second.
     */
    public ModuleInfoLoader(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.arg = obj;
        this.target = obj2;
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
