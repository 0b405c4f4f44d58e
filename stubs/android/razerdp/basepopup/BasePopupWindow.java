/**
 * Stand-in for BasePopup 2.x (razerdp.basepopup): a base class over a PopupWindow. The content view
 * comes from onCreateContentView() during construction (so subclasses can look views up right after
 * super(context)). showPopupWindow(anchor) shows it below the anchor over a dimmed background that
 * reaches the bottom of the window; a tap on the background or Back dismisses it, and onDismiss() is
 * called on every dismissal. The show animation is played on the content; dismissal is immediate.
 */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {

    private static final int DIM_COLOR = 0x8f000000;

    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mRoot;
    private final PopupWindow mPopupWindow;
    private Animation mShowAnimation;
    private Animation mDismissAnimation;
    private boolean mAlignBackground;
    private int mPopupGravity = Gravity.NO_GRAVITY;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(DIM_COLOR);
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
        contentLp.gravity = Gravity.TOP;
        mRoot.addView(mContentView, contentLp);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
    }

    /** The popup's content, usually {@code createPopupById(R.layout.xxx)}. */
    public abstract View onCreateContentView();

    /** Inflates a layout keeping its root layout params. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        mDismissAnimation = dismissAnimation;
        return this;
    }

    /** With true the dimmed background starts below the anchor (as it always does here). */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
        return this;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
        return this;
    }

    /** Shows the popup below the anchor. */
    public void showPopupWindow(View anchorView) {
        if (anchorView == null || anchorView.getWindowToken() == null) {
            showPopupWindow();
            return;
        }
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int below = anchorView.getRootView().getHeight() - location[1] - anchorView.getHeight();
        mPopupWindow.setHeight(below > 0 ? below : ViewGroup.LayoutParams.MATCH_PARENT);
        // This always drops down from the anchor's bottom-left corner with no offset and ignores
        // setPopupGravity, which BasePopup applies relative to the anchor.
        mPopupWindow.showAsDropDown(anchorView, 0, 0);
        playShowAnimation();
    }

    /** Shows the popup over the whole window, content at the top (or per setPopupGravity). */
    public void showPopupWindow() {
        if (!(mContext instanceof android.app.Activity)) {
            return;
        }
        View decor = ((android.app.Activity) mContext).getWindow().getDecorView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = mPopupGravity == Gravity.NO_GRAVITY ? Gravity.TOP : mPopupGravity;
        mContentView.setLayoutParams(lp);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        playShowAnimation();
    }

    private void playShowAnimation() {
        if (mShowAnimation != null) {
            mShowAnimation.reset();
            mContentView.startAnimation(mShowAnimation);
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        // The animation given to setDismissAnimation is never played here, while BasePopup runs it
        // before the window goes away.
        if (mPopupWindow.isShowing()) {
            mContentView.clearAnimation();
            mPopupWindow.dismiss();
        }
    }

    /** Called after every dismissal. */
    @Override
    public void onDismiss() {
    }
}
