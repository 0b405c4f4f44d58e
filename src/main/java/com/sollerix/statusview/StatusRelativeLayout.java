/*
 * Switches the layout between its own children and lazily built state views. Each show method
 * builds its view once, adds it hidden through addStateView, then calls show, which makes exactly
 * that state view visible, hides the other ones, and parks the content children's visibilities
 * until showContent restores them. Click listeners live in a sparse array keyed by view id. They
 * are bound to every state view both when it is created and whenever a listener is added, so it
 * makes no difference whether a listener is registered before or after a state is shown.
 */
package com.sollerix.statusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RelativeLayout that shows either its own children (the content) or one of the state views:
 * loading, empty, error, no network (or an extend view). The state views are built in code and
 * added as extra children when first needed.
 * <p>
 * {@link #setOnItemClickListener(int, View.OnClickListener)} registers a click for the view with
 * that id inside the state views; a state view without such a view passes the click to its action
 * view instead: the retry button of the error and no-network views, the text of the empty view.
 */
public class StatusRelativeLayout extends RelativeLayout implements StatusView {

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private View extendView;

    /**
     * Every state view ever added, in creation order; show uses it to tell state views apart from
     * the content children.
     */
    private final List<View> stateViews = new ArrayList<>();
    private final SparseArray<OnClickListener> clickListeners = new SparseArray<>();
    /**
     * Maps a content child to the visibility (VISIBLE or INVISIBLE) it had before a state view hid
     * it; filled only while a state shows.
     */
    private final Map<View, Integer> hiddenContent = new HashMap<>();

    /**
     * One of StatusView's STATUS_ constants, updated on every show call.
     */
    private int viewStatus = STATUS_CONTENT;

    public StatusRelativeLayout(Context context) {
        super(context);
    }

    public StatusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showLoadingContent() {
        if (loadingView == null) {
            LinearLayout box = newBox();
            ProgressBar progressBar = new ProgressBar(getContext());
            box.addView(progressBar, new LinearLayout.LayoutParams(dp2px(40), dp2px(40)));
            box.addView(newText("加载中..."));
            loadingView = addStateView(box);
        }
        show(loadingView, STATUS_LOADING);
    }

    @Override
    public void showContent() {
        show(null, STATUS_CONTENT);
    }

    @Override
    public void showEmptyContent() {
        if (emptyView == null) {
            LinearLayout box = newBox();
            // The app looks the picture and the text up by the ids iv_empty and tv_empty.
            ImageView image = new ImageView(getContext());
            image.setId(appId("iv_empty"));
            box.addView(image, new LinearLayout.LayoutParams(dp2px(120), dp2px(120)));
            TextView text = newText("暂无数据");
            text.setId(appId("tv_empty"));
            box.addView(text);
            // The tag marks this text as the empty view's action view, the fallback target in
            // bindClicks.
            box.setTag(text);
            emptyView = addStateView(box);
        }
        show(emptyView, STATUS_EMPTY);
    }

    @Override
    public void showErrorContent() {
        if (errorView == null) {
            errorView = addStateView(newRetryBox("加载失败"));
        }
        show(errorView, STATUS_ERROR);
    }

    @Override
    public void showNoNetworkContent() {
        if (noNetworkView == null) {
            noNetworkView = addStateView(newRetryBox("网络连接失败，请检查网络"));
        }
        show(noNetworkView, STATUS_NO_NETWORK);
    }

    @Override
    public void showExtendContent() {
        if (extendView == null) {
            // The extend box gets no children and no tag here, so bindClicks finds no target in
            // it.
            LinearLayout box = newBox();
            extendView = addStateView(box);
        }
        show(extendView, STATUS_EXTEND);
    }

    /**
     * Registers a click for the view with this id in the state views (replacing an earlier one for
     * the same id).
     */
    @Override
    public void setOnItemClickListener(int viewId, OnClickListener l) {
        clickListeners.put(viewId, l);
        // State views already built were bound when they were created, so they are rebound here to
        // pick up the new or replaced listener.
        for (View stateView : stateViews) {
            bindClicks(stateView);
        }
    }

    @Override
    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Shows the given state view and hides the content, or shows the content when stateView is
     * null. Content children are hidden only while a state shows and get back the visibility they
     * had; children that were already gone stay untouched.
     */
    private void show(View stateView, int status) {
        viewStatus = status;
        for (View view : stateViews) {
            view.setVisibility(view == stateView ? VISIBLE : GONE);
        }
        if (stateView == null) {
            for (Map.Entry<View, Integer> entry : hiddenContent.entrySet()) {
                // Only a child still GONE gets its old visibility back; a child whose visibility
                // was changed while hidden keeps that change.
                if (entry.getKey().getVisibility() == GONE) {
                    entry.getKey().setVisibility(entry.getValue());
                }
            }
            hiddenContent.clear();
        } else {
            // When moving from one state to another the content is already GONE, so nothing is
            // recorded again and the first saved visibilities survive. Example: an INVISIBLE child
            // becomes GONE under loading, stays out of the map under error, and returns to
            // INVISIBLE on showContent.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!stateViews.contains(child) && child.getVisibility() != GONE) {
                    hiddenContent.put(child, child.getVisibility());
                    child.setVisibility(GONE);
                }
            }
        }
    }

    private View addStateView(LinearLayout box) {
        // Added hidden so that building a view never shows it, and added after the content, so it
        // is drawn above the content children in this RelativeLayout.
        box.setVisibility(GONE);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateViews.add(box);
        bindClicks(box);
        return box;
    }

    private void bindClicks(View stateView) {
        // The action view is whatever View sits in the tag: the retry button, the empty text, or
        // none for the loading and extend views.
        View actionView = stateView.getTag() instanceof View ? (View) stateView.getTag() : null;
        for (int i = 0; i < clickListeners.size(); i++) {
            View target = stateView.findViewById(clickListeners.keyAt(i));
            if (target == null) {
                // Each missing id rebinds the action view, so when several ids are missing, the
                // last one in the array's ascending id order wins.
                target = actionView;
            }
            if (target != null) {
                target.setOnClickListener(clickListeners.valueAt(i));
            }
        }
    }

    private LinearLayout newBox() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // A clickable box consumes touches on its blank area instead of letting them reach views
        // behind it.
        box.setClickable(true);
        return box;
    }

    private LinearLayout newRetryBox(String message) {
        LinearLayout box = newBox();
        box.addView(newText(message));
        Button retry = new Button(getContext());
        retry.setText("重新加载");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp2px(12);
        box.addView(retry, params);
        box.setTag(retry);
        return box;
    }

    private TextView newText(String message) {
        TextView text = new TextView(getContext());
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(Color.parseColor("#999999"));
        text.setGravity(Gravity.CENTER);
        int padding = dp2px(10);
        text.setPadding(padding, padding, padding, padding);
        return text;
    }

    /** The id of this name among the app's resources (0 when it has none). */
    private int appId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 40 dp at density 1.5 is 60 + 0.5, cast down to 60 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
