/*
 * Loads decision-tree models from a text file into a shared list, one tree per non-empty line, on
 * the single instance reached through Holder. Loading needs Android O or newer and a switch read
 * from an external configuration object. The first load that finishes sets loaded under lock, and
 * later calls then return true without reading the file again. getSignalLevel separately maps a
 * signal reading to a level from 0 to 5.
 */
package app.decisiontree;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import text.TextBuilder;

/**
 * 管理决策树
 */
public final class DecisionTreeManager {
    public final ArrayList<DecisionTree> trees = new ArrayList<>();
    public final static int[] sampleSizes = {2, 3, 4, 5, 6, 7, 8};

    public final Object lock = new Object();

    public final boolean sliceAvailable;
    public volatile boolean loaded = false;
    public volatile long lastUpdateTime = 0;

    public int[] cachedValues = null;

    public DecisionTreeManager() {
        // Evaluated once, at construction, from the running API level.
        sliceAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 从文件加载模型，每个非空行构建一棵树
     */
    public final boolean loadModel(String filePath) {
        if (!sliceAvailable) {
            TextBuilder.logWarn("DecisionTreeManager", "loadModel failed for isSliceAvailable:" + sliceAvailable);
            return false;
        }
        // 读取开关配置，配置值存在时覆盖默认值
        com.huawei.hms.network.file.core.a_2.a_3 config = com.huawei.hms.network.file.core.a_2.c;
        // With no configuration object the switch is off. Otherwise the object's Boolean is the
        // default, and a non-null string from the lookup replaces it; Boolean.parseBoolean treats
        // anything other than "true", ignoring case, as false.
        boolean enabled;
        if (config == null) {
            enabled = false;
        } else {
            enabled = (Boolean) config.b;
            String value = com.huawei.hms.network.file.core.a_2.b(config.a);
            if (value != null) {
                enabled = Boolean.parseBoolean(value);
            }
        }
        if (!enabled) {
            TextBuilder.logWarn("DecisionTreeManager", "loadModel is not enabled");
            return false;
        }
        long startTime = System.currentTimeMillis();
        TextBuilder.logDebug("DecisionTreeManager", "loadModel filePath " + filePath);
        // The lock and the loaded flag make the file read happen once; concurrent callers wait
        // here and then skip the read.
        synchronized (lock) {
            if (!loaded) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(new File(filePath)), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if ("".equals(line)) {
                            continue;
                        }
                        // A malformed line is logged and skipped so that the remaining trees still
                        // load.
                        try {
                            DecisionTree tree = new DecisionTree();
                            tree.loadTrees(line);
                            trees.add(tree);
                        } catch (Exception e) {
                            TextBuilder.logException("DecisionTreeManager", "buildDecisionTree exception", e);
                        }
                    }
                    loaded = true;
                    TextBuilder.logInfo("DecisionTreeManager", "loadModel success, tree num is:" + trees.size());
                } catch (IOException e) {
                    TextBuilder.logException("DecisionTreeManager", "loadModel IOException", e);
                    return false;
                } catch (Exception e) {
                    TextBuilder.logException("DecisionTreeManager", "loadModel exception", e);
                    return false;
                } finally {
                    TextBuilder.logInfo("DecisionTreeManager",
                            "loadModel timeUsed:" + (System.currentTimeMillis() - startTime));
                }
            }
        }
        return true;
    }

    /**
     * 按阈值将数值映射为0~5的等级
     */
    public static int getSignalLevel(int rssi) {
        // Positive readings map to 0. The bounds are exclusive: -60 gives 4, -80 gives 3, and
        // anything at -110 or below gives 0.
        if (rssi > 0) {
            return 0;
        }
        if (rssi > -60) {
            return 5;
        }
        if (rssi > -75) {
            return 4;
        }
        if (rssi > -90) {
            return 3;
        }
        if (rssi > -100) {
            return 2;
        }
        if (rssi > -110) {
            return 1;
        }
        return 0;
    }

    /**
     * holder
     */
    public static final class Holder {
        /**
         * Created when Holder is first accessed; class initialization runs once, so every caller
         * shares this instance.
         */
        public static final DecisionTreeManager instance = new DecisionTreeManager();
    }

}
