/** Stand-in for BasePopup 2.x (razerdp.util): ready-made popup animations. */
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class SimpleAnimationUtils {

    private SimpleAnimationUtils() {
    }

    /** Vertical slide; from/to are fractions of the view's own height (-1 = one height above). */
    public static Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
