// Stand-in for Google Play's asset delivery, which no registry serves, nor the Play Store that
// delivers packs. A pack is a folder in the store folder on this machine: the system property
// assetpacks.store, by default assetpack_store in the app's files dir. fetch copies it in chunks
// into the app's own pack folder and reports each state to the listeners on the main thread.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This stub's manager cannot cancel or remove a pack, unlike the SDK's, which has cancel and
 * removePack.
 */
public class AssetPackManager {

    static final String TAG = "AssetPackStore";
    static final int CHUNK_BYTES = 8192;
    static final int NO_ERROR = 0;
    static final int PACK_UNAVAILABLE = -2;
    static final int NETWORK_ERROR = -6;

    private final File store;
    private final File packs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, AssetPackState> states = new HashMap<>();

    AssetPackManager(Context context) {
        store = new File(System.getProperty("assetpacks.store", new File(context.getFilesDir(), "assetpack_store").getPath()));
        packs = new File(context.getFilesDir(), "assetpacks");
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    /** The installed pack's location, or null when it is not installed. */
    public AssetPackLocation getPackLocation(String packName) {
        File assets = assetsFolder(packName);
        return assets.isDirectory() ? new AssetPackLocation(assets.getPath()) : null;
    }

    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        Map<String, AssetPackState> answer = new HashMap<>();
        for (String name : packNames) {
            answer.put(name, currentState(name));
        }
        return Tasks.forResult(new AssetPackStates(answer));
    }

    /**
     * Returns nothing in this stub, while the SDK's fetch returns a Task<AssetPackStates>; here
     * each pack downloads on its own new thread.
     */
    public void fetch(List<String> packNames) {
        for (final String name : packNames) {
            new Thread(() -> download(name), "fetch " + name).start();
        }
    }

    private synchronized AssetPackState currentState(String name) {
        AssetPackState state = states.get(name);
        if (state != null) {
            return state;
        }
        return getPackLocation(name) != null
                ? new AssetPackState(name, AssetPackStatus.COMPLETED, NO_ERROR, 0, 0, 100)
                : new AssetPackState(name, AssetPackStatus.NOT_INSTALLED, NO_ERROR, 0, 0, 0);
    }

    private File assetsFolder(String packName) {
        return new File(new File(packs, packName), "assets");
    }

    private void download(String name) {
        File source = new File(store, name);
        report(new AssetPackState(name, AssetPackStatus.PENDING, NO_ERROR, 0, 0, 0));
        if (!source.isDirectory()) {
            Log.d(TAG, "fetch " + name + ": not in the store " + store);
            report(new AssetPackState(name, AssetPackStatus.FAILED, PACK_UNAVAILABLE, 0, 0, 0));
            return;
        }
        List<File> files = new ArrayList<>();
        listFiles(source, files);
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        File partial = new File(packs, name + ".part");
        long done = 0;
        try {
            delete(partial);
            byte[] buffer = new byte[CHUNK_BYTES];
            for (File file : files) {
                File target = new File(partial, source.toURI().relativize(file.toURI()).getPath());
                target.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        report(new AssetPackState(name, AssetPackStatus.DOWNLOADING, NO_ERROR, done, total, 0));
                    }
                }
            }
            // Here transferProgressPercentage stays 0 during TRANSFERRING, while in the SDK it
            // gives the share of the pack already transferred.
            report(new AssetPackState(name, AssetPackStatus.TRANSFERRING, NO_ERROR, total, total, 0));
            File assets = assetsFolder(name);
            delete(assets.getParentFile());
            assets.getParentFile().mkdirs();
            if (!partial.renameTo(assets)) {
                throw new IOException("cannot move " + partial + " to " + assets);
            }
            report(new AssetPackState(name, AssetPackStatus.COMPLETED, NO_ERROR, total, total, 100));
        } catch (IOException e) {
            Log.d(TAG, "fetch " + name + " failed: " + e);
            report(new AssetPackState(name, AssetPackStatus.FAILED, NETWORK_ERROR, done, total, 0));
        }
    }

    private void report(final AssetPackState state) {
        synchronized (this) {
            states.put(state.name(), state);
        }
        mainHandler.post(() -> {
            for (AssetPackStateUpdateListener listener : listeners) {
                listener.onStateUpdate(state);
            }
        });
    }

    private static void listFiles(File folder, List<File> files) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                listFiles(child, files);
            } else {
                files.add(child);
            }
        }
    }

    private static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
