// Stand-in for the arc progress library's ColorArcProgressBar (com.shinelw.colorarcprogressbar), which no
// package registry serves. A small working view: a grey 270-degree arc with a coloured arc filled to
// current / max, the points and their unit in the centre, up to four milestone labels along the arc and
// the tier text below, in the given fonts and letter case. A tap on the tier text calls onClickTireText().
package com.shinelw.colorarcprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Every drawn size scales from the smaller of width and height. Arc fill and milestone angles come
 * from a value divided by maxValues, clamped to 0..1, and are 0 when maxValues is not positive.
 * Null milestones are skipped. The tier text box is recomputed on every draw, touch and
 * getTireTextBounds call, so it follows changes to size, font and letter case. Touches inside that
 * box are consumed, and only ACTION_UP calls the listener.
 */
public class ColorArcProgressBar extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int DEFAULT_SIZE_DP = 260;
    private static final String UNIT_TEXT = "points";

    private final Paint backgroundArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint milestonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tirePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final RectF tireTextBounds = new RectF();

    private int maxValues = 100;
    private int currentValues;
    private final Integer[] milestones = new Integer[4];
    private String tireText;
    private int textCase = 3;
    private OnArcItemClickListener onArcItemClickListener;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundArcPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        progressArcPaint.setStyle(Paint.Style.STROKE);
        progressArcPaint.setStrokeCap(Paint.Cap.ROUND);
        progressArcPaint.setColor(Color.rgb(0xF5, 0x8A, 0x1F));
        dotPaint.setColor(Color.WHITE);
        for (Paint paint : new Paint[]{pointPaint, unitPaint, milestonePaint, tirePaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        }
    }

    public void setMaxValues(int maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(int currentValues) {
        this.currentValues = currentValues;
        invalidate();
    }

    public void setMilestoneFont(Typeface typeface) {
        milestonePaint.setTypeface(typeface);
        invalidate();
    }

    public void setPointFont(Typeface typeface) {
        pointPaint.setTypeface(typeface);
        invalidate();
    }

    public void setUnitFont(Typeface typeface) {
        unitPaint.setTypeface(typeface);
        invalidate();
    }

    public void setTireFont(Typeface typeface) {
        tirePaint.setTypeface(typeface);
        invalidate();
    }

    public void setOnArcItemClickListener(OnArcItemClickListener listener) {
        onArcItemClickListener = listener;
    }

    /** 1 upper case, 2 lower case, 3 as given, 4 each word capitalised. */
    public void setAllTextCases(int textCase) {
        this.textCase = textCase;
        invalidate();
    }

    public void setMilestone1(int value) {
        setMilestone(0, value);
    }

    public void setMilestone2(int value) {
        setMilestone(1, value);
    }

    public void setMilestone3(int value) {
        setMilestone(2, value);
    }

    public void setMilestone4(int value) {
        setMilestone(3, value);
    }

    public void setTireText(String tireText) {
        this.tireText = tireText;
        invalidate();
    }

    /** Where the tier text is drawn (empty when there is none or before layout), in view coordinates. */
    public RectF getTireTextBounds() {
        updateTireTextBounds();
        return new RectF(tireTextBounds);
    }

    private void setMilestone(int index, int value) {
        milestones[index] = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // Square, except where the parent fixes a side; the arc is drawn centred in the smaller side.
        int size = Math.min(width, height);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : size,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = size * 0.06f;
        float radius = size / 2f - stroke;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        backgroundArcPaint.setStrokeWidth(stroke);
        progressArcPaint.setStrokeWidth(stroke);

        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, backgroundArcPaint);
        float progress = fraction(currentValues);
        if (progress > 0) {
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress, false, progressArcPaint);
        }

        pointPaint.setTextSize(size * 0.18f);
        drawCentred(canvas, String.valueOf(currentValues), cx, cy - size * 0.04f, pointPaint);
        unitPaint.setTextSize(size * 0.06f);
        drawCentred(canvas, applyCase(UNIT_TEXT), cx, cy + size * 0.09f, unitPaint);

        milestonePaint.setTextSize(size * 0.05f);
        float labelRadius = radius - stroke - size * 0.05f;
        for (Integer milestone : milestones) {
            if (milestone == null) {
                continue;
            }
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction(milestone));
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawCircle(cx + radius * cos, cy + radius * sin, stroke / 4, dotPaint);
            drawCentred(canvas, String.valueOf(milestone), cx + labelRadius * cos, cy + labelRadius * sin, milestonePaint);
        }

        updateTireTextBounds();
        if (!tireTextBounds.isEmpty()) {
            drawCentred(canvas, applyCase(tireText), tireTextBounds.centerX(), tireTextBounds.centerY(), tirePaint);
        }
    }

    /** The tier text sits centred below the gap between the arc's ends. */
    private void updateTireTextBounds() {
        tireTextBounds.setEmpty();
        if (tireText != null && !tireText.isEmpty()) {
            float size = Math.min(getWidth(), getHeight());
            tirePaint.setTextSize(size * 0.07f);
            float ty = getHeight() / 2f + size * 0.43f;
            float halfWidth = tirePaint.measureText(applyCase(tireText)) / 2;
            float halfHeight = tirePaint.getTextSize() * 0.75f;
            tireTextBounds.set(getWidth() / 2f - halfWidth, ty - halfHeight, getWidth() / 2f + halfWidth, ty + halfHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        updateTireTextBounds();
        if (onArcItemClickListener != null && tireTextBounds.contains(event.getX(), event.getY())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onArcItemClickListener.onClickTireText();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private float fraction(int value) {
        if (maxValues <= 0) {
            return 0;
        }
        return Math.max(0f, Math.min(1f, (float) value / maxValues));
    }

    private static void drawCentred(Canvas canvas, String text, float x, float y, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, paint);
    }

    private String applyCase(String text) {
        switch (textCase) {
            case 1:
                return text.toUpperCase(Locale.getDefault());
            case 2:
                return text.toLowerCase(Locale.getDefault());
            case 4:
                StringBuilder builder = new StringBuilder(text.length());
                boolean startOfWord = true;
                for (char c : text.toCharArray()) {
                    builder.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
                    startOfWord = Character.isWhitespace(c);
                }
                return builder.toString();
            default:
                return text;
        }
    }
}
