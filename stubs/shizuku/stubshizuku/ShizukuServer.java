/*
 * Imitates the Shizuku server inside a Robolectric test, with the permission answer taken from a
 * flag and newProcess served on a thread of this JVM. start must run before the app can attach,
 * and requestPermission must follow attachApplication, because it answers through the application
 * that attachApplication stored.
 */
package stubshizuku;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import moe.shizuku.api.BinderContainer;
import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the Shizuku server: the privileged service Shizuku runs on the phone (as the shell
 * user) and hands to apps as a binder; it is not rebuilt here. This binder answers the calls of
 * the app's Shizuku path: {@link #start} sends it to the app's ShizukuProvider ("sendBinder") as
 * the server does; attachApplication answers with the server's uid, version and the app's
 * permission; requestPermission is answered, as the server does after its confirmation dialog,
 * through the app's IShizukuApplication from another (binder) thread; newProcess runs
 * {@code pm install -S SIZE} in this JVM as a process with pipes (named pipes) for stdin, stdout
 * and stderr: it reads the APK from stdin, parses it with the package manager, installs it into
 * Robolectric's package manager (with the system's package broadcasts) and answers as pm does
 * ("Success", or "Failure [...]" and exit 1). {@link #stop} lets the binder die. Calls the app's path never makes are not served.
 */
public final class ShizukuServer extends IShizukuService.Stub {
    private final Context context;
    /** The user's answer in Shizuku's permission dialog. */
    private final boolean allow;
    private volatile boolean granted;
    private volatile boolean alive = true;
    private volatile IShizukuApplication application;
    private volatile DeathRecipient death;

    private ShizukuServer(Context context, boolean allow) {
        this.context = context;
        this.allow = allow;
    }

    /** Starts the server and sends its binder to the app; a permission request gets allow as answer. */
    public static ShizukuServer start(boolean allow) {
        Context context = RuntimeEnvironment.getApplication();
        ShizukuServer server = new ShizukuServer(context, allow);
        Bundle extras = new Bundle();
        extras.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", new BinderContainer(server));
        context.getContentResolver().call(Uri.parse("content://" + context.getPackageName() + ".shizuku"), "sendBinder", null, extras);
        return server;
    }

    /** Stops the server: its binder dies. */
    public void stop() {
        alive = false;
        DeathRecipient recipient = death;
        if (recipient != null) {
            // binderDied runs here synchronously on the thread that calls stop, whereas the real
            // binder delivers death notices on a binder thread.
            recipient.binderDied();
        }
    }

    @Override
    public boolean pingBinder() {
        return alive;
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) {
        // Only the last recipient is kept, and unlinkToDeath drops it whatever recipient is
        // passed. A proxy to the real service keeps every linked recipient and notifies all of
        // them when the server dies.
        death = recipient;
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        death = null;
        return true;
    }

    @Override
    public int getVersion() {
        return 13;
    }

    @Override
    public int getUid() {
        // Always the shell uid and context, while the real server reports uid 0 and a root context
        // when it was started as root.
        return android.os.Process.SHELL_UID;
    }

    @Override
    public String getSELinuxContext() {
        return "u:r:shell:s0";
    }

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        this.application = application;
        Bundle reply = new Bundle();
        reply.putInt("shizuku:attach-reply-uid", getUid());
        reply.putInt("shizuku:attach-reply-version", getVersion());
        reply.putInt("shizuku:attach-reply-patch-version", 0);
        reply.putString("shizuku:attach-reply-secontext", getSELinuxContext());
        reply.putBoolean("shizuku:attach-reply-permission-granted", granted);
        reply.putBoolean("shizuku:attach-reply-should-show-request-permission-rationale", false);
        application.bindApplication(reply);
    }

    @Override
    public boolean checkSelfPermission() {
        return granted;
    }

    @Override
    public boolean shouldShowRequestPermissionRationale() {
        return false;
    }

    @Override
    public void requestPermission(int requestCode) {
        IShizukuApplication app = application;
        new Thread(() -> {
            granted |= allow;
            Bundle reply = new Bundle();
            reply.putBoolean("shizuku:request-permission-reply-allowed", granted);
            try {
                app.dispatchRequestPermissionResult(requestCode, reply);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }, "binder").start();
    }

    @Override
    public IRemoteProcess newProcess(String[] command, String[] env, String dir) {
        if (!granted) {
            throw new SecurityException("Permission Denial: uid has not been granted the Shizuku permission");
        }
        if (command.length < 2 || !command[0].equals("pm") || !command[1].equals("install")) {
            throw new IllegalStateException("The stand-in Shizuku server runs only pm install");
        }
        try {
            return new PmInstall(command);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** What pm install does with an APK streamed on stdin (-S SIZE): stage it, parse it, install it. */
    private int install(String[] command, InputStream stdin, PrintStream out, PrintStream err) throws IOException {
        long size = -1;
        for (int i = 2; i < command.length - 1; i++) {
            if (command[i].equals("-S")) {
                size = Long.parseLong(command[i + 1]);
            }
        }
        if (size < 0) {
            err.println("Error: must either specify a package size or an APK file");
            return 1;
        }
        // The staged base.apk stays as the installed package's code path
        Path base = RuntimeEnvironment.getTempDirectory().createIfNotExists("shizuku");
        File apk = new File(Files.createTempDirectory(base, "app").toFile(), "base.apk");
        try (OutputStream file = new FileOutputStream(apk)) {
            byte[] buffer = new byte[65536];
            for (long left = size; left > 0; ) {
                int read = stdin.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    break;
                }
                file.write(buffer, 0, read);
                left -= read;
            }
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_META_DATA);
        if (info == null) {
            out.println("Failure [INSTALL_PARSE_FAILED_NOT_APK: Failed to parse " + apk + "]");
            return 1;
        }
        boolean replacing;
        try {
            pm.getPackageInfo(info.packageName, 0);
            replacing = true;
        } catch (PackageManager.NameNotFoundException e) {
            replacing = false;
        }
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.firstInstallTime = System.currentTimeMillis();
        info.lastUpdateTime = info.firstInstallTime;
        shadowOf(pm).installPackage(info);
        // The system announces the install to the apps
        Uri data = Uri.fromParts("package", info.packageName, null);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, data).putExtra(Intent.EXTRA_REPLACING, replacing));
        if (replacing) {
            context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, data).putExtra(Intent.EXTRA_REPLACING, true));
        }
        out.println("Success");
        return 0;
    }

    /** The pm process: named pipes for stdin, stdout and stderr, its job on a thread of its own. */
    private final class PmInstall extends IRemoteProcess.Stub {
        /** The app's ends of stdin, stdout and stderr. */
        private final ParcelFileDescriptor[] ends = new ParcelFileDescriptor[3];
        /** The job's ends, opened read-write so that no open waits for the other side. */
        private final RandomAccessFile[] own = new RandomAccessFile[3];
        private final Thread job;
        private volatile int exit;

        PmInstall(String[] command) throws IOException {
            File dir = Files.createTempDirectory("pm").toFile();
            String[] mkfifo = {"mkfifo", dir + "/0", dir + "/1", dir + "/2"};
            try {
                // The pipes come from the host's mkfifo command, so this stub runs only where that
                // command exists.
                if (new ProcessBuilder(mkfifo).inheritIO().start().waitFor() != 0) {
                    throw new IOException("mkfifo failed");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            int[] modes = {ParcelFileDescriptor.MODE_WRITE_ONLY, ParcelFileDescriptor.MODE_READ_ONLY, ParcelFileDescriptor.MODE_READ_ONLY};
            for (int i = 0; i < 3; i++) {
                File fifo = new File(dir, String.valueOf(i));
                own[i] = new RandomAccessFile(fifo, "rw");
                ends[i] = ParcelFileDescriptor.open(fifo, modes[i]);
                fifo.delete();
            }
            dir.delete();
            job = new Thread(() -> {
                try (InputStream in = new FileInputStream(own[0].getFD());
                        PrintStream out = new PrintStream(new FileOutputStream(own[1].getFD()), true);
                        PrintStream err = new PrintStream(new FileOutputStream(own[2].getFD()), true)) {
                    exit = install(command, in, out, err);
                } catch (IOException | RuntimeException e) {
                    exit = 1;
                }
            }, "pm install");
            job.start();
        }

        @Override
        public ParcelFileDescriptor getOutputStream() {
            return ends[0];
        }

        @Override
        public ParcelFileDescriptor getInputStream() {
            return ends[1];
        }

        @Override
        public ParcelFileDescriptor getErrorStream() {
            return ends[2];
        }

        @Override
        public int waitFor() throws RemoteException {
            try {
                job.join();
            } catch (InterruptedException e) {
                throw new RemoteException(e.getMessage());
            }
            return exit;
        }

        @Override
        public boolean waitForTimeout(long timeout, String unit) throws RemoteException {
            try {
                // join(0) would wait without end, so a zero or negative timeout still waits one
                // millisecond here, where Process.waitFor with such a timeout returns at once.
                job.join(Math.max(1, TimeUnit.valueOf(unit).toMillis(timeout)));
            } catch (InterruptedException e) {
                throw new RemoteException(e.getMessage());
            }
            return !job.isAlive();
        }

        @Override
        public int exitValue() {
            if (job.isAlive()) {
                throw new IllegalThreadStateException("process hasn't exited");
            }
            return exit;
        }

        @Override
        public void destroy() {
            for (RandomAccessFile file : own) {
                try {
                    file.close();
                } catch (IOException e) {
                }
            }
            job.interrupt();
        }

        @Override
        public boolean alive() {
            return job.isAlive();
        }
    }

    // Not part of the app's path.

    @Override public int checkPermission(String permission) { throw new UnsupportedOperationException(); }
    @Override public String getSystemProperty(String name, String defaultValue) { throw new UnsupportedOperationException(); }
    @Override public void setSystemProperty(String name, String value) { throw new UnsupportedOperationException(); }
    @Override public int addUserService(IShizukuServiceConnection connection, Bundle args) { throw new UnsupportedOperationException(); }
    @Override public int removeUserService(IShizukuServiceConnection connection, Bundle args) { throw new UnsupportedOperationException(); }
    @Override public void exit() { throw new UnsupportedOperationException(); }
    @Override public void attachUserService(IBinder binder, Bundle options) { throw new UnsupportedOperationException(); }
    @Override public void dispatchPackageChanged(Intent intent) { throw new UnsupportedOperationException(); }
    @Override public boolean isHidden(int uid) { throw new UnsupportedOperationException(); }
    @Override public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) { throw new UnsupportedOperationException(); }
    @Override public int getFlagsForUid(int uid, int mask) { throw new UnsupportedOperationException(); }
    @Override public void updateFlagsForUid(int uid, int mask, int value) { throw new UnsupportedOperationException(); }
}
