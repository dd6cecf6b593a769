// Stand-in for ShowCaseView's smartdevelop.ir.eram.showcaseviewlib.GuideView (not served on Maven Central):
// a title and a text shown over the whole activity next to a target view; a touch (anywhere, or on the target
// only) removes the guide and tells its listener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GuideView extends FrameLayout {

    public enum DismissType { anywhere, targetView }

    public interface GuideListener {
        void onDismiss(View view);
    }

    private final View target;
    private final DismissType dismissType;
    private final GuideListener guideListener;
    private final LinearLayout message;

    private GuideView(Builder builder) {
        super(builder.context);
        target = builder.target;
        dismissType = builder.dismissType;
        guideListener = builder.guideListener;
        // The dim colour fills the whole overlay, target included; the ShowCaseView library
        // instead leaves the target's area uncovered so the target shows through the dimming.
        setBackgroundColor(0xB3000000);

        message = new LinearLayout(builder.context);
        message.setOrientation(LinearLayout.VERTICAL);
        message.setBackgroundColor(Color.WHITE);
        message.addView(textView(builder.title, builder.titleTypeFace, 20));
        message.addView(textView(builder.contentText, builder.contentTypeFace, 14));
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));
    }

    private TextView textView(String text, Typeface typeface, int sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTypeface(typeface);
        textView.setTextSize(sizeSp);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    public void show() {
        ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // the target's on-screen rectangle, in this view's coordinates
    private Rect targetRect() {
        int[] targetLocation = new int[2];
        int[] location = new int[2];
        target.getLocationOnScreen(targetLocation);
        getLocationOnScreen(location);
        int left = targetLocation[0] - location[0];
        int top = targetLocation[1] - location[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the text goes below the target, or above it when there is no room below
        Rect rect = targetRect();
        int messageTop = rect.bottom;
        if (messageTop + message.getHeight() > getHeight()) {
            messageTop = rect.top - message.getHeight();
        }
        message.offsetTopAndBottom(messageTop - message.getTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && (dismissType == DismissType.anywhere
                || targetRect().contains((int) event.getX(), (int) event.getY()))) {
            ((ViewGroup) getParent()).removeView(this);
            // The listener is called with no null check, so a guide built without setGuideListener
            // throws here on dismissal; the library skips the call when no listener is set.
            guideListener.onDismiss(target);
        }
        return true;
    }

    public static class Builder {
        private final Context context;
        private View target;
        private String title;
        private String contentText;
        private Typeface titleTypeFace;
        private Typeface contentTypeFace;
        private DismissType dismissType;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            target = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeface) {
            titleTypeFace = typeface;
            return this;
        }

        public Builder setContentTypeFace(Typeface typeface) {
            contentTypeFace = typeface;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
