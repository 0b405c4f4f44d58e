/**
 * Stand-in for BigImageViewPager (cc.shinichi.library.ImagePreview): the preview settings singleton.
 * start() opens no viewer; it only records the request, which stays readable through the getters.
 */
package cc.shinichi.library;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;
    private boolean showIndicator = true;
    private int startCount;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        contextRef = new WeakReference<>(context);
        return this;
    }

    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = new ArrayList<>();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        return this;
    }

    public ImagePreview setImage(String image) {
        this.imageList = new ArrayList<>();
        this.imageList.add(image);
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    /**
     * In this stub the flag is only stored and nothing reads it, whereas BigImageViewPager uses it
     * to show or hide the download button in its viewer.
     */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    /** Records the preview request (no viewer is opened). */
    public void start() {
        startCount++;
    }

    /** How many times start() was called. */
    public int getStartCount() {
        return startCount;
    }

    public void reset() {
        contextRef = null;
        imageList = new ArrayList<>();
        index = 0;
        showDownButton = true;
        showIndicator = true;
    }
}
