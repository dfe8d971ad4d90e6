package com.welsalia.common.util;

import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import text.effect.WordStyleLayers;

/**
 * Text material readers: a flower (fancy text) material's layers and a bubble material's text box,
 * from the config.json in the material's folder.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * The flower's layers, built from its style colours (fontColor, strokeColor, strokeWidth,
     * shadowColor, shadowDistance, shadowAngle, shadowBlur); no layers when it can't be read.
     */
    public static WordStyleLayers a(String path) {
        JSONObject config = read(path);
        if (config == null) {
            return new WordStyleLayers();
        }
        HVEWordStyle style = new HVEWordStyle();
        style.n = (int) config.optLong("fontColor");
        style.p = (int) config.optLong("strokeColor");
        style.q = config.optInt("strokeWidth");
        style.r = (int) config.optLong("shadowColor");
        style.s = (float) config.optDouble("shadowDistance", 0);
        style.t = (float) config.optDouble("shadowAngle", 0);
        style.u = (float) config.optDouble("shadowBlur", 0);
        return WordStyleLayers.buildFromStyle(style);
    }

    /** The bubble's text box as {layout mode, width, height}; the self-sizing box {2, 0, 0} when it can't be read. */
    public static int[] c(String path) {
        JSONObject config = read(path);
        if (config == null) {
            return new int[]{2, 0, 0};
        }
        return new int[]{config.optInt("layoutMode", 0), config.optInt("textBoxWidth"), config.optInt("textBoxHeight")};
    }

    private static JSONObject read(String path) {
        File file = new File(path, "config.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
