// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the banner's root layout; a swipe away from its edge (up for top, down for bottom) dismisses it.
package com.urbanairship.iam.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class BannerDismissLayout extends FrameLayout {

    public interface Listener {
        void onDismissed(android.view.View view);

        void onDragStateChanged(android.view.View view, int state);
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    private String placement = BannerDisplayContent.PLACEMENT_BOTTOM;
    private Listener listener;
    private float downY;
    private boolean dragging;

    public BannerDismissLayout(Context context) {
        super(context);
    }

    public BannerDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacement(String placement) {
        this.placement = placement == null ? BannerDisplayContent.PLACEMENT_BOTTOM : placement;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only measures how far the finger moved, without dragging the view or counting a fling; the
     * SDK's layout moves the banner with the finger and also dismisses on a fast swipe.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > slop) {
                    dragging = true;
                    if (listener != null) {
                        listener.onDragStateChanged(this, STATE_DRAGGING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = event.getY() - downY;
                boolean away = BannerDisplayContent.PLACEMENT_TOP.equals(placement) ? distance < 0 : distance > 0;
                if (dragging && listener != null) {
                    listener.onDragStateChanged(this, STATE_IDLE);
                    if (away && Math.abs(distance) > getHeight() / 2f) {
                        listener.onDismissed(this);
                    }
                }
                dragging = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
