/*
 * Runs one of four coroutine bodies, chosen by label: installing an APK file through a
 * PackageInstaller session, filtering and mapping a list, caching translated README HTML on disk,
 * and launching two collectors on a scope. A caller builds an instance with a constructor, then
 * invokes it with a scope and a continuation. invoke calls create to copy the captured values into
 * a fresh instance, then runs invokeSuspend on that copy. The meaning of L$0 to L$3 depends on
 * label. No body suspends, so each finishes in a single invokeSuspend call.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.calroto.modulesmanager.data.InstallResultReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MultiTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * First capture; for label 3 it stays null until create stores the scope in it.
     */
    public Object L$0;
    public final Object L$1;
    public final Object L$2;
    public final Object L$3;
    /**
     * Picks which body create and invokeSuspend run; it is fixed at construction.
     */
    public final int label;

    /**
     * Builds label 0 (context, callback, APK file, package name) or label 1 (list, map,
     * LinkedHashMap, InstallManager), matching the casts in create.
     */
    public MultiTaskCoroutine(Object capture0, Object capture1, Serializable capture2, Object capture3, Continuation continuation, int variant) {
        super(2, continuation);
        this.label = variant;
        this.L$0 = capture0;
        this.L$1 = capture1;
        this.L$2 = capture2;
        this.L$3 = capture3;
    }

    /**
     * chapterName goes to L$3 and tag to L$1; create passes them back in constructor order, so the
     * swap is kept.
     */
    public MultiTaskCoroutine(InstallManager viewModel, String chapterName, String tag, TranslationResult outcome, Continuation continuation) {
        super(2, continuation);
        this.label = 2;
        this.L$0 = viewModel;
        this.L$1 = tag;
        this.L$2 = outcome;
        this.L$3 = chapterName;
    }

    public MultiTaskCoroutine(MutableStateFlow updateState, Flow updateSource, FlowCollector controller, Continuation continuation) {
        super(2, continuation);
        this.label = 3;
        this.L$1 = updateState;
        this.L$2 = updateSource;
        this.L$3 = controller;
    }

    /**
     * Runs a fresh copy made by create, resuming it with Unit; only label 1 returns the body's
     * result (the filtered list), the others return Unit.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope)value;
        Continuation cont = (Continuation)completion;
        switch(this.label) {
            case 0: {
                ((MultiTaskCoroutine)this.create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                return ((MultiTaskCoroutine)this.create(coroutineScope, cont)).invokeSuspend(unit);
            }
            case 2: {
                ((MultiTaskCoroutine)this.create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((MultiTaskCoroutine)this.create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies the captured values into a new instance bound to the continuation; only the default
     * branch (label 3) keeps value, the scope, in L$0.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch(this.label) {
            case 0: {
                return new MultiTaskCoroutine(((Context)this.L$0), ((InstallCallback)this.L$1), ((File)this.L$2), ((String)this.L$3), continuation, 0);
            }
            case 1: {
                return new MultiTaskCoroutine(((List)this.L$0), ((Map)this.L$1), ((LinkedHashMap)this.L$2), ((InstallManager)this.L$3), continuation, 1);
            }
            case 2: {
                return new MultiTaskCoroutine(((InstallManager)this.L$0), ((String)this.L$3), ((String)this.L$1), ((TranslationResult)this.L$2), continuation);
            }
            default: {
                MultiTaskCoroutine multiTaskCoroutine = new MultiTaskCoroutine(((MutableStateFlow)this.L$1), ((Flow)this.L$2), ((FlowCollector)this.L$3), continuation);
                multiTaskCoroutine.L$0 = value;
                return multiTaskCoroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.label) {
            case 0: {
                InstallCallback statusCallback = (InstallCallback)this.L$1;
                File file = (File)this.L$2;
                ResultKt.throwOnFailure(result);
                Context applicationContext = ((Context)this.L$0).getApplicationContext();
                applicationContext.getClass();
                // -1 means no id is stored; a stored id is left from an earlier run, including one
                // whose session was committed.
                int previousSessionId = applicationContext.getSharedPreferences("install_session", Context.MODE_PRIVATE).getInt("session_id", -1);
                if(previousSessionId != -1) {
                    try {
                        // Errors are swallowed so a stale or unknown id does not block the new
                        // install.
                        applicationContext.getPackageManager().getPackageInstaller().abandonSession(previousSessionId);
                    }
                    catch(Throwable throwable) {
                    }
                    applicationContext.getSharedPreferences("install_session", Context.MODE_PRIVATE).edit().remove("session_id").apply();
                }
                // The callback sits in a static field while the session runs; the failure path
                // sets it back to null.
                CollectionUtils.pendingCallback = statusCallback;
                try {
                    PackageInstaller packageInstaller = applicationContext.getPackageManager().getPackageInstaller();
                    PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
                    params.setSize(file.length());
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 31 the session asks to proceed without user action; from API 34
                    // requestUpdateOwnership is also applied to params.
                    if(sdkInt >= 31) {
                        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
                    }
                    if(sdkInt >= 34) {
                        PlatformApisKt.requestUpdateOwnership(params);
                    }
                    int sessionId = packageInstaller.createSession(params);
                    // Saved before any bytes are written, so the failure path here or the next run
                    // can abandon this session.
                    applicationContext.getSharedPreferences("install_session", Context.MODE_PRIVATE).edit().putInt("session_id", sessionId).apply();
                    PackageInstaller.Session session = packageInstaller.openSession(sessionId);
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            // The whole APK goes in as one entry named base.apk, from offset 0
                            // with the file's full length declared.
                            OutputStream outputStream = session.openWrite("base.apk", 0L, file.length());
                            try {
                                outputStream.getClass();
                                // Copies in 64 KiB chunks; fsync then flushes the written bytes to
                                // the session before the stream closes.
                                ByteStreamsKt.copyTo(fileInputStream, outputStream, 65536);
                                session.fsync(outputStream);
                            }
                            catch(Throwable throwable) {
                                // closeFinally closes the resource and attaches any close error to
                                // the original as suppressed; the original is then rethrown.
                                CloseableKt.closeFinally(outputStream, throwable);
                                throw throwable;
                            }
                            outputStream.close();
                        }
                        catch(Throwable throwable) {
                            CloseableKt.closeFinally(fileInputStream, throwable);
                            throw throwable;
                        }
                        fileInputStream.close();
                        Intent intent = new Intent(applicationContext, InstallResultReceiver.class).putExtra("package_name", ((String)this.L$3));
                        intent.getClass();
                        // Using sessionId as request code gives each session its own
                        // PendingIntent; FLAG_MUTABLE lets the installer add its status extras,
                        // and FLAG_UPDATE_CURRENT replaces extras on a matching one.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(applicationContext, sessionId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        session.commit(pendingIntent.getIntentSender());
                    }
                    catch(Throwable throwable) {
                        CloseableKt.closeFinally(session, throwable);
                        throw throwable;
                    }
                    session.close();
                    // After a commit the session id stays stored; the next run abandons and
                    // removes it first.
                    return Unit.INSTANCE;
                }
                catch(Exception exception) {
                    // The same callback still receives the failure directly below.
                    CollectionUtils.pendingCallback = null;
                    // A session created before the failure is abandoned before its id is cleared.
                    int failedSessionId = applicationContext.getSharedPreferences("install_session", Context.MODE_PRIVATE).getInt("session_id", -1);
                    if(failedSessionId != -1) {
                        try {
                            applicationContext.getPackageManager().getPackageInstaller().abandonSession(failedSessionId);
                        }
                        catch(Throwable throwable) {
                        }
                    }
                    // Removed even when no id was stored or abandoning failed.
                    applicationContext.getSharedPreferences("install_session", Context.MODE_PRIVATE).edit().remove("session_id").apply();
                    // Reports code 1 with the exception's message, which may be null.
                    statusCallback.onResult(1, exception.getMessage());
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                List list = (List)this.L$0;
                // Stays the shared empty list when the input is empty or nothing passes both
                // filters.
                List output = EmptyList.INSTANCE;
                if(!list.isEmpty()) {
                    // Lazily keeps items that pass both predicates, in input order, then maps each
                    // survivor with StatusAction(8).
                    Sequence filtered = SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(list), (Function1) new StatusUpdate(5, ((Map)this.L$1))), (Function1) new ChunkMapper(3, ((LinkedHashMap)this.L$2), ((InstallManager)this.L$3)));
                    Iterator it = SequencesKt.map(filtered, new StatusAction(8)).iterator();
                    // 0 survivors give EmptyList, 1 a singleton listOf, more an ArrayList;
                    // survivors a, b, c become ArrayList [a, b, c].
                    if(it.hasNext()) {
                        Object first = it.next();
                        if(!it.hasNext()) {
                            output = CollectionsKt.listOf(first);
                        }
                        else {
                            ArrayList collected = new ArrayList();
                            collected.add(first);
                            while(it.hasNext()) {
                                collected.add(it.next());
                            }
                            output = collected;
                        }
                    }
                }
                return output;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                RepoModuleStore store = ((InstallManager)this.L$0).container.repository;
                String chapterName = (String)this.L$3;
                String tag = (String)this.L$1;
                String html = ((TranslationResult)this.L$2).text;
                store.getClass();
                // Throws NullPointerException for a null name outside the try, so that case is not
                // swallowed.
                chapterName.getClass();
                try {
                    // readmeCacheFile picks the file from chapterName and the normalized tag with
                    // .v2.html appended; any failure in resolving or writing is ignored and Unit
                    // is still returned.
                    File readmeFile = store.readmeCacheFile(chapterName, RepoModuleStore.normalizeTag(tag).concat(".v2.html"));
                    FilesKt.writeText(readmeFile, html, Charsets.UTF_8);
                }
                catch(Throwable ignored) {
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope)this.L$0;
                MutableStateFlow updateState = (MutableStateFlow)this.L$1;
                Flow flow = (Flow)this.L$2;
                // Starts two child coroutines on that scope with default start and no extra
                // context, one from the state and source flow and one from the state and
                // collector; this body returns without waiting for either.
                VendorPublicKey vendorPublicKey = new VendorPublicKey(updateState, flow, null, 0);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, vendorPublicKey);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerCollector(updateState, ((FlowCollector)this.L$3), null, 14));
                return Unit.INSTANCE;
            }
        }
    }
}
