/*
 * Shows four tappable circle images with labels and keeps one selected at all times. Selecting
 * removes the previous choice's smiling image, enlarged scale and bold label, applies them to the
 * new choice and notifies the listener with a Gender. Each option's code from 1 to 4 is the shared
 * key for mapping to Gender and for setActivated. Woman is selected during construction without
 * notification, and each tap also sends an analytics event through the application's Firebase
 * manager.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

public class CVGenderChooser extends LinearLayout {
    public interface GenderListener {
        void onGenderChanged(Gender gender);
    }

    /**
     * plainImage is shown while unselected and smileImage while selected; code is read by
     * genderFromCode and getActivated.
     */
    private enum GenderOption {
        MAN(1, R.drawable.man_choose, R.drawable.man_choose_smile),
        WOMAN(2, R.drawable.woman_choose, R.drawable.woman_choose_smile),
        GIRL(3, R.drawable.girl_choose, R.drawable.girl_choose_smile),
        BOY(4, R.drawable.boy_choose, R.drawable.boy_choose_smile);

        int code;
        int plainImage;
        int smileImage;

        GenderOption(int code, int plainImage, int smileImage) {
            this.code = code;
            this.plainImage = plainImage;
            this.smileImage = smileImage;
        }
    }

    private GenderOption selected;
    private GenderListener listener;
    /**
     * Every option has a case, so the trailing null is never returned for an option value; callers
     * still null-check the result.
     */
    private TextView labelOf(GenderOption gender) {
        switch (gender) {
            case WOMAN:
                return womanLabel;
            case MAN:
                return manLabel;
            case GIRL:
                return girlLabel ;
            case BOY:
                return boyLabel;
        }
        return null;
    }
    private CVImageCircle imageOf(GenderOption gender) {
        switch (gender) {
            case WOMAN:
                return womanImage;
            case MAN:
                return manImage;
            case GIRL:
                return girlImage ;
            case BOY:
                return boyImage;
        }
        return null;
    }

    /**
     * Re-selecting the current option does nothing, with no animation and no callback. Otherwise
     * the old circle shrinks from 1.32 back to 1 and the new one grows from 1 to 1.32, and the
     * listener, if set, gets the mapped Gender, e.g. GIRL with code 3 gives Gender.GIRL.
     */
    private void select(GenderOption gender) {
        if (selected != gender) {
            if (selected!=null) {
                setUnselectedImage(imageOf(selected), selected);
                animateCircle(imageOf(selected), 1.32f, 1f);
                setNormalLabel(labelOf(selected));
            }
            selected = gender;
            setSelectedImage(imageOf(selected), selected);
            animateCircle(imageOf(selected), 1f, 1.32f);
            setBoldLabel(labelOf(selected));
            if (listener != null) {
                listener.onGenderChanged(genderFromCode(gender.code));
            }
        }
    }

    public CVGenderChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private CVImageCircle womanImage, manImage, girlImage, boyImage;
    private TextView womanLabel, manLabel, girlLabel, boyLabel;

    /**
     * The lookups follow inflate, which attaches cv_gender to this layout; selectDefault runs last
     * because it uses the image and label fields.
     */
    private void initViews() {
        inflate(getContext(), R.layout.cv_gender, this);
        womanImage = (CVImageCircle) findViewById(R.id.cvWomanImage);
        manImage = (CVImageCircle) findViewById(R.id.cvManImage);
        girlImage = (CVImageCircle) findViewById(R.id.cvGirlImage);
        boyImage = (CVImageCircle) findViewById(R.id.cvBoyImage);
        womanLabel = (TextView) findViewById(R.id.tvCVWomanImage);
        manLabel = (TextView) findViewById(R.id.tvCVManImage);
        girlLabel = (TextView) findViewById(R.id.tvCVGirlImage);
        boyLabel = (TextView) findViewById(R.id.tvCVBoyImage);
        womanImage.setOnClickListener(view -> onWomanClick(view));
        manImage.setOnClickListener(view -> onManClick(view));
        boyImage.setOnClickListener(view -> onBoyClick(view));
        girlImage.setOnClickListener(view -> onGirlClick(view));
        selectDefault();
    }

    /**
     * Repeats the selection branch of select but skips the listener, which cannot have been set
     * yet during construction.
     */
    private void selectDefault() {
        selected = GenderOption.WOMAN;
        setSelectedImage(imageOf(selected), selected);
        animateCircle(imageOf(selected), 1f, 1.32f);
        setBoldLabel(labelOf(selected));
    }

    /**
     * Any code outside 1 to 4 falls back to FEMALE.
     */
    private Gender genderFromCode(int code) {
        switch (code) {
            case 1:
                return Gender.MALE;
            case 2:
                return Gender.FEMALE;
            case 3:
                return Gender.GIRL;
            case 4:
                return Gender.BOY;
        }
        return Gender.FEMALE;
    }

    private void onWomanClick(View v) {
        select(GenderOption.WOMAN);
        // Tracked after select, so the event is sent even when the tapped option was already
        // selected.
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Woman_button");
    }

    private void onManClick(View v) {
        select(GenderOption.MAN);
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Man_button");
    }

    private void onBoyClick(View v) {
        select(GenderOption.BOY);
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Boy_button");
    }

    private void onGirlClick(View v) {
        select(GenderOption.GIRL);
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Girl_button");
    }

    private void setSelectedImage(CVImageCircle gender, GenderOption genderv) {
        if (gender != null) {
            gender.setImageDrawable(getResources().getDrawable(genderv.smileImage));
        }
    }

    private void setUnselectedImage(CVImageCircle gender, GenderOption genderv) {
        if (gender != null) {
            gender.setImageDrawable(getResources().getDrawable(genderv.plainImage));
        }
    }

    private void setBoldLabel(TextView label) {
        if (label != null) {
            label.setTypeface(null, Typeface.BOLD);

        }
    }

    private void setNormalLabel(TextView label) {
        if (label != null) {
            label.setTypeface(null, Typeface.NORMAL);
        }
    }

    private void animateCircle(CVImageCircle gender, float fromscale, float toscale) {
        if (gender != null) {
            gender.startAnimation(createScaleAnimation(fromscale, toscale));
        }
    }

    /**
     * Pivots at the view's center; setFillAfter keeps the final scale after the 200 ms run, which
     * is what holds the selected circle at 1.32 times its size.
     */
    private ScaleAnimation createScaleAnimation(float fromscale, float toscale) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromscale, toscale,
                fromscale, toscale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    /**
     * Falls back to code 2, FEMALE, when nothing is selected, though selectDefault sets a choice
     * during construction.
     */
    public Gender getActivated() {
        return genderFromCode(selected != null ? selected.code : 2);
    }

    /**
     * An int overload beside View.setActivated(boolean); codes outside 1 to 4 return without
     * change, and a valid code notifies the listener unless it matches the current choice.
     */
    public void setActivated(int gender) {
        GenderOption genderv = null;
        switch (gender) {
            case 1:
                genderv = GenderOption.MAN;
                break;
            case 2:
                genderv = GenderOption.WOMAN;
                break;
            case 3:
                genderv = GenderOption.GIRL;
                break;
            case 4:
                genderv = GenderOption.BOY;
                break;
        }
        if (genderv == null) {
            return;
        }
        select(genderv);
    }
    public void setListener(GenderListener listener) {
        this.listener = listener;
    }
}
