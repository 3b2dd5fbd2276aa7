// Stand-in for tyrantgit:explosionfield (not served here): explode(View) shakes the view briefly,
// then shrinks and fades it. It draws no particles.
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class ExplosionField extends View {

    /**
     * The library's field is usually made with ExplosionField.attach2Window(activity), which this
     * stub does not have.
     */
    public ExplosionField(Context context) {
        super(context);
    }

    public void explode(final View view) {
        final float amplitude = 4 * getResources().getDisplayMetrics().density;
        ValueAnimator shake = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
        shake.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                view.setTranslationX((float) (amplitude * Math.sin(fraction * 6 * Math.PI)));
            }
        });
        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(0f);
            }
        });
        shake.start();
        view.animate().setDuration(150).setStartDelay(100).scaleX(0f).scaleY(0f).alpha(0f).start();
    }
}
