/*
 * Builds a rating dialog with three star bars and exposes the chosen values through the builder's
 * getters. createDialog inflates the layout, wires the save and close actions, and starts every
 * bar and stored rating at 5. Only after that does it call bindRatingChangeListener for each bar,
 * so later changes flow into the mannerRating, serviceRating and describRating fields. The save
 * button does not close the dialog itself, so a caller can read the getters while it is still
 * showing.
 */
package com.cyralor.ppw.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hedgehog.ratingbar.RatingBar;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class DirectGradeDialog extends Dialog {

    public DirectGradeDialog(@NonNull Context context) {
        super(context);
    }

    public DirectGradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DirectGradeDialog(@NonNull Context context, boolean cancelable,
                                @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener onConfirmListener;
        private EditText editText;
        private View contentView;
        private Button cancelButton;
        private Button saveButton;
        private RatingBar mannerRatingBar;
        private RatingBar serviceRatingBar;
        private RatingBar describRatingBar;
        private DirectGradeDialog dialog;
        private boolean cancelOnTouchOutside = false;
        /**
         * The stored ratings are set to 5 in createDialog to match the bars and then change only
         * through the bar listeners.
         */
        private float mannerRating;
        private float serviceRating;
        private float describRating;
        private int rating;

        /**
         * Like the other two getters, this returns 0 until createDialog has run, since the field
         * is set only there and in the bar listener.
         */
        public float getMannerRating() {
            return mannerRating;
        }

        public float getServiceRating() {
            return serviceRating;
        }

        public float getDescribRating() {
            return describRating;
        }


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * onCancelListener runs after the close icon dismisses the dialog, and onConfirmListener
         * runs on save with the dialog still showing. Either may be null, in which case that
         * action does nothing beyond the dismiss.
         */
        public DirectGradeDialog createDialog(final DialogInterface.OnClickListener onCancelListener,
                                              final DialogInterface.OnClickListener onConfirmListener) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DirectGradeDialog(context, R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(R.layout.view_direct_grade, null);
            View contentLayout = layout.findViewById(R.id.cd_dialog_content);
            // set the dialog width
            int width = context.getResources().getDisplayMetrics().widthPixels - UiUtil.dpToPx(80.0F);
            // The width uses the same formula as the other dialogs in this package: screen pixels
            // minus UiUtil.dpToPx(80.0F).
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    width, LinearLayout.LayoutParams.WRAP_CONTENT));
            Button saveButton = layout.findViewById(R.id.btn_save);
            saveButton.setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(dialog, 0);
                }
            });
            ImageView ivClose = layout.findViewById(R.id.iv_close);
            // Dismisses before notifying, so the listener receives an already dismissed dialog;
            // which is 0, as it is for save.
            ivClose.setOnClickListener(v -> {
                dialog.dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onClick(dialog, 0);
                }
            });
            mannerRatingBar = layout.findViewById(R.id.rtb_manner);
            serviceRatingBar = layout.findViewById(R.id.rtb_service);
            describRatingBar = layout.findViewById(R.id.rtb_describ);
            // The bars start full. This runs before the listeners are bound, so these calls never
            // reach the stored ratings; they are set directly below.
            mannerRatingBar.setStar(5);
            serviceRatingBar.setStar(5);
            describRatingBar.setStar(5);
            mannerRating = 5;
            serviceRating = 5;
            describRating = 5;
            // Binding must follow the findViewById calls above, because bindRatingChangeListener
            // dereferences the bar fields and would throw NullPointerException while they are
            // null.
            bindRatingChangeListener(0);
            bindRatingChangeListener(1);
            bindRatingChangeListener(2);

            dialog.setContentView(layout);
            // Outside taps never close the dialog because cancelOnTouchOutside stays false here.
            // The back key still cancels it, and that path does not call onCancelListener.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setWindowAnimations(R.style.CD_Dialog_Anim);
            }

            return dialog;
        }

        /**
         * 绑定评分变化监听，评分为0时重置为1星
         *
         * @param type 0: manner, 1: service, 2: describ
         */
        public void bindRatingChangeListener(int type) {
            // Values outside 0 to 2 fall to default and bind nothing, and calling this again for a
            // bar replaces that bar's listener. Example: the user clears the service bar to 0, the
            // listener redraws one star and serviceRating becomes 1; dragging to 3 stores 3.
            switch (type) {
                case 0:
                    mannerRatingBar.setOnRatingChangeListener(ratingCount -> {
                        // A count of 0 redraws the bar with one star and stores one star, even if
                        // setStar reports the change again.
                        if (ratingCount == 0) {
                            mannerRatingBar.setStar(1);
                        }
                        mannerRating = ratingCount == 0 ? 1 : ratingCount;
                    });
                    break;
                case 1:
                    // Applies the same clamp as the manner bar, writing serviceRating.
                    serviceRatingBar.setOnRatingChangeListener(ratingCount -> {
                        if (ratingCount == 0) {
                            serviceRatingBar.setStar(1);
                        }
                        serviceRating = ratingCount == 0 ? 1 : ratingCount;
                    });
                    break;
                case 2:
                    // Applies the same clamp again, writing describRating.
                    describRatingBar.setOnRatingChangeListener(ratingCount -> {
                        if (ratingCount == 0) {
                            describRatingBar.setStar(1);
                        }
                        describRating = ratingCount == 0 ? 1 : ratingCount;
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
