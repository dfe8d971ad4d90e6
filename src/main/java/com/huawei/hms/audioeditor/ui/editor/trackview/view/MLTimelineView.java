/*
 * Draws the time ruler of the editor timeline: labels and tick marks spaced width pixels apart,
 * where one of nine zoom levels sets how much time each gap stands for. updateLabels rebuilds the
 * label list from duration and level, and getTotalWidth turns that list into a pixel width for
 * onMeasure. onDraw walks the list, starting from the half-screen left padding. applyOffset scales
 * the gap width for pinch zoom; when the width leaves the range of half to double the default, it
 * steps the level, resets the width and posts both to the view model. onDraw also re-seeks the
 * view model's position whenever the level has changed since the last draw.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

import e.ConnectionUtils;
import app.log.LogUtil;
import text.TextBuilder;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MLTimelineView extends View {

    public static final int INITIAL_LEVEL = 0;

    /**
     * Zoom level, 1 finest to 9 coarsest. lastLevel starts at 0, so the first onDraw always takes
     * the re-seek branch, and viewModel must be set by then.
     */
    public int level = 5;

    public int lastLevel;

    public final Paint paint = new Paint();

    public long duration = 0;

    /**
     * Time strings plus "*" entries; a "*" takes up a gap and a tick but draws no text.
     */
    public final ArrayList labels = new ArrayList<String>();

    public float minWidth = 0;

    public float maxWidth = 0;

    /**
     * Pixel gap between consecutive labels, held between minWidth and maxWidth by applyOffset.
     */
    public double width = 0;

    public BraveVelViewModel viewModel;

    public Activity activity;

    public int screenWidth;

    public int labelCount = 0;

    /**
     * applyOffset does nothing unless this is true.
     */
    public boolean dynamicWidth = false;

    /**
     * Time span multiplied by the number of gaps per second for the level, so that getTotalWidth =
     * baseWidth × width / 1000.
     */
    public double baseWidth = 0;

    public final float defaultWidth = ConnectionUtils.dpToPx(70);

    public final StringBuilder timeBuilder = new StringBuilder();

    public MLTimelineView(Context context) {
        super(context);
        initView(context, null);
    }

    public MLTimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MLTimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @SuppressLint("SimpleDateFormat")
    public final void initView(Context context, AttributeSet attrs) {

        // The context must be an Activity, since it is cast and used to read the screen width.
        activity = (Activity) context;
        screenWidth = ConnectionUtils.getScreenWidth(activity);
        minWidth = 0.5f * defaultWidth;
        maxWidth = 2.0f * defaultWidth;
        width = defaultWidth;
        // A left padding of half the screen places time 0 at the screen centre when the view is
        // not scrolled.
        setPadding(screenWidth / 2, 0, 20, 0);

        // Text colour comes from the textColor attribute, or white when it is absent; the typed
        // array is recycled after use.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MLTimelineView);

        paint.setStrokeWidth(3);
        paint.setColor(typedArray.getColor(R.styleable.MLTimelineView_textColor,
                ContextCompat.getColor(context, R.color.white)));
        paint.setTextSize(ConnectionUtils.dpToPx(9));
        typedArray.recycle();
    }

    /**
     * offset is a scale factor applied to width. Example, taking defaultWidth as 70 px: at level
     * 5, width 70 and offset 2.1 give 147, which is past maxWidth 140, so level drops to 4 and
     * width returns to 70. The ConnectionUtils.isGreaterThan checks stop level 1 from zooming in
     * and level 9 from zooming out.
     */
    public final void applyOffset(double offset) {
        LogUtil.info("updateOffset:  " + offset);
        if (level == 1 && ConnectionUtils.isGreaterThan(offset, 1)) {
            return;
        }
        if (level == 9 && ConnectionUtils.isGreaterThan(1, offset)) {
            return;
        }
        if (!dynamicWidth) {
            return;
        }
        width = ConnectionUtils.multiplyDouble(width, offset);
        LogUtil.info(TextBuilder.create("updateOffset width:  ").append(width).toString());
        boolean isUpdate = false;
        if (width >= maxWidth) {
            isUpdate = true;
            level = level - 1;
            width = defaultWidth;
        } else if (width <= minWidth) {
            isUpdate = true;
            level = level + 1;
            width = defaultWidth;
        }
        // The level is posted to trackIndex only when it changed; the width is posted on every
        // call that gets past the checks.
        if (isUpdate) {
            viewModel.trackIndex.postValue(level);
        }
        viewModel.volume.postValue(width);

    }

    public final void updateLabels() {
        // A zero or negative duration clears the labels, resets labelCount and returns.
        if (duration <= 0) {
            labels.clear();
            labelCount = 0;
            return;
        }
        Calendar requestTime = Calendar.getInstance();
        int labelNum = 0;
        // Levels 1–4 put a label every second, with 4, 3, 1 or 0 "*" entries between labels;
        // levels 5–9 put one every 2, 3, 5, 10 or 20 s. Example: level 5 with duration 4500 gives
        // 3 labels (0, 2 s, 4 s) and baseWidth 2250. Any other level leaves labels and baseWidth
        // as they were.
        switch (level) {
            case 1:
                labelNum = (int) (duration / 1000 + 1);
                baseWidth = ConnectionUtils.multiplyFloat(duration, 5f);
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 1000));
                    for (int j = 1; j < 5; j++) {
                        labels.add("*");
                    }
                }
                break;
            case 2:
                labelNum = (int) (duration / 1000 + 1);
                baseWidth = ConnectionUtils.multiplyFloat(duration, 4f);
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 1000));
                    for (int j = 1; j < 4; j++) {
                        labels.add("*");
                    }
                }
                break;
            case 3:
                labelNum = (int) (duration / 1000 + 1);
                baseWidth = ConnectionUtils.multiplyFloat(duration, 2f);
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 1000));
                    labels.add("*");
                }
                break;
            case 4:
                labelNum = (int) (duration / 1000 + 1);
                baseWidth = duration;
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 1000));
                }
                break;
            case 5:
                labelNum = (int) (duration / 2000 + 1);
                baseWidth = ConnectionUtils.divideFloat(duration, 2);
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 2000));
                }
                break;
            case 6:
                labelNum = (int) (duration / 3000 + 1);
                baseWidth = ConnectionUtils.divideFloat(duration, 3);
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 3000));
                }
                break;
            case 7:
                labelNum = (int) (duration / 5000 + 1);
                baseWidth = ConnectionUtils.divideFloat(duration, 5);
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 5000));
                }
                break;
            case 8:
                labelNum = (int) (duration / 10000 + 1);
                baseWidth = ConnectionUtils.divideFloat(duration, 10);
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 10000));
                }
                break;
            case 9:
                labelNum = (int) (duration / 20000 + 1);
                baseWidth = ConnectionUtils.divideFloat(duration, 20);
                labels.clear();
                for (long i = 0; i < labelNum; i++) {
                    labels.add(formatTime(i * 20000));
                }
                break;
            default:
                break;
        }
        // labelCount bounds the loop in onDraw.
        labelCount = labels.size();

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the ruler plus one screen width: room for the half-screen left padding, plus
        // half a screen after the last label.
        setMeasuredDimension((int) (getTotalWidth() + screenWidth), getMeasuredHeight());
    }

    @Override
    public final void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        float offset = getPaddingLeft();
        int cy = ConnectionUtils.dpToPx(8);
        // Each entry draws a line from cy - 8 to cy + 16. Real labels also draw their text centred
        // on that line, and offset then advances by width, because the ± textWidth terms cancel.
        for (int i = 0; i < labelCount; i++) {
            String label = (String) labels.get(i);
            Rect rect = new Rect();
            String str = "*";
            paint.getTextBounds(label, 0, label.length(), rect);
            float textHeight = rect.height();
            float textWidth = (float) ConnectionUtils.divideDouble((double) rect.width(), 2);
            if (canvas != null) {
                if (str.equals(label)) {
                    canvas.drawLine(offset - textWidth + textWidth, cy - 8,
                            offset - textWidth + textWidth, cy + 16, paint);
                } else {
                    canvas.drawLine(offset - textWidth + textWidth, cy - 8,
                            offset - textWidth + textWidth, cy + 16, paint);
                    paint.setTypeface(Typeface.create("Huawei-Sans", Typeface.NORMAL));
                    canvas.drawText(label, offset - textWidth, cy + textHeight + 24, paint);
                }
                // Minor ticks split each gap into 10 parts at level 1, 5 at level 2 and 2 at every
                // other level.
                if (level == 1) {
                    drawTicks(offset - textWidth + textWidth, cy, 10, canvas);
                } else if (level == 2) {
                    drawTicks(offset - textWidth + textWidth, cy, 5, canvas);
                } else {
                    drawTicks(offset - textWidth + textWidth, cy, 2, canvas);
                }
                offset = (float) (offset - textWidth + width + textWidth);
            }
        }

        // After a level change, the current position is pushed back to braveVel.g, editStartTime,
        // position and timelineController.
        if (lastLevel != level) {
            LiveData time = viewModel.position;
            if (time != null && time.getValue() != null) {
                long timeee = (long) time.getValue();
                viewModel.braveVel.g(timeee);
                viewModel.editStartTime = timeee;
                viewModel.position.postValue(timeee);
                viewModel.timelineController.moveFrameGoPosInScroll(timeee);
            }

        }
        lastLevel = level;
    }

    /**
     * Draws count - 1 short ticks (cy - 8 to cy + 8), evenly spaced inside one gap after start;
     * e.g. count 2 draws a single tick at width / 2.
     */
    public final void drawTicks(float start, float y, int count, @NonNull Canvas canvas) {
        float startX = start;
        float tempWidth = (float) ConnectionUtils.divideDouble(width, count);
        for (int i = 0; i < count - 1; i++) {
            startX += tempWidth;
            canvas.drawLine(startX, y - 8,
                    startX, y + 8, paint);
        }
    }

    /**
     * Example: baseWidth 2250 and width 70 give 157.5 px.
     */
    public final double getTotalWidth() {
        return ConnectionUtils.multiplyDouble(baseWidth, ConnectionUtils.divideDouble(width, 1000));
    }

    /**
     * Formats a time as mm:ss, or as hh:mm:ss from one hour up, padding parts under 10 with ZERO
     * and dropping milliseconds; e.g. 3,725,000 ms gives hour 1, minute 2, second 5. Non-positive
     * input returns two ZERO pairs. The shared timeBuilder is cleared on each call, so calls must
     * not overlap.
     */
    public final String formatTime(long milliSeconds) {
        final String ZERO = AppUtils.formatInt(0);
        if (milliSeconds <= 0) {
            return ZERO + ZERO + ":" + ZERO + ZERO;
        }
        StringBuilder formatTime = timeBuilder;
        formatTime.delete(0, formatTime.length());

        long ms = milliSeconds;
        long hour = ms / (60 * 60 * 1000);
        if (hour > 0) {
            formatTime.append((hour < 10) ? ZERO : "").append(AppUtils.formatFloat(hour)).append(":");
            ms = ms % (60 * 60 * 1000);
        }

        long minute = ms / (60 * 1000);
        formatTime.append((minute < 10) ? ZERO : "").append(AppUtils.formatFloat(minute)).append(":");

        long second = (ms % (60 * 1000)) / (1000);
        formatTime.append((second < 10) ? ZERO : "").append(AppUtils.formatFloat(second));

        return formatTime.toString();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
