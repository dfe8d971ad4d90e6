// Stands in for the HMS video editor SDK's text engine (sdk.engine.word.WordEngine), which is not
// served: lays text out with android.graphics.Paint, line by line, and draws its glyphs into a bitmap.
package com.huawei.hms.videoeditor.sdk.engine.word;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.huawei.hms.videoeditor.sdk.bean.HVERect;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;

import java.util.ArrayList;
import java.util.List;

public class WordEngine {
    /** The style in use; callers read it under this engine's monitor. */
    public HVEWordStyle b = new HVEWordStyle();
    /** 0 and 1: wrap inside the box set by d; 2: the box fits the text. */
    private int mode = 2;
    private int boxWidth;
    private int boxHeight;
    private String text = "";
    private int[] codes = new int[0];
    private HVERect[] rects = new HVERect[0];
    private float width;
    private float height;

    /** Starts the engine with no text. */
    public synchronized void q() {
        e("");
    }

    /** Frees the layout. */
    public synchronized void r() {
        text = "";
        codes = new int[0];
        rects = new HVERect[0];
    }

    public synchronized void c(int layoutMode) {
        mode = layoutMode;
        layout();
    }

    /** The box to wrap in (modes 0 and 1). */
    public synchronized void d(int boxWidth, int boxHeight) {
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        layout();
    }

    public synchronized void i(HVEWordStyle style) {
        HVEWordStyle copy = new HVEWordStyle();
        copy.a(style);
        b = copy;
        layout();
    }

    public synchronized void e(String value) {
        text = value == null ? "" : value;
        layout();
    }

    /** The laid-out code points in layout order (line breaks left out). */
    public synchronized int[] k() {
        return codes.clone();
    }

    /** Layout width and height. */
    public synchronized int p() {
        return (int) Math.ceil(width);
    }

    public synchronized int l() {
        return (int) Math.ceil(height);
    }

    /** One rectangle per code of k(), in layout space. */
    public synchronized HVERect[] glyphRects() {
        HVERect[] copy = new HVERect[rects.length];
        for (int i = 0; i < rects.length; i++) {
            copy[i] = new HVERect(rects[i].a, rects[i].b, rects[i].c, rects[i].d);
        }
        return copy;
    }

    /** The laid-out glyphs drawn at their rectangles: filled in the font colour, stroked in the stroke colour. */
    public synchronized Bitmap drawGlyphs() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, p()), Math.max(1, l()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = paint(b);
        for (int i = 0; i < codes.length; i++) {
            String glyph = new String(Character.toChars(codes[i]));
            float baseline = rects[i].b - paint.ascent();
            if (b.n != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(b.n);
                canvas.drawText(glyph, rects[i].a, baseline, paint);
            }
            if (b.p != 0 && b.q > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(b.q);
                paint.setColor(b.p);
                canvas.drawText(glyph, rects[i].a, baseline, paint);
            }
        }
        return bitmap;
    }

    /** Loads the style's font; the stand-in has only the default one. */
    public static void a(HVEWordStyle style) {
    }

    /** The part of value (from its start) whose glyphs fit in a boxWidth by boxHeight box. */
    public static String b(String value, HVEWordStyle style, int boxWidth, int boxHeight, int layoutMode) {
        if (value == null) {
            return "";
        }
        int end = place(value, style, boxWidth, boxHeight, new ArrayList<>(), new ArrayList<>());
        return value.substring(0, end);
    }

    private void layout() {
        List<Integer> laidOut = new ArrayList<>();
        List<HVERect> placed = new ArrayList<>();
        boolean wrap = mode != 2;
        place(text, b, wrap ? boxWidth : Integer.MAX_VALUE, wrap ? boxHeight : Integer.MAX_VALUE, laidOut, placed);
        codes = new int[laidOut.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = laidOut.get(i);
        }
        rects = placed.toArray(new HVERect[0]);
        if (wrap) {
            width = boxWidth;
            height = boxHeight;
        } else {
            width = 0F;
            height = 0F;
            for (HVERect rect : rects) {
                width = Math.max(width, rect.c);
                height = Math.max(height, rect.d);
            }
        }
    }

    /** Places the glyphs line by line; returns the length of value that fits. */
    private static int place(String value, HVEWordStyle style, int boxWidth, int boxHeight,
            List<Integer> laidOut, List<HVERect> placed) {
        Paint paint = paint(style);
        float lineHeight = style.z;
        float x = 0F;
        float top = 0F;
        int index = 0;
        while (index < value.length()) {
            int code = value.codePointAt(index);
            int next = index + Character.charCount(code);
            if (code == '\n') {
                x = 0F;
                top += lineHeight;
                index = next;
                continue;
            }
            float advance = paint.measureText(value, index, next);
            if (x > 0F && x + advance > boxWidth) {
                x = 0F;
                top += lineHeight;
            }
            if (top + lineHeight > boxHeight || advance > boxWidth) {
                return index;
            }
            laidOut.add(code);
            placed.add(new HVERect(x, top, x + advance, top + lineHeight));
            x += advance;
            index = next;
        }
        return index;
    }

    private static Paint paint(HVEWordStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(style.z);
        return paint;
    }
}
