// Stand-in for XPopup's bubble popup (com.lxj.xpopup.core): the impl layout in a rounded bubble
// whose arrow points at the builder's atView, below it (above when there is no room), moved by the offsets.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BubbleAttachPopupView extends BasePopupView {
    public int bubbleBgColor = Color.WHITE;
    public int bubbleRadius;
    public int arrowRadius;
    public int arrowHeight;
    public int arrowWidth;
    private final Bubble bubble = new Bubble();

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    @Override
    int popupGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    View wrapImpl(View impl) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setBackground(bubble);
        frame.addView(impl);
        return frame;
    }

    @Override
    public BasePopupView show() {
        super.show();
        // The padding leaves room for the arrow above and below the bubble's body.
        if (popupContent != null) popupContent.setPadding(0, arrowHeight, 0, arrowHeight);
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View at = popupInfo.atView;
        if (popupContent == null || at == null) return;
        int[] self = new int[2];
        int[] anchor = new int[2];
        getLocationInWindow(self);
        at.getLocationInWindow(anchor);
        int w = popupContent.getMeasuredWidth();
        int h = popupContent.getMeasuredHeight();
        int anchorX = anchor[0] - self[0] + at.getWidth() / 2;
        int anchorTop = anchor[1] - self[1];
        int x = Math.max(0, Math.min(anchorX - w / 2 + popupInfo.offsetX, getWidth() - w));
        int y = anchorTop + at.getHeight() + popupInfo.offsetY;
        bubble.arrowDown = y + h > getHeight() && anchorTop - popupInfo.offsetY - h >= 0;
        if (bubble.arrowDown) y = anchorTop - popupInfo.offsetY - h;
        bubble.arrowX = anchorX - x;
        popupContent.layout(x, y, x + w, y + h);
        bubble.invalidateSelf();
    }

    private final class Bubble extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path arrow = new Path();
        boolean arrowDown;
        int arrowX;

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setColor(bubbleBgColor);
            paint.setPathEffect(null);
            canvas.drawRoundRect(b.left, b.top + arrowHeight, b.right, b.bottom - arrowHeight,
                    bubbleRadius, bubbleRadius, paint);
            int half = arrowWidth / 2;
            int x = Math.max(b.left + bubbleRadius + half, Math.min(b.left + arrowX, b.right - bubbleRadius - half));
            // The arrow's base reaches into the body, so its rounded corners there stay hidden.
            int tip = arrowDown ? b.bottom : b.top;
            int base = arrowDown ? b.bottom - arrowHeight - arrowRadius : b.top + arrowHeight + arrowRadius;
            arrow.reset();
            arrow.moveTo(x, tip);
            arrow.lineTo(x - half, base);
            arrow.lineTo(x + half, base);
            arrow.close();
            paint.setPathEffect(arrowRadius > 0 ? new CornerPathEffect(arrowRadius) : null);
            canvas.drawPath(arrow, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        @SuppressWarnings("deprecation")
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
