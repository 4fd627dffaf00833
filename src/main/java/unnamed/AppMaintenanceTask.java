package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * taskId selects both the target's type and the body run. create passes the same id so copies run
 * the same branch.
 */
public final class AppMaintenanceTask extends ContinuationImpl2 implements SuspendFunction2 {
    public final Object target;
    public final int taskId;

    public AppMaintenanceTask(Object obj, Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.taskId) {
            case 0:
                // Each invocation builds a fresh instance before running, so state is never shared
                // between calls.
                return ((AppMaintenanceTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AppMaintenanceTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AppMaintenanceTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AppMaintenanceTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            // Task 4 always yields Unit, whatever its body returns.
            default:
                ((AppMaintenanceTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.taskId) {
            case 0:
                return new AppMaintenanceTask((Context) this.target, continuation, 0);
            case 1:
                return new AppMaintenanceTask((CacheStore) this.target, continuation, 1);
            case 2:
                return new AppMaintenanceTask((ClassifierSession) this.target, continuation, 2);
            case 3:
                return new AppMaintenanceTask((File) this.target, continuation, 3);
            default:
                return new AppMaintenanceTask((Supplier) this.target, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int taskId = this.taskId;
        String str = null;
        Object obj2 = this.target;

        switch (taskId) {
            case 0:
                // Rethrows if the resumed value carries a failure.
                ResultChecks.throwOnFailure(obj);
                Context context = (Context) obj2;
                context.getClass();
                File filesDir = context.getFilesDir();
                // Two caches are measured in the files directory and the apk folder in the cache
                // directory. Argument order must match StorageSizes.
                long sizeOf = Helpers.sizeOf(new File(filesDir, "repo-cache"));
                File filesDir2 = context.getFilesDir();
                long sizeOf2 = Helpers.sizeOf(new File(filesDir2, "readme-cache"));
                File cacheDir = context.getCacheDir();
                long sizeOf3 = Helpers.sizeOf(new File(cacheDir, "apk"));
                return new StorageSizes(sizeOf, sizeOf2, sizeOf3);
            case 1:
                ResultChecks.throwOnFailure(obj);
                CacheStore cacheStore = (CacheStore) obj2;
                // All maintenance runs under the store's lock. It is skipped unless the store is
                // open and not closed.
                synchronized (cacheStore) {
                    if (cacheStore.opened) {
                        if (!cacheStore.closed) {
                            try {
                                // A load failure is only flagged. Compaction is still attempted.
                                cacheStore.load();
                            } catch (IOException e) {
                                cacheStore.readFailed = true;
                            }
                            try {
                                // Compaction runs only at 2000 or more entries.
                                if ((cacheStore.entryCount >= 2000 ? 1 : 0) != 0) {
                                    cacheStore.compact();
                                }
                            } catch (IOException e2) {
                                // A write failure is flagged and stored as an error instead of
                                // being rethrown.
                                cacheStore.writeFailed = true;
                                ErrorInfo errorInfo = new ErrorInfo();
                                cacheStore.error = new ErrorHolder(errorInfo);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                ResultChecks.throwOnFailure(obj);
                ClassifierSession classifierSession = (ClassifierSession) obj2;
                Context context2 = classifierSession.context;
                WidgetType widgetType = classifierSession.widgetType;
                TextClassificationManager textClassificationManager = context2.getSystemService(TextClassificationManager.class);

                // Ordinal 0 maps to "edittext" and 1 to "textview". Other widget types return null
                // without creating a session.
                switch (widgetType.ordinal()) {
                    case 0:
                        str = "edittext";
                        break;
                    case 1:
                        str = "textview";
                        break;
                    default:
                        ErrorLogger.logUnexpectedState();
                        return null;
                }
                TextClassifierUtils.prepare();
                TextClassificationContext build = TextClassifierUtils.newSessionBuilder(context2.getPackageName(), str).build();
                TextClassifier createTextClassificationSession = textClassificationManager.createTextClassificationSession(build);
                // The session is kept on classifierSession and also returned.
                classifierSession.classifier = createTextClassificationSession;
                return createTextClassificationSession;
            case 3:
                ResultChecks.throwOnFailure(obj);
                File file = (File) obj2;
                // File.length is 0 for a missing file, so it is rejected as empty before any
                // process starts.
                long length = file.length();
                if (length <= 0) {
                    return "APK is empty";
                }
                ShizukuProcess shizukuProcess;
                try {
                    IBinder iBinder = BinderHolder.binder;
                    // A null result means success. Any string returned is an error message, as
                    // here when no binder is connected.
                    if (iBinder == null) {
                        return "Shizuku is not running";
                    }
                    int stubId = ShizukuServiceStub.id;
                    IInterface localInterface = iBinder.queryLocalInterface("moe.shizuku.server.IShizukuService");
                    IShizukuService shizukuService;
                    // A same-process interface is used directly. Otherwise a proxy wraps the
                    // remote binder.
                    if (localInterface != null && localInterface instanceof IShizukuService) {
                        shizukuService = (IShizukuService) localInterface;
                    } else {
                        ShizukuServiceImpl proxy = new ShizukuServiceImpl();
                        shizukuService = proxy;
                        proxy.remote = iBinder;
                    }
                    // -S gives pm the exact byte count to read from standard input, so it must
                    // equal the file length.
                    String[] command = {"pm", "install", "-r", "-t", "-S", String.valueOf(length)};
                    RemoteProcess remoteProcess = ((ShizukuServiceImpl) shizukuService).newProcess(command);
                    shizukuProcess = new ShizukuProcess(Objects.requireNonNull(remoteProcess));
                } catch (Throwable th) {
                    String message = th.getMessage();
                    return message == null ? "Could not start the Shizuku install" : message;
                }
                // Stays null when the install succeeded.
                String result = null;
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        OutputStream outputStream = shizukuProcess.getOutputStream();
                        try {
                            // Copies with a 64 KiB buffer. Output is closed before reading results
                            // so pm sees end of input.
                            DefaultThreshold.copyTo(fileInputStream, outputStream, 65536);
                        } catch (Throwable th) {
                            CharCaseHelper.closeFinally(outputStream, th);
                            throw th;
                        }
                        outputStream.close();
                    } catch (Throwable th) {
                        CharCaseHelper.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    fileInputStream.close();
                    InputStream inputStream = shizukuProcess.getInputStream();
                    Charset charset = TextCharsets.DEFAULT;
                    // Standard output is read to the end before standard error.
                    String readText = Utils.readText(new BufferedReader(new InputStreamReader(inputStream, charset), 8192));
                    InputStream errorStream = shizukuProcess.getErrorStream();
                    String errorText = Utils.readText(new BufferedReader(new InputStreamReader(errorStream, charset), 8192));
                    // Waits up to 120 seconds after output has been read. On timeout the process
                    // is destroyed.
                    if (shizukuProcess.waitFor(120L, TimeUnit.SECONDS)) {
                        String trim = StringExtensions.trim(readText + "\n" + errorText).toString();
                        int exitValue = shizukuProcess.exitValue();
                        // Success requires exit code 0 and "Success", case-insensitive, somewhere
                        // in the combined output. Blank output yields a message with the exit
                        // code.
                        if (exitValue != 0 || !StringExtensions.contains(trim, "Success", true)) {
                            result = StringExtensions.isBlank(trim) ? "Shizuku install failed (exit " + exitValue + ")" : trim;
                        }
                    } else {
                        shizukuProcess.destroy();
                        result = "The Shizuku install timed out";
                    }
                } catch (Throwable th) {
                    result = th.getMessage();
                    if (result == null) {
                        result = "Shizuku install failed";
                    }
                } finally {
                    // Ensures no install process outlives this call, whatever path was taken.
                    if (shizukuProcess.isAlive()) {
                        shizukuProcess.destroy();
                    }
                }
                return result;
            default:
                ResultChecks.throwOnFailure(obj);
                ((Supplier) obj2).get();
                return Unit.INSTANCE;
        }
    }
}
