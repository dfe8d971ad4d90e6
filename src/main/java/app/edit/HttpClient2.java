/*
 * Gives one final value field several unrelated roles, each method casting it to the type it
 * needs. Reporting uses a Map of instances: registerReporter fills it and send walks the named
 * instance's servers in order. Component files sit under getComponentDir, so writeComponentFile
 * and readComponentKey need the directory String built by mode 3. The animation methods read a
 * Keyframe list and the BufferLoader methods an array of child loaders; a method called on the
 * wrong kind of value throws ClassCastException.
 */
package app.edit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import appcontext.AppContext;
import media.BufferLoader;
import security.RandomStrings;
import util.FileHelper;

/**
 * Shared holder whose wrapped value decides its role: a map of report instances,
 * the app files directory, a keyframe list or an array of loaders.
 */
public final class HttpClient2 implements AnimatableValue, BufferLoader {
    /**
     * Filled lazily by getInstance with a mode 0, map-backed instance.
     */
    public static HttpClient2 instance;
    public final Object value;

    public HttpClient2(int mode) {
        // mode 3 wraps the files directory path, every other mode a map of report instances
        if (mode != 3) {
            value = new ConcurrentHashMap<>();
            return;
        }
        // Read once through AppContext, so its context must be ready when mode 3 is built.
        value = AppContext.getContext().getFilesDir().getPath();
    }

    public static HttpClient2 getInstance() {
        if (instance == null) {
            synchronized (HttpClient2.class) {
                // The second null test, under the lock, stops two threads that both passed the
                // first from each creating an instance.
                if (instance == null) {
                    instance = new HttpClient2(0);
                }
            }
        }
        return instance;
    }

    /**
     * Creation failures are swallowed: if the file neither exists nor can be made, nothing is
     * written. Example: component "ha" writes "<files>/hms/ha/hianalytics_ha".
     */
    public final void writeComponentFile(String component, String content) {
        File dir = new File(getComponentDir(component));
        File file = new File(getComponentDir(component), "hianalytics_".concat(component));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        boolean ready;
        if (file.exists()) {
            ready = true;
        } else {
            ready = false;
            try {
                ready = file.createNewFile();
            } catch (IOException e) {
                // the file stays unavailable
            }
        }
        if (ready) {
            FileHelper.writeString(file, content);
        }
    }

    /**
     * Reusing a name replaces the earlier instance with new server objects, so earlier failure
     * counts are dropped; send tries servers in urls order.
     */
    public final synchronized void registerReporter(String name, String[] urls) {
        Logger2.debug();
        ReportInstance reportInstance = new ReportInstance(name);
        for (String url : urls) {
            reportInstance.servers.add(new ReportServer(url));
        }
        ((Map) value).put(name, reportInstance);
    }

    /**
     * Only a -104 result moves on, adding one to that server's failureCount; any other code
     * returns at once. Example: counts 5, 2, 0 → first skipped, second gets -104 and rises to 3,
     * third's result returned.
     */
    public final ReportResult send(String name, HashMap headers, byte[] data) {
        ReportInstance reportInstance = (ReportInstance) ((Map) value).get(name);
        if (reportInstance == null) {
            Logger2.debug();
            return new ReportResult(-100, "");
        }
        LinkedList servers = reportInstance.servers;
        int size = servers.size();
        for (int i = 0; i < size; i++) {
            ReportServer server = (ReportServer) servers.get(i);
            // a server is skipped after five failed attempts
            if (server.failureCount < 5) {
                ReportResult result = ReportSender.post(server.url, headers, data);
                StringBuilder builder = com.google.common.primitives.a_2.v("response code : ");
                int code = result.code;
                builder.append(code);
                Logger2.debug();
                if (-104 != code) {
                    return result;
                }
                server.failureCount++;
            } else {
                com.google.common.primitives.a_2.v("ReportInstance ").append(reportInstance.name);
                Logger2.debug();
            }
        }
        com.google.common.primitives.a_2.v("ReportInstance ").append(reportInstance.name);
        Logger2.debug();
        return new ReportResult(-107, "");
    }

    /**
     * Returns the whole file decoded as UTF-8, or "" for an empty file or a read error; an
     * existing empty file never gets a key. Only when the file cannot be created is a key from
     * RandomStrings.generate(128) written and returned.
     */
    public final String readComponentKey(String component) {
        // Unlike writeComponentFile this never creates the directory; if it is missing
        // createNewFile throws and control reaches the key branch.
        String dir = getComponentDir(component);
        String fileName = "hianalytics_".concat(component);
        File file = new File(dir, fileName);
        boolean ready;
        if (file.exists()) {
            ready = true;
        } else {
            ready = false;
            try {
                ready = file.createNewFile();
            } catch (IOException e) {
                // the file stays unavailable
            }
        }
        if (ready) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
                byte[] data = new byte[1024];
                byte[] chunk = new byte[1024];
                int total = 0;
                while (true) {
                    int read = stream.read(chunk);
                    if (read == -1) {
                        break;
                    }
                    if (read <= 0) {
                        continue;
                    }
                    if (data.length - total >= read) {
                        System.arraycopy(chunk, 0, data, total, read);
                    } else {
                        // Shift binds looser than +, so the size is (data.length + read) * 2;
                        // example: 1024 filled plus a 1024 read gives 4096.
                        byte[] grown = new byte[data.length + read << 1];
                        System.arraycopy(data, 0, grown, 0, total);
                        System.arraycopy(chunk, 0, grown, total, read);
                        data = grown;
                    }
                    total += read;
                }
                if (total == 0) {
                    return "";
                }
                byte[] content;
                if (total <= 0) {
                    content = new byte[0];
                } else {
                    // Copying just the filled prefix keeps spare capacity out of the decoded
                    // string.
                    content = new byte[total];
                    System.arraycopy(data, 0, content, 0, total);
                }
                return new String(content, "UTF-8");
            } catch (IOException e) {
                return "";
            } finally {
                // Runs on every return from the try, including the IOException path.
                FileHelper.closeQuietly(stream);
            }
        }
        String key = RandomStrings.generate(128);
        FileHelper.writeString(file, key);
        return key;
    }

    /**
     * Stores any value unchecked; only this constructor can supply the keyframe list or loader
     * array.
     */
    public HttpClient2(Object value) {
        this.value = value;
    }

    /**
     * Returns whether the top directory was removed. A missing path, a non-directory, or an empty
     * or unlistable directory returns false and stays; a child that fails to delete leaves the
     * directory non-empty, so the final delete() returns false.
     */
    public static boolean deleteDirectory(File file) {
        boolean exists = file.exists();
        if (exists && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File child : files) {
                    if (child.isFile()) {
                        if (!child.delete()) {
                            child.getName();
                        }
                    } else if (child.isDirectory()) {
                        if (!deleteDirectory(child)) {
                            // A subdirectory that returned false may just be empty, so a plain
                            // delete() is tried on it.
                            child.delete();
                        }
                    }
                }
                return file.delete();
            }
        }
        return false;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        Object keyframes = this.value;
        // Chosen by the first keyframe alone; an empty list throws from get(0).
        if (((Keyframe) ((List) keyframes).get(0)).isStatic()) {
            return new PointKeyframeAnimation((List) keyframes);
        }
        return new PathKeyframeAnimation((List) keyframes);
    }

    @Override
    public final long getBufferedPosition() {
        BufferLoader[] loaders = (BufferLoader[]) this.value;
        // MAX_VALUE marks 'nothing seen'; children at MIN_VALUE are skipped. Example: 100,
        // MIN_VALUE, 40 → 40; no loaders or all MIN_VALUE → MIN_VALUE.
        long position = Long.MAX_VALUE;
        for (BufferLoader loader : loaders) {
            long bufferedPosition = loader.getBufferedPosition();
            if (bufferedPosition != Long.MIN_VALUE) {
                position = Math.min(position, bufferedPosition);
            }
        }
        return position == Long.MAX_VALUE ? Long.MIN_VALUE : position;
    }

    @Override
    public final boolean isLoading() {
        BufferLoader[] loaders = (BufferLoader[]) this.value;
        for (BufferLoader loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each round advances the loaders furthest behind plus any next loading no later than position.
     * Rounds repeat while one of them reports progress, and stop once every loader reports
     * MIN_VALUE.
     */
    @Override
    public final boolean continueLoading(long position) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            // Example with position 50 and children at 30, 30, 45, 80, MIN_VALUE: nextPosition is
            // 30, so both 30s and the 45 advance, the others do not.
            long nextPosition = getNextLoadPosition();
            if (nextPosition == Long.MIN_VALUE) {
                return madeProgress;
            }
            BufferLoader[] loaders = (BufferLoader[]) this.value;
            madeProgressThisIteration = false;
            for (BufferLoader loader : loaders) {
                long loaderPosition = loader.getNextLoadPosition();
                if (loaderPosition == nextPosition || (loaderPosition != Long.MIN_VALUE && loaderPosition <= position)) {
                    // |= does not short-circuit, so every eligible child is advanced even after
                    // one returns true.
                    madeProgressThisIteration |= loader.continueLoading(position);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public final long getNextLoadPosition() {
        BufferLoader[] loaders = (BufferLoader[]) this.value;
        // Same marker rule as getBufferedPosition; continueLoading uses it to find the children
        // furthest behind.
        long position = Long.MAX_VALUE;
        for (BufferLoader loader : loaders) {
            long nextPosition = loader.getNextLoadPosition();
            if (nextPosition != Long.MIN_VALUE) {
                position = Math.min(position, nextPosition);
            }
        }
        return position == Long.MAX_VALUE ? Long.MIN_VALUE : position;
    }

    @Override
    public final void reevaluateBuffer(long position) {
        BufferLoader[] loaders = (BufferLoader[]) this.value;
        for (BufferLoader loader : loaders) {
            loader.reevaluateBuffer(position);
        }
    }

    @Override
    public final List getKeyframes() {
        // Returns the wrapped list itself, not a copy.
        return (List) value;
    }

    @Override
    public final boolean isStatic() {
        Object keyframes = this.value;
        // An empty list fails the size test first, so get(0) is never reached.
        return ((List) keyframes).size() == 1 && ((Keyframe) ((List) keyframes).get(0)).isStatic();
    }

    public final String getComponentDir(String component) {
        // Concatenation follows replace, so only the literal changes. Example: value "/files",
        // component "ha" → "/files/hms/ha/".
        return (String) value + "/hms/component/".replace("component", component);
    }
}
