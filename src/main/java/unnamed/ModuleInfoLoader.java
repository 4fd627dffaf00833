/*
 * Runs one of eight suspend bodies, chosen by kind, using two captured values held in arg and
 * target. A call comes through invoke, which asks create for a fresh instance bound to the given
 * value and completion, then runs that instance's invokeSuspend with Unit; kinds 0 and 7 return
 * Unit from invoke instead of the body's result. The bodies read an archive on disk into an
 * ApkInfo, read a stored readme, swap the job held by a JobHolder, run a blocking block
 * interruptibly, fetch a readme over HTTP, read a timestamp from a feed, and trigger two
 * InstallManager actions. Every throwable raised in a body is rethrown unchanged.
 */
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

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.InterruptibleKt;
import androidx.compose.runtime.State;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ModuleInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend; any value other than 0 to 6 falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Per-kind input: for kinds 0, 3, 4 and 6, create stores the invoke value here; for kinds 1,
     * 2, 5 and 7 it holds a captured Context, RepoModule, ReadmeSource or State.
     */
    public Object arg;
    /**
     * Captured object the body acts on: an InstallManager, File, JobHolder, Function0, repository
     * String or ModuleDownloader, passed unchanged into each instance that create makes.
     */
    public final Object target;

    /**
     * Overload resolution picks this constructor over the Object pair whenever the first argument
     * is typed InstallManager, as for kinds 2 and 7, so the InstallManager always ends up in
     * target.
     */
    public ModuleInfoLoader(InstallManager installManager, Object argValue, Continuation continuation, int i) {
        // Arity 2 matches the two parameters of invoke.
        super(2, continuation);
        this.kind = i;
        this.target = installManager;
        this.arg = argValue;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each branch runs the body on a fresh instance from create, so this instance's captured
        // values are never changed by a call.
        switch (this.kind) {
            case 0:
                final List list = (List) value;
                ((ModuleInfoLoader) create(list, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                final CoroutineScope coroutineScope = (CoroutineScope) value;
                return ((ModuleInfoLoader) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                final CoroutineScope coroutineScope2 = (CoroutineScope) value;
                return ((ModuleInfoLoader) create(coroutineScope2, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                final CoroutineScope coroutineScope3 = (CoroutineScope) value;
                return ((ModuleInfoLoader) create(coroutineScope3, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                final CoroutineScope coroutineScope4 = (CoroutineScope) value;
                return ((ModuleInfoLoader) create(coroutineScope4, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                final CoroutineScope coroutineScope5 = (CoroutineScope) value;
                return ((ModuleInfoLoader) create(coroutineScope5, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                final CoroutineScope coroutineScope6 = (CoroutineScope) value;
                return ((ModuleInfoLoader) create(coroutineScope6, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                final CoroutineScope coroutineScope7 = (CoroutineScope) value;
                ((ModuleInfoLoader) create(coroutineScope7, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Only target is carried over; the invoke value, a List here, goes into arg, where
                // case 0 reads it.
                Continuation continuation2 = new ModuleInfoLoader((InstallManager) this.target, continuation, 0);
                ((ModuleInfoLoader) continuation2).arg = value;
                return continuation2;
            case 1:
                // Both captured values go back into the same slots, so the scope passed to invoke
                // is not kept for kinds 1, 2, 5 and 7.
                return new ModuleInfoLoader((Context) this.arg, (File) this.target, continuation, 1);
            case 2:
                return new ModuleInfoLoader((InstallManager) this.target, (RepoModule) this.arg, continuation, 2);
            case 3:
                // The scope lands in arg, where case 3 uses it to launch the new job.
                Continuation continuation3 = new ModuleInfoLoader((JobHolder) this.target, continuation, 3);
                ((ModuleInfoLoader) continuation3).arg = value;
                return continuation3;
            case 4:
                // The scope lands in arg, where case 4 reads its coroutine context.
                Continuation continuation4 = new ModuleInfoLoader((Function0) this.target, continuation, 4);
                ((ModuleInfoLoader) continuation4).arg = value;
                return continuation4;
            case 5:
                return new ModuleInfoLoader((ReadmeSource) this.arg, (String) this.target, continuation, 5);
            case 6:
                Continuation continuation5 = new ModuleInfoLoader((ModuleDownloader) this.target, continuation, 6);
                ((ModuleInfoLoader) continuation5).arg = value;
                return continuation5;
            default:
                return new ModuleInfoLoader((InstallManager) this.target, (State) this.arg, continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every throwable is caught here and passed to sneakyThrow, so checked exceptions, such as
        // an IOException from execute, leave invokeSuspend as they are.
        try {
            switch (this.kind) {
                case 0: {
                    Collection list = (List) this.arg;
                    // Fails at once if the resume result carries a failure, before any work
                    // starts.
                    ResultKt.throwOnFailure(result);
                    // An empty list does nothing; any non-empty list calls checkLiveUpdates with
                    // the opposite of the current live-checking flag.
                    if (!list.isEmpty()) {
                        InstallManager installManager = (InstallManager) this.target;
                        InstallManager.checkLiveUpdates(installManager, !installManager.getLiveChecking());
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) this.arg;
                    File file = (File) this.target;
                    // Calling getClass throws NullPointerException right away if either captured
                    // value is null.
                    context.getClass();
                    file.getClass();
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 128);
                    // If the platform cannot parse the file as a package archive, the body returns
                    // null rather than an ApkInfo.
                    if (packageArchiveInfo == null) {
                        return null;
                    }
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // Both source paths are pointed at the file so the label lookup below reads
                    // its resources from this archive.
                    if (applicationInfo != null) {
                        applicationInfo.sourceDir = file.getAbsolutePath();
                        applicationInfo.publicSourceDir = file.getAbsolutePath();
                    }
                    // getLongVersionCode exists only from API 28; older releases fall back to the
                    // int versionCode, widened to long.
                    long versionCode = Build.VERSION.SDK_INT >= 28 ? packageArchiveInfo.getLongVersionCode() : packageArchiveInfo.versionCode;
                    BaseBundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
                    String packageName = packageArchiveInfo.packageName;
                    String versionName = packageArchiveInfo.versionName;

                    String label;
                    if (applicationInfo != null) {
                        // Any failure while loading the label leaves it null instead of aborting
                        // the whole read.
                        try {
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
                            // The Enumeration is wrapped as an iterator so that sequence operators
                            // can filter and map the entries lazily before they are collected.
                            Sequence entries = SequencesKt.asSequence(CollectionsKt.iterator(enumeration));
                            // Entries that SequenceFunction(3) accepts are dropped, the rest are
                            // mapped by SequenceFunction(4), and equal results collapse into a
                            // single set member.
                            names = (Set) SequencesKt.toSet(SequencesKt.map(SequencesKt.filterNot(entries, (Function1) new SequenceFunction(3)), new SequenceFunction(4)));
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(zipFile, e);
                            throw e;
                        }
                        zipFile.close();
                        entryNames = names;
                    } catch (Throwable e) {
                        entryNames = (Set) EmptySet.INSTANCE;
                    }

                    // Detection runs in a fixed order: either metadata key, then a declared
                    // provider with the given class name, then a module.prop entry in the archive;
                    // later checks run only while no earlier one has matched.
                    boolean isModule = (metaData != null && metaData.containsKey("xposedmodule"))
                            || (metaData != null && metaData.containsKey("xposedminversion"));
                    if (!isModule) {
                        ProviderInfo[] providers = packageArchiveInfo.providers;
                        if (providers != null) {
                            // Stops at the first provider whose class name matches.
                            for (ProviderInfo info : providers) {
                                if (Intrinsics.areEqual(info.name, "io.github.libxposed.service.XposedProvider")) {
                                    isModule = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!isModule) {
                        boolean hasModuleProp;
                        try {
                            // The archive is opened again here, so an archive that cannot be
                            // opened simply counts as not a module.
                            ZipFile zipFile = new ZipFile(file);
                            boolean found;
                            try {
                                found = zipFile.getEntry("META-INF/xposed/module.prop") != null;
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(zipFile, e);
                                throw e;
                            }
                            zipFile.close();
                            hasModuleProp = found;
                        } catch (Throwable e) {
                            hasModuleProp = false;
                        }
                        // Example: with neither metadata key and no matching provider, an archive
                        // that contains the entry gives true, while one that cannot be opened
                        // gives false.
                        isModule = hasModuleProp;
                    }
                    // Both SDK levels are 0 when applicationInfo is null or the platform reports
                    // no positive value.
                    return new ApkInfo(packageName, versionName, versionCode, label, minSdk, targetSdk, entryNames, isModule);
                }
                case 2:
                    ResultKt.throwOnFailure(result);
                    // Returns whatever readReadme gives for the module's package name with the md
                    // argument, null included.
                    return ((InstallManager) this.target).container.repository.readReadme(((RepoModule) this.arg).packageName, "md");
                case 3: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.arg;
                    JobHolder jobHolder = (JobHolder) this.target;
                    // The slot is cleared before launching so that the new job can be installed by
                    // compare-and-set; the old job is handed to LaunchBlock.
                    Job previousJob = (Job) jobHolder.job.getAndSet(null);
                    AtomicReference atomicReference = jobHolder.job;
                    Job launchedJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(previousJob, jobHolder, null, 15));
                    // The loop retries only while the slot is still empty; if another caller
                    // stored a job in the meantime it ends with FALSE, although the job launched
                    // here has already started.
                    do {
                        if (atomicReference.compareAndSet(null, launchedJob)) {
                            return Boolean.TRUE;
                        }
                    } while (atomicReference.get() == null);
                    return Boolean.FALSE;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    CoroutineContext scopeContext = ((CoroutineScope) this.arg).getCoroutineContext();
                    Function0 block = (Function0) this.target;
                    // kotlinx.coroutines.runInterruptible: the blocking block runs in this context,
                    // and an interrupt caused by parent cancellation surfaces as
                    // CancellationException.
                    return InterruptibleKt.runInterruptible(scopeContext, block, this);
                }
                case 5: {
                    String repo = (String) this.target;
                    ReadmeSource readmeSource = (ReadmeSource) this.arg;
                    OkHttpClient httpClient = readmeSource.client;
                    ResultKt.throwOnFailure(result);
                    // Tries each path in README_PATHS in order on the repository's default branch,
                    // and the first non-blank body wins.
                    Iterator it = ReadmeSource.README_PATHS.iterator();
                    while (it.hasNext()) {
                        // The repo string is put in as the owner-and-name path segment, followed
                        // by HEAD and the readme path.
                        String url = "https://raw.githubusercontent.com/" + repo + "/HEAD/" + ((String) it.next());
                        Request.Builder builder = new Request.Builder();
                        builder.url(url);
                        builder.header("User-Agent", "ModulesManager/1.0 (Android)");
                        Request request = builder.build();
                        // execute blocks the thread, and an IOException here leaves the body,
                        // ending the whole search instead of moving on to the next path.
                        Response response = httpClient.newCall(request).execute();
                        String markdown;
                        try {
                            // A failed status, a missing body or blank text all give null, so the
                            // loop goes on to the next path.
                            if (response.isSuccessful()) {
                                ResponseBody body = response.body();
                                if (body != null) {
                                    markdown = body.string();
                                    if (StringsKt.isBlank(markdown)) {
                                        markdown = null;
                                    }
                                } else {
                                    markdown = null;
                                }
                            } else {
                                markdown = null;
                            }
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(response, e);
                            throw e;
                        }
                        // The response is closed before any result is built, so it is released on
                        // both the success and the skip path.
                        response.close();
                        if (markdown != null && !StringsKt.isBlank(markdown)) {
                            // Keeps the raw markdown alongside the converter's output for the
                            // resolver's rewrite of it.
                            return new ReadmeResult(markdown, readmeSource.converter.convert(readmeSource.resolver.resolve(markdown)));
                        }
                    }
                    // Fallback once every raw path has failed: the readme endpoint of the
                    // repository API, asked for an HTML rendering.
                    Request.Builder apiBuilder = new Request.Builder();
                    apiBuilder.url("https://api.github.com/repos/" + repo + "/readme");
                    apiBuilder.header("User-Agent", "ModulesManager/1.0 (Android)");
                    apiBuilder.header("Accept", "application/vnd.github.html+json");
                    Request apiRequest = apiBuilder.build();
                    Response apiResponse = httpClient.newCall(apiRequest).execute();
                    String html;
                    try {
                        if (apiResponse.isSuccessful()) {
                            ResponseBody body = apiResponse.body();
                            if (body != null) {
                                html = body.string();
                                if (StringsKt.isBlank(html)) {
                                    html = null;
                                }
                            } else {
                                html = null;
                            }
                        } else {
                            html = null;
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(apiResponse, e);
                        throw e;
                    }
                    apiResponse.close();
                    if (html != null) {
                        // This result carries HTML only and no markdown; null means neither source
                        // gave a non-blank body.
                        return new ReadmeResult(null, html);
                    }
                    return null;
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    Request.Builder builder = new Request.Builder();
                    // Asks for an Atom feed of commits limited to a single data file path in one
                    // repository.
                    builder.url("https://github.com/example-user/xposed-modules/commits/main.atom?path=data%2Frepos.json");
                    builder.header("User-Agent", "ModulesManager/1.0 (Android)");
                    builder.header("Accept", "application/atom+xml");
                    Request request = builder.build();
                    ModuleDownloader moduleDownloader = (ModuleDownloader) this.target;
                    // Any failure yields null.
                    Long updatedAt;
                    // Unlike case 5, network and parse failures here are caught and turned into
                    // null.
                    try {
                        OkHttpClient client = moduleDownloader.client;
                        Response response = client.newCall(request).execute();
                        Long parsed = null;
                        try {
                            if (response.isSuccessful()) {
                                ResponseBody body = response.body();
                                if (body != null) {
                                    String text = body.string();
                                    // Uses only the first match of UPDATED_TAG_PATTERN; group 1 is
                                    // trimmed and must be an ISO-8601 instant, otherwise
                                    // Instant.parse throws and the result is null.
                                    MatchResult match = ModuleDownloader.UPDATED_TAG_PATTERN.find(text, 0);
                                    if (match != null) {
                                        // getOrNull returns null when the match has no group 1, so
                                        // no parse is attempted.
                                        String timestamp = CollectionsKt.getOrNull(match.getGroupValues(), 1);
                                        if (timestamp != null) {
                                            // Example: a group value with spaces around it is
                                            // trimmed first, then converted to milliseconds since
                                            // the epoch.
                                            parsed = Long.valueOf(Instant.parse(StringsKt.trim(timestamp).toString()).toEpochMilli());
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(response, e);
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
                    ResultKt.throwOnFailure(result);
                    // updateShizukuState is called only when the State holds true at the moment it
                    // is read.
                    if (((Boolean) ((State) this.arg).getValue()).booleanValue()) {
                        ((InstallManager) this.target).updateShizukuState();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only lets the catch block end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves arg null; create fills it for the kinds that keep the invoke value.
     */
    public ModuleInfoLoader(Object targetValue, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = targetValue;
    }

    /**
     * Generic two-value form, chosen when the first value is not typed InstallManager, as for
     * kinds 1 and 5.
     */
    public ModuleInfoLoader(Object argValue, Object targetValue, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.arg = argValue;
        this.target = targetValue;
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the throwable, checked or not, leaves
        // exactly as it came in.
        throw (T) thrown;
    }
}
