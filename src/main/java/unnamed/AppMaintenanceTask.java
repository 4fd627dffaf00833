/*
 * Runs one of three coroutine bodies, chosen by taskId, with target holding the input for that
 * body. Id 0 totals the bytes in the repo-cache and readme-cache folders under the files directory
 * and the apk folder under the cache directory, and returns them as a StorageSizes. Id 3 installs
 * an APK file by starting a pm install process through the Shizuku service and streaming the file
 * into it; it returns null on success or a message otherwise. Any other id runs a Function0.
 * invoke builds a fresh copy through create and at once runs its invokeSuspend with Unit, and none
 * of the bodies suspend.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuService;
import rikka.shizuku.Shizuku;

/**
 * taskId selects both the target's type and the body run. create passes the same id so copies run
 * the same branch. (Ids 1 and 2 were library lambdas merged into this class: coil's
 * DiskLruCache cleanup and compose-foundation's text classifier session; those libraries carry
 * them.)
 */
public final class AppMaintenanceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final int taskId;

    /**
     * The arity 2 passed to SuspendLambda matches invoke's two arguments. taskTarget must be a
     * Context for id 0, a File for id 3 and a Function0 otherwise, because create and
     * invokeSuspend cast it by id.
     */
    public AppMaintenanceTask(Object taskTarget, Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.target = taskTarget;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Ids 0 and 3 return the copy's result, which is a StorageSizes, or null or a message. The
        // default branch drops the result and returns Unit.
        switch (this.taskId) {
            case 0:
                return ((AppMaintenanceTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AppMaintenanceTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                ((AppMaintenanceTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored, and the copy keeps the same target. Any id other than 0 or 3 becomes
        // 4, which still lands in the Function0 branch.
        switch (this.taskId) {
            case 0:
                return new AppMaintenanceTask((Context) this.target, continuation, 0);
            case 3:
                return new AppMaintenanceTask((File) this.target, continuation, 3);
            default:
                return new AppMaintenanceTask((Function0) this.target, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        int taskId = this.taskId;
        Object taskTarget = this.target;

        switch (taskId) {
            case 0:
                ResultKt.throwOnFailure(resumeResult);
                Context context = (Context) taskTarget;
                // getClass acts as a null check, throwing NullPointerException before any folder
                // is read.
                context.getClass();
                File filesDir = context.getFilesDir();
                // A folder that does not exist counts as 0, so an app with none of the three
                // folders yields StorageSizes(0, 0, 0).
                long repoCacheSize = sizeOf(new File(filesDir, "repo-cache"));
                File filesDir2 = context.getFilesDir();
                long readmeCacheSize = sizeOf(new File(filesDir2, "readme-cache"));
                File cacheDir = context.getCacheDir();
                long apkCacheSize = sizeOf(new File(cacheDir, "apk"));
                return new StorageSizes(repoCacheSize, readmeCacheSize, apkCacheSize);
            case 3:
                ResultKt.throwOnFailure(resumeResult);
                File file = (File) taskTarget;
                long length = file.length();
                // File.length also returns 0 for a missing file, so a missing APK gets this
                // message too and no process is started.
                if (length <= 0) {
                    return "APK is empty";
                }
                ProcessHolder shizukuProcess;
                try {
                    // A null binder means the app has no connection to the Shizuku service, so
                    // nothing further is tried.
                    IBinder iBinder = Shizuku.getBinder();
                    if (iBinder == null) {
                        return "Shizuku is not running";
                    }
                    // A local interface exists only when the service lives in this process;
                    // otherwise Stub.asInterface wraps the binder in a proxy that forwards calls
                    // across processes.
                    IInterface localInterface = iBinder.queryLocalInterface("moe.shizuku.server.IShizukuService");
                    IShizukuService shizukuService;
                    if (localInterface != null && localInterface instanceof IShizukuService) {
                        shizukuService = (IShizukuService) localInterface;
                    } else {
                        shizukuService = IShizukuService.Stub.asInterface(iBinder);
                    }
                    // -S gives pm the number of bytes to read from standard input, which is why
                    // the whole file is copied into the process's output stream below; the count
                    // must match the bytes sent.
                    String[] command = {"pm", "install", "-r", "-t", "-S", String.valueOf(length)};
                    IRemoteProcess remoteProcess = shizukuService.newProcess(command, null, null);
                    shizukuProcess = new ProcessHolder(Objects.requireNonNull(remoteProcess));
                } catch (Throwable e) {
                    String message = e.getMessage();
                    return message == null ? "Could not start the Shizuku install" : message;
                }
                // Stays null when the install succeeded.
                String result = null;
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // Closing this stream right after the copy ends pm's input, and the output
                        // and error streams are read only after that.
                        OutputStream outputStream = shizukuProcess.getOutputStream();
                        try {
                            ByteStreamsKt.copyTo(fileInputStream, outputStream, 65536);
                        } catch (Throwable e) {
                            // closeFinally closes the stream and attaches any close failure to e
                            // as suppressed; e then goes to the outer catch.
                            CloseableKt.closeFinally(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(fileInputStream, e);
                        throw e;
                    }
                    fileInputStream.close();
                    InputStream inputStream = shizukuProcess.getInputStream();
                    Charset charset = Charsets.UTF_8;
                    // Standard output is read to its end first, then standard error, both as
                    // UTF-8; readText returns only when its stream ends.
                    String outputText = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(inputStream, charset), 8192));
                    InputStream errorStream = shizukuProcess.getErrorStream();
                    String errorText = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(errorStream, charset), 8192));
                    inputStream.close();
                    errorStream.close();
                    // The wait starts only after both streams are drained and lasts at most 120
                    // seconds; on timeout the process is destroyed and the timeout message is
                    // returned.
                    if (shizukuProcess.waitFor(120L, TimeUnit.SECONDS)) {
                        String combined = StringsKt.trim(outputText + "\n" + errorText).toString();
                        int exitValue = shizukuProcess.exitValue();
                        // Success needs exit code 0 and "Success" somewhere in the trimmed output,
                        // in any case. Exit 0 with output lacking that word returns the output as
                        // the message; exit 1 with blank output returns "Shizuku install failed
                        // (exit 1)".
                        if (exitValue != 0 || !StringsKt.contains(combined, "Success", true)) {
                            result = StringsKt.isBlank(combined) ? "Shizuku install failed (exit " + exitValue + ")" : combined;
                        }
                    } else {
                        shizukuProcess.destroy();
                        result = "The Shizuku install timed out";
                    }
                } catch (Throwable e) {
                    // Any failure while streaming, reading or waiting becomes the exception
                    // message, or a fixed text when it has none.
                    result = e.getMessage();
                    if (result == null) {
                        result = "Shizuku install failed";
                    }
                } finally {
                    // Runs on every path, including an exception in the middle of the copy, so a
                    // process that is still alive is destroyed before returning.
                    if (shizukuProcess.isAlive()) {
                        shizukuProcess.destroy();
                    }
                }
                return result;
            default:
                ResultKt.throwOnFailure(resumeResult);
                ((Function0) taskTarget).invoke();
                return Unit.INSTANCE;
        }
    }

    // Bytes of all files under dir; 0 when it does not exist.
    private static long sizeOf(File dir) {
        // walkBottomUp yields the directory itself and every descendant, and isFile drops the
        // directories. For example, a.bin of 100 bytes and sub/b.bin of 50 bytes give 150.
        long total = 0L;
        for (File file : SequencesKt.asIterable(FilesKt.walkBottomUp(dir))) {
            if (file.isFile()) {
                total += file.length();
            }
        }
        return total;
    }
}
