/*
 * Overlays a mask with option, consult and subscribe buttons on a list item. The constructor
 * builds one mask view and two animator sets: one for the three-button layout, and one for the
 * two-button layout without the option button. It wires each button tap to hide the mask and
 * report the button, but only when a listener exists. show moves that single mask into a given
 * FrameLayout and plays the matching set; hide detaches it.
 */
package com.cyralor.ppw.ui.extra;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.ItemMaskLayout;
import com.cyralor.ppw.view.RippleLayout;

public class ItemLongClickMaskHelper {

  private ItemMaskLayout maskLayout;
  private Listener listener;
  private AnimatorSet showAnimator, hideAnimator;
  private FrameLayout parent;
  private TextView optionView;

  /**
   * Buttons are looked up once, so the mask layout must contain btn_option, btn_consult,
   * btn_subscribe and mask_bg.
   */
  public ItemLongClickMaskHelper(Context context) {
    maskLayout = new ItemMaskLayout(context);

    optionView = maskLayout.findViewById(R.id.btn_option);
    TextView btnConsult = maskLayout.findViewById(R.id.btn_consult);
    TextView btnSubscribe = maskLayout.findViewById(R.id.btn_subscribe);
    RippleLayout mMaskBg = maskLayout.findViewById(R.id.mask_bg);

    showAnimator = new AnimatorSet();
    ObjectAnimator radiusAnimator = mMaskBg.getRadiusAnimator();
    ObjectAnimator optionAnimator = ObjectAnimator.ofFloat(optionView, "translationX", -UiUtil.dpToPx(100), -UiUtil.dpToPx(90));

    // First phase, alongside the ripple radius growing: the option button slides 100dp left,
    // subscribe slides 100dp right, and consult stays put.
    showAnimator.play(radiusAnimator)
        .with(ObjectAnimator.ofFloat(btnConsult, "translationX", 0, 0))
        .with(ObjectAnimator.ofFloat(optionView, "translationX", 0, -UiUtil.dpToPx(100)))
        .with(ObjectAnimator.ofFloat(btnSubscribe, "translationX", 0, UiUtil.dpToPx(100)));
    // The second phase eases both back by 10dp, to -90dp and 90dp.
    showAnimator.play(optionAnimator)
        .with(ObjectAnimator.ofFloat(btnSubscribe, "translationX", UiUtil.dpToPx(100),
            UiUtil.dpToPx(90)));
    // Orders the phases so the ease-back starts only after the radius animation ends, giving an
    // overshoot-and-return slide.
    showAnimator.play(radiusAnimator).before(optionAnimator);

    showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    // AnimatorSet.setDuration applies to each child animation, so each phase lasts 200 ms and the
    // whole set about 400 ms.
    showAnimator.setDuration(200);

    // Played when the option button is hidden: consult and subscribe spread to ±55dp, then ease
    // back to ±45dp, so the two buttons sit closer to the centre.
    hideAnimator = new AnimatorSet();
    ObjectAnimator consultAnimator = ObjectAnimator
        .ofFloat(btnConsult, "translationX", -UiUtil.dpToPx(55), -UiUtil.dpToPx(45));

    // The same radius animator object sits in both sets, so both layouts start with the ripple
    // growing.
    hideAnimator.play(radiusAnimator)
        .with(ObjectAnimator.ofFloat(btnConsult, "translationX", 0, -UiUtil.dpToPx(55)))
        .with(ObjectAnimator.ofFloat(btnSubscribe, "translationX", 0, UiUtil.dpToPx(55)));
    hideAnimator.play(consultAnimator)
        .with(ObjectAnimator.ofFloat(btnSubscribe, "translationX", UiUtil.dpToPx(55),
            UiUtil.dpToPx(45)));
    hideAnimator.play(radiusAnimator).before(consultAnimator);

    hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    hideAnimator.setDuration(200);

    maskLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hide();
      }
    });

    // Returning true consumes the long press, so it is not also handled as a click.
    maskLayout.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        hide();
        return true;
      }
    });

    optionView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Without a listener the buttons neither hide the mask nor react; only a tap on the mask
        // itself hides it then.
        if (null != listener) {
          hide();
          listener.onOptionClick();
        }
      }
    });

    btnConsult.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null != listener) {
          hide();
          listener.onConsultClick();
        }
      }
    });

    btnSubscribe.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null != listener) {
          hide();
          listener.onSubscribeClick();
        }
      }
    });
  }

  /**
   * The mask is detached from any previous parent first because a view can have only one parent,
   * and addView would throw otherwise. Calling show again on the same parent re-adds the mask and
   * restarts the animation.
   */
  public void show(FrameLayout viewParent, boolean showOption) {
    if (null != parent) {
      parent.removeView(maskLayout);
    }

    parent = viewParent;
    parent.addView(maskLayout);
    if (showOption) {
      optionView.setVisibility(View.VISIBLE);
      showAnimator.start();
    } else {
      optionView.setVisibility(View.GONE);
      hideAnimator.start();
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void updateOptionText(boolean isAdd) {
    if (isAdd) {
      maskLayout.setOptionText(UiUtil.getString(R.string.product_add_option));
    } else {
      maskLayout.setOptionText(UiUtil.getString(R.string.product_cancel_option));
    }
  }

  /**
   * Leaves parent set, so a later show removes the mask from it again, which does nothing once the
   * view is gone.
   */
  public void hide() {
    if (null != parent) {
      parent.removeView(maskLayout);
    }
  }

  public interface Listener {

    void onOptionClick();

    void onConsultClick();

    void onSubscribeClick();
  }
}
