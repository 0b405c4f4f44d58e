/*
 * Derives one visibility flag from the lifecycle, the pager hint, the hidden state and the parent,
 * and reports only changes of that flag to the subclass. onResume, setUserVisibleHint and
 * onHiddenChanged recompute it, while onPause and onDestroyView force it to false. Every change is
 * passed down to LazyFragment children, so nested pages follow their parent. The inflated view
 * survives onDestroyView and is returned again on the next onCreateView, so initView runs once per
 * fragment instance.
 */
package com.garmera.company.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Fragment that tells subclasses when it becomes visible to the user or stops being visible, so
 * they can load their data the first time they are actually shown.
 * <p>
 * Subclasses inflate their layout with {@link #setContentView(int)} from {@link #initView(Bundle)}
 * and get {@link #onVisibleToUserChanged(boolean, boolean)} calls. Visible means: resumed, user
 * visible hint set (ViewPager pages), not hidden (show/hide tabs) and, for child fragments, the
 * parent LazyFragment visible too. {@link #isFirst} stays true until the subclass clears it after
 * its first load.
 */
public abstract class LazyFragment extends BaseFragment {

    /**
     * True until the subclass has done its first load; a view that the pager destroyed and asks for
     * again is the same view, so a page comes back as it was left.
     */
    protected boolean isFirst = true;

    /**
     * Saved in onCreateView only so that setContentView, called from initView, can inflate with
     * the real container's layout params.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    /**
     * Stays set after onDestroyView; it is null until setContentView has run.
     */
    private View contentView;
    /**
     * The last value passed to onVisibleToUserChanged. dispatchVisible compares against it so that
     * each change is reported exactly once.
     */
    private boolean visibleToUser = false;

    /**
     * Inflate the layout here with {@link #setContentView(int)}.
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * @param isVisibleToUser       whether the fragment is now visible to the user
     * @param invokeInResumeOrPause true when the change comes from onResume/onPause
     */
    public abstract void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // A re-created view starts as not visible, so the onResume that follows reports it as
        // visible again.
        visibleToUser = false;
        // On the first call, initView must call setContentView; otherwise this method returns
        // null. Later calls detach the kept view from its old parent, because a view can have only
        // one parent and the fragment manager will attach it again.
        if (contentView == null) {
            initView(savedInstanceState);
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    /**
     * Inflates the layout as the fragment's view and binds the ButterKnife fields on it.
     */
    protected void setContentView(int layoutResID) {
        // attachToRoot is false: the fragment manager adds the returned view to the container
        // itself.
        contentView = inflater.inflate(layoutResID, container, false);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Also answers while the view is being created (inside initView), when Fragment.getView() is
     * still null.
     */
    @Nullable
    @Override
    public View getView() {
        // Once the fragment's view exists, super's answer is used; during initView it is still
        // null, so contentView answers instead.
        View view = super.getView();
        return view != null ? view : contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(computeVisible(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before any view exists. computeVisible would return false then
        // in any case, so nothing is reported.
        if (contentView != null) {
            dispatchVisible(computeVisible(), false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // No view check is needed here, because computeVisible already returns false while
        // contentView is null.
        dispatchVisible(computeVisible(), false);
    }

    @Override
    public void onDestroyView() {
        // The hide is reported before super runs, so the subclass can still reach its views while
        // handling it.
        dispatchVisible(false, false);
        super.onDestroyView();
    }

    /**
     * Whether this fragment is currently visible to the user (as last reported to the subclass).
     */
    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    private boolean computeVisible() {
        // Example: a resumed pager page whose hint is false, an off-screen neighbour, computes
        // false. When the pager sets its hint to true, setUserVisibleHint recomputes true and the
        // subclass gets (true, false).
        if (contentView == null || !isAdded() || !isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        // A LazyFragment parent answers with its own reported flag. Any other parent counts as
        // visible when it is shown and hinted, and having no parent counts as visible.
        if (parent instanceof LazyFragment) {
            return ((LazyFragment) parent).isVisibleToUser();
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchVisible(boolean visible, boolean invokeInResumeOrPause) {
        // Repeated signals are dropped here, such as onHiddenChanged(false) arriving after
        // onResume has already reported true.
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        onVisibleToUserChanged(visible, invokeInResumeOrPause);
        // Child fragments (e.g. pages of a ViewPager inside this fragment) follow their parent.
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (Fragment child : children) {
                if (child instanceof LazyFragment) {
                    LazyFragment lazyChild = (LazyFragment) child;
                    lazyChild.dispatchVisible(lazyChild.computeVisible(), invokeInResumeOrPause);
                }
            }
        }
    }
}
