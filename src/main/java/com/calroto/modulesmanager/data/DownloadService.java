/*
 * Runs download work as a foreground service: onCreate creates a low-importance notification
 * channel, enters the foreground with a placeholder notification and launches DownloadCoroutine on
 * a main-thread coroutine scope with the shared AppContainer. buildNotification turns a
 * ModuleSnapshotHolder, or null, into a silent, ongoing notification with a title, subtitle and
 * progress bar. The work starts in onCreate rather than per start command, and onDestroy cancels
 * the scope, ending any coroutine still running in it.
 */
package com.calroto.modulesmanager.data;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.calroto.modulesmanager.MainActivity;
import com.calroto.modulesmanager.ModulesManagerApplication;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.collection.ArraySet;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.AppContainer;
import unnamed.DownloadCoroutine;
import unnamed.ModuleSnapshotHolder;

public final class DownloadService extends Service {
    public static final int STABILITY;

    /**
     * Lives as long as the service: made in the constructor and cancelled in onDestroy.
     */
    public final CoroutineScope scope;

    static {
        STABILITY = 0;
    }

    public DownloadService() {
        // A SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
        // children; Main.immediate runs work on the main thread without a re-dispatch when already
        // on it.
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(
                supervisorJob.plus(Dispatchers.getMain().getImmediate())
        );
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind; the service is used only through starts.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel is created before startForeground, since the notification is built for the
        // downloads channel; creating a channel that already exists is allowed, so each onCreate
        // may repeat it.
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            NotificationChannel channel = new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("APK download progress");
            channel.setShowBadge(false);
            nm.createNotificationChannel(channel);
        }

        // Get app state from Application
        Application application = getApplication();
        // As in MainActivity, getApplication() is cast to ModulesManagerApplication to read the
        // shared lazy container.
        AppContainer appState = ((ModulesManagerApplication) application).container.getValue();
        
        // Use startForeground to keep the service alive
        this.startForeground(42, this.buildNotification(null));

        // Launched once per service instance, with the app state and the service itself;
        // cancelling the scope in onDestroy stops it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadCoroutine(appState, this, null, 16));
    }

    @Override
    public int onStartCommand(final Intent intent, final int n, final int n2) {
        // With START_NOT_STICKY the system does not recreate the service after killing it; extra
        // starts launch no new coroutine, because the launch happens in onCreate.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling the scope's SupervisorJob before the platform teardown also cancels the
        // download coroutine.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    /**
     * Called with null from onCreate to get the placeholder; otherwise the holder's title, paused
     * flag, asset name and byte counts fill in the text and progress.
     */
    public final Notification buildNotification(ModuleSnapshotHolder downloadProgress) {
        boolean indeterminate = true;
        // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT updates an existing
        // matching PendingIntent and FLAG_IMMUTABLE stops others from changing its intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        
        ArrayList<Notification.Action> actions = new ArrayList<>();
        ArrayList<Notification.Action> wearActions = new ArrayList<>();
        ArrayList<Bundle> wearPages = new ArrayList<>();
        
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList<String> people = new ArrayList<String>();
        notification.icon = android.R.drawable.stat_sys_download;
        
        String name = "Preparing download";
        CharSequence text = name;
        // A null holder or a null title falls back to the placeholder title.
        if (downloadProgress != null) {
			name = downloadProgress.title;
			text = name;
			if (name == null) {
				name = "Preparing download";
				text = name;
			}
        }
        // A title longer than 5120 chars is cut to its first 5120.
        if (name.length() > 5120) {
			text = name.subSequence(0, 5120);
        }
        
        String subtitle = "";
        CharSequence text2 = subtitle;
        // A paused holder shows its asset name after Paused - ; otherwise the asset name is shown
        // as is, and a missing holder or null name gives an empty subtitle.
        if (downloadProgress != null && downloadProgress.paused) {
			subtitle = "Paused - " + downloadProgress.assetName;
			text2 = subtitle;
        }
        else {
			if (downloadProgress != null) {
				subtitle = downloadProgress.assetName;
				text2 = subtitle;
			}
			if (text2 == null) {
				subtitle = "";
				text2 = subtitle;
			}
		}
        
        if (subtitle.length() > 5120) {
			text2 = subtitle.subSequence(0, 5120);
        }
        
        // 0xA sets bits 0x2 and 0x8, which the builder calls below read as ongoing and
        // only-alert-once; bit 0x10 stays clear, so auto-cancel is off.
        notification.flags |= 0xA;
        
        Float fraction = null;
        // Requiring total above zero also avoids dividing by zero; the fraction is clamped to
        // 0..1. Example: 250 of 1000 bytes gives 0.25, so progress 25 of max 100; 1200 of 1000
        // clamps to 100.
        if (downloadProgress != null && downloadProgress.total > 0L) {
            fraction = RangesKt.coerceIn(
                    downloadProgress.downloaded / (float) downloadProgress.total,
                    0.0f, 1.0f
            );
        }
        
        int max = 0;
        int progress = 0;
        // Without a fraction, max and progress stay 0 and the bar is indeterminate.
        if (fraction != null) {
            progress = (int)(fraction * 100.0f);
            max = 100;
            indeterminate = false;
        }
        
        final Bundle extras = new Bundle();
        
        Notification.Builder builder = new Notification.Builder(this, "downloads");
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 0x2) != 0)
                .setOnlyAlertOnce((notification.flags & 0x8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(text)
                .setContentText(text2)
                .setContentInfo(null)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setNumber(0)
                .setProgress(max, progress, indeterminate);
                
        builder.setLargeIcon((Icon) null);
        
        builder.setSubText(null)
                .setUsesChronometer(false)
                .setPriority(Notification.PRIORITY_DEFAULT);
                
        Iterator<Notification.Action> actionIterator = actions.iterator();
        if (actionIterator.hasNext()) {
            actionIterator.next();
            throw new IllegalStateException();
        }
        
        // VISIBILITY_PRIVATE shows only a redacted form on a secure lock screen.
        builder.setShowWhen(true)
                .setLocalOnly(false)
                .setGroup(null)
                .setSortKey(null)
                .setGroupSummary(false)
                .setCategory(null)
                .setColor(Notification.COLOR_DEFAULT)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setPublicVersion(null)
                .setSound(notification.sound, notification.audioAttributes);
                
        if (Build.VERSION.SDK_INT < 28) {
            final ArrayList<String> personUris = new ArrayList<>(wearActions.size());
            Iterator<Notification.Action> iterator2 = wearActions.iterator();
            if (iterator2.hasNext()) {
                iterator2.next();
                throw new IllegalStateException();
            }
            // Merging through an ArraySet drops duplicate entries before people is rebuilt from
            // it.
            ArraySet<String> merged = new ArraySet<>(people.size() + personUris.size());
            merged.addAll(personUris);
            merged.addAll(people);
            people = new ArrayList<>(merged);
        }
        
        if (!people.isEmpty()) {
            for (String next : people) {
                builder.addPerson(next);
            }
        }
        
        Bundle carExtensions = null;
        if (wearPages.size() > 0) {
            carExtensions = new Bundle();
            Bundle bundle = carExtensions.getBundle("android.car.EXTENSIONS");
            if (bundle == null) {
                bundle = new Bundle();
            }
            Bundle bundle2 = new Bundle(bundle);
            Bundle bundle5 = new Bundle();
            if (wearPages.size() > 0) {
                int i = 0;
                Integer.toString(i);
                if (wearPages.get(i) == null) {
                    new Bundle();
                    throw null;
                }
                throw new IllegalStateException();
            }
            bundle.putBundle("invisible_actions", bundle5);
            bundle2.putBundle("invisible_actions", bundle5);
            carExtensions.putBundle("android.car.EXTENSIONS", bundle);
            extras.putBundle("android.car.EXTENSIONS", bundle2);
        }
        builder.setExtras(carExtensions);
        
        builder.setRemoteInputHistory((CharSequence[]) null);
        builder.setBadgeIconType(0);
        builder.setSettingsText(null);
        builder.setShortcutId(null);
        builder.setTimeoutAfter(0L);
        builder.setGroupAlertBehavior(0);
        
        // The channel id literal is non-empty, so this block always runs and replaces the earlier
        // sound, defaults, lights and vibration with silent, off values.
        if (!TextUtils.isEmpty("downloads")) {
            builder.setSound(null)
                    .setDefaults(0)
                    .setLights(0, 0, 0)
                    .setVibrate(null);
        }
        
        if (Build.VERSION.SDK_INT >= 28) {
            Iterator<Notification.Action> iterator3 = wearActions.iterator();
            if (iterator3.hasNext()) {
                iterator3.next();
                throw new IllegalStateException();
            }
        }
        
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }
        
        // Each call returns a new Notification; posting it is up to the caller, as startForeground
        // does in onCreate.
        final Notification build = builder.build();
        return build;
    }

}
