/*
 * Builds styled modal dialogs from a fluent set of options. A caller sets fields on one of two
 * nested builders, then calls create() or build(). That call inflates a layout, applies each
 * stored option to the views and the window, and returns a CommonDialog that the caller still has
 * to show(). Builder makes a card centered by default, with an optional title, content and up to
 * two buttons; AlertDialogBuilder makes a full-width sheet anchored to the bottom by default, with
 * a single negative button. Both builders place at most one content kind per dialog, chosen in a
 * fixed priority order, and use -1 (or 2f for dim) to mark a style field as not set.
 */
package com.cyralor.ppw.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds no behaviour to Dialog; every view and window setting is applied by the nested builders
 * before the instance is returned.
 */
public class CommonDialog extends Dialog {

    /**
     * Both builders construct through this overload with R.style.CD_Dialog_Theme, so the dialog
     * gets its window style from that theme resource.
     */
    public CommonDialog(Activity context, int theme) {
        super(context, theme);
    }

    public CommonDialog(Activity context) {
        super(context);
    }

    /**
     * Callback for the multi-select list; it fires on each checkbox change with the row's index,
     * its new state and a snapshot of every row's state in item order.
     */
    public interface MultiChoiceListener{
        void onItemsChecked(int postion, boolean isChecked, Boolean[] checkStates);
    }

    /**
     * Setters only store values and return this for chaining; no view is touched until create(),
     * which reads every field in one pass. Setters called after create() therefore do not change
     * the dialog already made. The builder keeps the last dialog and its inflated views, which
     * setTitleText, setPositiveText, setNegativeText and getNegativeText use.
     */
    public static class Builder {
        /**
         * Held weakly; create() falls back to the app's top activity once this reference has been
         * cleared.
         */
        private final WeakReference<Activity> activityRef;
        /**
         * Obtained once from the activity passed to the constructor and reused by every create()
         * call.
         */
        private final LayoutInflater inflater;
        private LinearLayout contentLayout;
        /**
         * The dialog from the latest create(). The negative-button and radio-list handlers read
         * this field when they fire instead of capturing it, so calling create() again points them
         * at the newer dialog.
         */
        private CommonDialog dialog;
        /**
         * Root of the inflated layout; null until create(), so the text accessors below throw if
         * used earlier.
         */
        private View contentView;

        /**
         * Card background resource; -1 keeps the layout's own, and a set resource wins over
         * contentBgColor.
         */
        private int     contentBgRes;
        /**
         * Used only when no background resource is set; because -1 means unset, Color.WHITE (which
         * equals -1) cannot be requested through this field.
         */
        private int     contentBgColor;

        /**
         * Passed straight to setVisibility on the title bar, so it takes View.VISIBLE, INVISIBLE
         * or GONE.
         */
        private int     titleVisibility;
        private int     titleBgRes;
        private int     titleIconRes;
        /**
         * -1 keeps the layout's title color; the same -1 marker also applies to messageColor,
         * positiveColor and negativeColor.
         */
        private int     titleColor;
        /**
         * Visibility of the line under the title; GONE unless the caller sets it.
         */
        private int     dividerVisibility;
        private CharSequence title;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private View titleCustomView;
        private View customView;
        /**
         * Padding in px applied to all four sides of the content area, and only when a custom view
         * is the content.
         */
        private int contentPadding = -1;
        /**
         * Checked after the per-button setup, so a value other than VISIBLE hides both buttons
         * even when they have text.
         */
        private int buttonVisibility = View.VISIBLE;
        /**
         * Shown only when no message, list or custom view is set, since it is last in create()'s
         * content chain.
         */
        private int gifResId;
        /**
         * Receives the dialog and the index of the radio row whose state changed.
         */
        private DialogInterface.OnClickListener itemClickListener;
        private CharSequence[] items;
        private TextView titleView;
        private TextView messageView;
        private ImageView titleIconView;
        /**
         * TextView.setTextSize(float) reads this in sp. With -1, the message keeps the layout size
         * and list rows use 16.
         */
        private float messageSize;
        private int  messageColor;
        /**
         * Applied to the message only; the list builders ignore it.
         */
        private int  messageGravity;
        private boolean messageBold;
        private int positiveColor;
        private int positiveBgRes;

        private CharSequence[] checkItems;

        private int negativeColor;
        private int negativeBgRes;
        /**
         * Index preselected in the radio list; -1 or any index outside the items selects nothing,
         * because no row's loop index matches it.
         */
        private int checkedItem;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        private int windowAnim;
        /**
         * 2f is the unset marker; only values from 0 to 1 reach the window attributes.
         */
        private float dimAmount;
        private int gravity;
        /**
         * Must have at least as many entries as checkItems and no nulls, because each entry is
         * unboxed into setChecked.
         */
        private Boolean[] checkStates;

        /**
         * When true, create() makes the card square: its height equals the computed width.
         */
        private boolean fixedWidth;
        /**
         * When true, create() sets no layout params on the card, so the sizes from the layout file
         * apply.
         */
        private boolean skipWidthParams;
        private CharSequence message;
        private View.OnClickListener titleClickListener;
        private MultiChoiceListener multiChoiceListener;


        /**
         * The activity is used at once to fetch the inflater, so passing null throws here rather
         * than in create().
         */
        public Builder(Activity context) {
            this.contentBgRes         = -1;
            this.contentBgColor       = -1;
            this.titleVisibility      = View.VISIBLE;
            this.titleBgRes           = -1;
            this.titleIconRes         = -1;
            this.titleColor           = -1;
            this.dividerVisibility    = View.GONE;
            this.messageSize          = -1;
            this.messageColor         = -1;
            this.messageGravity       = Gravity.TOP | Gravity.START;
            this.messageBold          = false;
            this.positiveColor        = -1;
            this.positiveBgRes        = -1;
            this.negativeColor        = -1;
            this.negativeBgRes        = -1;
            this.canceledOnTouchOutside = true;
            this.cancelable           = true;
            this.windowAnim           = -1;
            this.gifResId             = -1;
            // 2f lies outside the 0–1 dim range, so create() can tell that setDimAmount was never
            // called.
            this.dimAmount            = 2f;
            this.gravity              = Gravity.CENTER;

            this.items                = null;
            this.checkedItem          = -1;
            this.checkItems           = null;
            this.checkStates          = null;

            this.fixedWidth           = false;
            this.skipWidthParams      = false;

            this.activityRef = new WeakReference<>(context);
            // The inflater comes from the constructor's activity even when create() later falls
            // back to another activity.
            this.inflater    = (LayoutInflater)activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Set the content background resource id
         * @param resId content background
         * @return Builder
         */
        public Builder setContentBackgroundRes(int resId){
            this.contentBgRes = resId;
            return this;
        }

        /**
         * Set the content background color
         * @param color content background
         * @return Builder
         */
        public Builder setContentBackgroundColor(int color){
            this.contentBgColor = color;
            return this;
        }


        /**
         * 弹出框宽度固定为 屏幕宽度 - 100dp
         * true 高度与宽度相同
         * false 高度使用wrap_content
         */
        public Builder setFixedWidth(boolean fixedWidth) {
            this.fixedWidth = fixedWidth;
            return this;
        }

        /**
         * Set the title background visibility
         * @param visibility title background visibility
         * @return Builder
         */
        public Builder setTitleVisibility(int visibility){
            this.titleVisibility = visibility;
            return this;
        }

        /**
         * Set the title background resource id
         * @param resId title background
         * @return Builder
         */
        public Builder setTitleBackgroundRes(int resId){
            this.titleBgRes = resId;
            return this;
        }

        /**
         * Set the title icon resource id, if you not setting this, the icon will not displayed
         * @param resId title icon,
         * @return Builder
         */
        public Builder setTitleIconRes(int resId){
            this.titleIconRes = resId;
            return this;
        }

        /**
         * Set the dialog title
         * @param title The title to use in the dialog
         * @return Builder
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Set title text
         * @param text title message
         */
        public void setTitleText(String text){
            // Only works after create(): titleView is assigned there and is null before.
            titleView.setText(text);
        }

        /**
         * Set positive button text
         * @param text button text
         */
        public void setPositiveText(String text){
            ((TextView) contentView.findViewById(R.id.cd_btn_positive)).setText(text);
        }

        /**
         * Set negative button text
         * @param text button text
         */
        public void setNegativeText(String text){
            ((TextView) contentView.findViewById(R.id.cd_btn_negative)).setText(text);
        }

        /**
         * @return negative button text
         */
        public String getNegativeText(){
            // Reads the live button text: the layout default, the value from setNegativeButton, or
            // a later setNegativeText.
            return ((TextView) contentView.findViewById(R.id.cd_btn_negative)).getText().toString();
        }

        /**
         * create() attaches this to the title text view only, not to the whole title bar.
         */
        public Builder setTitleClickListener(View.OnClickListener titleClickListener) {
            this.titleClickListener = titleClickListener;
            return this;
        }

        /**
         * set Title text color
         * @param color custom text color, like android.graphics.Color.WHITE
         * @return Builder
         */
        public Builder setTitleColor(int color){
            this.titleColor = color;
            return this;
        }

        /**
         * Set the dialog custom title, it will replace the title layout content。
         * @param customView custom view
         * @return Builder
         */
        public Builder setTitleCustomView(View customView){
            this.titleCustomView = customView;
            return this;
        }

        /**
         * Set title divider visibility
         * @param visibility divider visibility
         * @return Builder
         */
        public Builder setDividerVisibility(int visibility){
            this.dividerVisibility = visibility;
            return this;
        }

        /**
         * Set the dialog message
         * @param message The message to use in the dialog
         * @return Builder
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Set the dialog message size
         * @param size The message_size to use in the dialog, float value
         * @return Builder
         */
        public Builder setMessageSize(float size){
            this.messageSize = size;
            return this;
        }

        /**
         * Set the dialog message color
         * @param color The message_color to use in the dialog
         * @return Builder
         */
        public Builder setMessageColor(int color){
            this.messageColor = color;
            return this;
        }

        /**
         * Set the dialog message gravity
         * @param gravity The message gravity to use in the dialog
         * @return Builder
         */
        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /**
         * set Message bold style
         * @param messageBold true:bold style, false:normal style
         *
         */
        public Builder setMessageBold(boolean messageBold) {
            this.messageBold = messageBold;
            return this;
        }
        /**
         * Set a custom view to include in the dialog layout.
         * @param v the custom view to be added.
         */
        public Builder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         * @param text String
         * @param listener onClickListener
         * @return Builder
         */
        public Builder setPositiveButton(CharSequence text, final OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * set Positive button text color
         * @param color custom text color, like android.graphics.Color.WHITE
         * @return Builder
         */
        public Builder setPositiveColor(int color){
            this.positiveColor = color;
            return this;
        }

        /**
         * set Positive button background
         * @param bgRes custom background, like R.drawable.custom_bg
         * @return Builder
         */
        public Builder setPositiveBgRes(int bgRes){
            this.positiveBgRes = bgRes;
            return this;
        }



        /**
         * Set the negative button resource and it's listener
         * @param text String
         * @param listener onClickListener
         * @return Builder
         */
        public Builder setNegativeButton(CharSequence text, final OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * set Negative button text color
         * @param color custom text color, like android.graphics.Color.WHITE
         * @return Builder
         */
        public Builder setNegativeColor(int color){
            this.negativeColor = color;
            return this;
        }

        /**
         * set Negative button background
         * @param bgRes custom background, like R.drawable.custom_bg
         * @return Builder
         */
        public Builder setNegativeBgRes(int bgRes){
            this.negativeBgRes = bgRes;
            return this;
        }

        /**
         * set dialog canceledOnTouchOutside property
         * @param canceled setting
         * @return Builder
         */
        public Builder setCanceledOnTouchOutside(boolean canceled){
            this.canceledOnTouchOutside = canceled;
            return this;
        }
        /**
         *
         * @param cancelable power down key cancel effect
         * @return Builder
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set the custom logic dialog popup animation, Default is R.style.CD_Dialog_Anim
         * @param style Animation style
         * @return Builder
         */
        public Builder setWindowAnim(int style){
            this.windowAnim = style;
            return this;
        }

        /**
         * 设置GIF资源ID
         * @param gifResId gif资源ID
         * @return Builder
         */
        public Builder setGifResId(int gifResId) {
            this.gifResId = gifResId;
            return this;
        }

        /**
         * Set the dialog area the transparency degree
         * @param dimAmount float　for 0 to 1
         * @return Builder
         */
        public Builder setDimAmount(float dimAmount){
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * Set the dialog position, default center
         * @param g Gravity.TOP　Gravity.CENTER Gravity.BOTTOM
         * @return Builder
         */
        public Builder setGravity(int g){
            this.gravity = g;
            return this;
        }

        // Setters above under the names other callers use.
        public Builder titleVisibility(int visibility) {
            // Each alias below delegates to the setter named in it and shares that setter's
            // behaviour.
            return setTitleVisibility(visibility);
        }

        public Builder gravity(int g) {
            return setGravity(g);
        }

        public Builder setMessageTextSize(float size) {
            return setMessageSize(size);
        }

        public Builder setNegativeTextColor(int color) {
            return setNegativeColor(color);
        }

        public Builder setContentView(View v) {
            return setCustomView(v);
        }

        public Builder contentView(View v) {
            return setCustomView(v);
        }

        public Builder messageGravity(int gravity) {
            return setMessageGravity(gravity);
        }

        public Builder setPositiveTextColor(int color) {
            return setPositiveColor(color);
        }

        public Builder message(CharSequence message) {
            return setMessage(message);
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder canceledOnTouchOutside(boolean canceled) {
            return setCanceledOnTouchOutside(canceled);
        }

        public Builder negativeButton(CharSequence text, OnClickListener listener) {
            return setNegativeButton(text, listener);
        }

        public Builder positiveButton(CharSequence text, OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        /** Visibility of the button row; anything but VISIBLE hides both buttons. */
        public Builder setButtonVisibility(int visibility) {
            this.buttonVisibility = visibility;
            return this;
        }

        /** The simple style is a message card without the title bar. */
        public Builder setSimpleStyle(boolean simple) {
            // Passing false leaves titleVisibility as it is; it does not restore VISIBLE.
            if (simple) {
                this.titleVisibility = View.GONE;
            }
            return this;
        }

        /** Padding in px around the content area; -1 (default) keeps the layout's. */
        public Builder setContentPadding(int padding) {
            this.contentPadding = padding;
            return this;
        }

        /**
         * Same as create(); each call inflates a new view tree and makes a new dialog.
         */
        public CommonDialog build() {
            return create();
        }

        /**
         * List dialog box listener action
         * @param items dialog list item
         * @param checkedItem Default Radio selected item, -1 selects none
         * @param listener radio selected listener
         * @return Builder
         */
        public Builder setItems(CharSequence[] items,int checkedItem,DialogInterface.OnClickListener listener) {
            // A non-null items array takes priority over checkItems, a custom view and a GIF, but
            // a message still wins over it.
            this.items = items;
            this.checkedItem = checkedItem;
            this.itemClickListener = listener;
            return this;
        }

        /**
         * 配置自定义逻辑多选框对话框
         * @param items 列表项
         * @param checkStates 已选中的选项
         * @param listener 选中项监听
         * @return Builder
         */
        public Builder setCheckItems(CharSequence[] items,Boolean[] checkStates,MultiChoiceListener listener) {
            // Used only when neither a message nor radio items are set.
            this.checkItems = items;
            this.checkStates = checkStates;
            this.multiChoiceListener = listener;
            return this;
        }

        /**
         * 是否跳过宽度设置
         * @param skip true: 不设置宽度 false：设置宽度（默认）
         */
        public Builder setSkipWidthParams(boolean skip) {
            this.skipWidthParams = skip;
            return this;
        }
        /**
         * Create a custom dialog box
         * Be sure to call show() to display the dialog
         * @return dialog
         */
        @SuppressLint("InflateParams")
        public CommonDialog create() {
            // The weak reference may have been cleared; the app's top activity then hosts the
            // dialog.
            Activity activity = activityRef.get();
            if(activity == null){
                activity = MyApp.getInstance().getTopActivity();
            }
            dialog = new CommonDialog(activity, R.style.CD_Dialog_Theme);
            // Records the resolved activity, which may be the fallback, as the dialog's owner.
            dialog.setOwnerActivity(activity);
            // Inflated without a parent, so the root's own layout_ attributes are not applied; a
            // fresh tree is built on every call.
            contentView  = inflater.inflate(R.layout.cd_dialog_content, null);

            //1.content panel
            LinearLayout layoutDialog = contentView.findViewById(R.id.cd_layout_dialog);
            // The resource is checked first, so when both are set the color is ignored.
            if(this.contentBgRes != -1){
                layoutDialog.setBackgroundResource(this.contentBgRes);
            }
            else if(this.contentBgColor != -1){
                layoutDialog.setBackgroundColor(this.contentBgColor);
            }
            // Width is the screen width minus 100dp. On a 1080 px screen where dpToPx(100f)
            // returns 300, the card is 780 px wide.
            if(!skipWidthParams) {
                // 弹框宽度 = 屏幕宽度 - 100dp
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                int dialogWidth = screenWidth - UiUtil.dpToPx(100f);
                if (dialogWidth < 0) {
                    // Covers screens narrower than 100dp. With 250 px and dpToPx returning 300,
                    // 250 − 300 is negative, so the width becomes 250 − 50 = 200 px.
                    dialogWidth = screenWidth - 50;
                }
                // 固定宽度时高度与宽度相同， 否则使用warp_content
                int dialogHeight = fixedWidth ? dialogWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dialogWidth, dialogHeight);
                // Vertical margins of 10dp keep the card off the window edges.
                layoutParams.bottomMargin = UiUtil.dpToPx(10f);
                layoutParams.topMargin = UiUtil.dpToPx(10f);
                layoutDialog.setLayoutParams(layoutParams);
            }

            //2.title
            LinearLayout layoutTitle = contentView.findViewById(R.id.cd_layout_title);
            layoutTitle.setVisibility(this.titleVisibility);
            if(this.titleBgRes != -1){
                layoutTitle.setBackgroundResource(this.titleBgRes);
            }

            // The icon is only forced to VISIBLE when a resource is given; otherwise the layout's
            // visibility for it stands.
            titleIconView = contentView.findViewById(R.id.cd_title_icon);
            if(this.titleIconRes != -1){
                titleIconView.setVisibility(View.VISIBLE);
                titleIconView.setImageResource(this.titleIconRes);
            }

            titleView = contentView.findViewById(R.id.cd_title_text);
            // A null or empty title keeps the layout's default text instead of blanking it.
            if(title != null && title.length() > 0) {
                titleView.setText(title);
            }
            if(titleColor != -1){
                titleView.setTextColor(titleColor);
            }
            if (titleClickListener != null) {
                titleView.setOnClickListener(titleClickListener);
            }

            // Removes every child of the title bar and adds the custom view at full width; the
            // bar's visibility and background, set above, still apply.
            if(titleCustomView != null){
                layoutTitle.removeAllViews();
                layoutTitle.addView(titleCustomView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View dividerTitle = contentView.findViewById(R.id.cd_dividerline_title);
            // Applied even when the title bar is hidden, so the divider can show without a title.
            dividerTitle.setVisibility(this.dividerVisibility);

            //3.content
            contentLayout = contentView.findViewById(R.id.cd_layout_content);
            // Content priority is message, then radio items, then check items, then custom view,
            // then GIF. Only the first one that is set is used. The message is written into the
            // layout's existing message view, while each later kind clears the content area first.
            if (message != null) {
                messageView = contentView.findViewById(R.id.cd_content_message);
                messageView.setText(message);
                if(this.messageSize != -1){
                    messageView.setTextSize(this.messageSize);
                }
                if(this.messageColor != -1){
                    messageView.setTextColor(this.messageColor);
                }
                messageView.setGravity(this.messageGravity);
                // Bold replaces the typeface with the default bold one, so any typeface from the
                // layout is dropped.
                if(messageBold) {
                    messageView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            else if (null != items) {
                // Clearing first removes the layout's message view, so the list is the only
                // content.
                contentLayout.removeAllViews();
                contentLayout.addView(createRadioList(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (null != checkItems) {
                contentLayout.removeAllViews();
                contentLayout.addView(createCheckList(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            else if (this.customView != null) {
                contentLayout.removeAllViews();
                contentLayout.addView(this.customView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Padding is applied only in this branch; with a message, list or GIF the layout's
                // padding stays.
                if (this.contentPadding >= 0) {
                    contentLayout.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
                }
            }
            else if(this.gifResId != -1){
                // Built with the resolved activity so it works even after the weak reference has
                // been cleared. The content area is centered so the animation sits mid-card.
                GifView gifView = new GifView(activity);
                gifView.setMovieResource(gifResId);
                contentLayout.removeAllViews();
                contentLayout.setGravity(Gravity.CENTER);
                contentLayout.addView(gifView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            //4 buttons
            TextView positiveView = contentView.findViewById(R.id.cd_btn_positive);
            // The positive button shows only with non-empty text; with null or empty text it is
            // GONE and its listener is never wired.
            if (this.positiveText != null && positiveText.length() > 0) {
                positiveView.setText(this.positiveText);
                if(positiveColor != -1){
                    positiveView.setTextColor(positiveColor);
                }
                if(positiveBgRes != -1){
                    positiveView.setBackgroundResource(positiveBgRes);
                }
                // Captured in a local, so this handler stays bound to the dialog made in this call
                // even if create() runs again.
                final CommonDialog positiveDialog = dialog;
                positiveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (positiveListener != null) {
                            positiveListener.onClick(positiveDialog, DialogInterface.BUTTON_POSITIVE);
                        }
                        // Runs after the listener whether or not one exists, so a positive tap
                        // always closes the dialog; cancel() also fires any OnCancelListener.
                        positiveDialog.cancel();
                    }
                });
            } else {
                positiveView.setVisibility(View.GONE);
            }

            TextView negativeView = contentView.findViewById(R.id.cd_btn_negative);
            // The negative button uses the same text rule as the positive one: null or empty text
            // hides it.
            if (this.negativeText != null && negativeText.length() > 0) {
                negativeView.setText(this.negativeText);
                if(negativeColor != -1){
                    negativeView.setTextColor(negativeColor);
                }
                if(negativeBgRes != -1){
                    negativeView.setBackgroundResource(negativeBgRes);
                }
                // With a listener, the listener decides whether the dialog closes (a password
                // prompt stays open on a wrong entry); with none, the tap closes the dialog.
                negativeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.cancel();
                        }
                    }
                });
            } else {
                negativeView.setVisibility(View.GONE);
            }

            // Applied after both buttons are set up, so it overrides their text-based visibility.
            if (buttonVisibility != View.VISIBLE) {
                positiveView.setVisibility(View.GONE);
                negativeView.setVisibility(View.GONE);
            }

            // The horizontal divider goes away only when neither button is shown.
            if(positiveView.getVisibility() == View.GONE &&
                    negativeView.getVisibility() == View.GONE){
                contentView.findViewById(R.id.layout_btns_divider_line_horizontal).setVisibility(View.GONE);
            }

            // The divider between the buttons shows only when both are visible; with just the
            // positive button, for example, it is GONE.
            if(positiveView.getVisibility() == View.GONE ||
                    negativeView.getVisibility() == View.GONE){
                contentView.findViewById(R.id.layout_btns_divider_line).setVisibility(View.GONE);
            } else{
                contentView.findViewById(R.id.layout_btns_divider_line).setVisibility(View.VISIBLE);
            }

            //7.set dialog
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            //8.set Window
            Window window = dialog.getWindow();
            if(window != null) {
                // The dim flag is always added; setDimAmount changes only how strong the dim is.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                WindowManager.LayoutParams lp = window.getAttributes();
                // The window wraps its content, so the card's computed width sets the dialog's
                // width.
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);

                // Only an explicit value from 0 to 1 is copied into lp; 0.5 is copied, while 1.5
                // and the 2f default are ignored.
                if(dimAmount != 2f && dimAmount >= 0f && dimAmount <= 1f){
                    lp.dimAmount = dimAmount;
                }
                window.setGravity(this.gravity);
                // With no style set, R.style.CD_Dialog_Anim animates the window.
                if(windowAnim != -1){
                    window.setWindowAnimations(windowAnim);
                } else {
                    window.setWindowAnimations(R.style.CD_Dialog_Anim);
                }
            }

            return dialog;
        }

        /**
         * 创建单项选项长表
         *
         * @return 列表视图
         */
        private View createRadioList() {
            // A plain vertical LinearLayout rather than a RadioGroup, so the listener below has to
            // keep only one row selected.
            LinearLayout checker = new LinearLayout(contentView.getContext());
            checker.setOrientation(LinearLayout.VERTICAL);
            // On any change it unchecks every radio row, restores the new state on the row that
            // fired, then reports that row's index. It also fires on unchecks, including those
            // made by its own loop, so itemClickListener can be called more than once per tap.
            final CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
                for (int i = 0; i < checker.getChildCount(); i++) {
                    View view = checker.getChildAt(i);
                    if (view instanceof RadioButton) {
                        ((RadioButton) view).setChecked(false);
                    }
                }
                buttonView.setChecked(isChecked);
                if (null != itemClickListener) {
                    itemClickListener.onClick(dialog, (Integer) buttonView.getTag());
                }
            };

            // One params instance is shared by every row, giving each row 10dp top and bottom
            // margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = UiUtil.dpToPx(10f);
            layoutParams.topMargin = UiUtil.dpToPx(10f);

            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dpToPx(1f));

            checker.removeAllViews();
            for (int i = 0; i < items.length; i++) {
                // Rows are built from the inflated view's context and tagged with their loop
                // index, which the listener casts back to Integer.
                RadioButton rb = new RadioButton(contentView.getContext());
                rb.setText(items[i]);
                // List rows default to 16 sp unless setMessageSize gave another size.
                rb.setTextSize(messageSize == -1 ? 16f : messageSize);
                rb.setChecked(false);
                rb.setTag(i);
                rb.setLayoutParams(layoutParams);
                rb.setOnCheckedChangeListener(listener);
                // The listener is already attached here, so the preselected row fires it during
                // create(). With checkedItem 2, itemClickListener gets (dialog, 2) once before the
                // dialog is shown; at that point the row is not yet in the container.
                if (i == checkedItem) {
                    rb.setChecked(true);
                }
                checker.addView(rb);

                // Every row except the last is followed by a 1dp divider, so n items make 2n − 1
                // children.
                if (i != items.length - 1) {
                    View lineView = new View(contentView.getContext());
                    lineView.setLayoutParams(lineParams);
                    lineView.setBackgroundColor(UiUtil.getColor(R.color.cd_line_divider));
                    checker.addView(lineView);
                }
            }

            return checker;
        }

        /**     * 创建多项选项长表
         * @return 列表视图
         */
        private View createCheckList() {
            // A scratch list that is refilled on each change and then copied into the array passed
            // to the callback.
            final List<Boolean> checked = new ArrayList<>();
            LinearLayout checker = new LinearLayout(contentView.getContext());
            checker.setOrientation(LinearLayout.VERTICAL);
            final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Children are read in layout order and divider views are skipped, so array
                    // index i matches item i. Tapping row 1 on with states [false, false, true]
                    // reports (1, true, [false, true, true]).
                    checked.clear();
                    for (int i = 0; i < checker.getChildCount(); i++) {
                        View view = checker.getChildAt(i);
                        if (view instanceof CheckBox){
                            CheckBox checkBox = (CheckBox)view;
                            boolean checkState = checkBox.isChecked();
                            checked.add(checkState);
                            }
                        }
                    buttonView.setChecked(isChecked);
                    if (multiChoiceListener != null) {
                        multiChoiceListener.onItemsChecked((Integer) buttonView.getTag(),isChecked,checked.toArray(new Boolean[checked.size()]));
                    }
                }

            };

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = UiUtil.dpToPx(10f);
            layoutParams.topMargin = UiUtil.dpToPx(10f);

            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dpToPx(1f));

            checker.removeAllViews();
            for (int i = 0; i < checkItems.length; i++) {
                CheckBox rb = new CheckBox(contentView.getContext());
                rb.setText(checkItems[i]);
                rb.setTextSize(messageSize == -1 ? 16f : messageSize);
                // The initial state is set before the listener is attached, so unlike the radio
                // list, building this list fires no callbacks.
                rb.setChecked(checkStates[i]);
                rb.setTag(i);
                rb.setOnCheckedChangeListener(listener);
                rb.setLayoutParams(layoutParams);
                checker.addView(rb);

                if (i != checkItems.length - 1) {
                    View lineView = new View(contentView.getContext());
                    lineView.setLayoutParams(lineParams);
                    lineView.setBackgroundColor(UiUtil.getColor(R.color.cd_line_divider));
                    checker.addView(lineView);
                }
            }

            return checker;
        }


    }

    /**
     * 自定义弹出框公用方法
     */
    public static class AlertDialogBuilder {
        /**
         * AlertDialogBuilder follows the same fluent pattern as Builder but inflates a different
         * layout, fills the screen width and offers only a negative button. Like Builder, it reads
         * the activity weakly and falls back to the top activity in create().
         */
        private final WeakReference<Activity> activityRef;
        private final LayoutInflater inflater;
        private LinearLayout contentLayout;
        /**
         * The dialog from the latest create(); the negative button and list handlers read this
         * field when they fire.
         */
        private CommonDialog dialog;
        private View contentView;

        private int contentBgRes;
        private int contentBgColor;

        private boolean unusedFlag;

        private int titleVisibility;
        private int titleBgRes;
        private int titleIconRes;
        private int titleColor;

        private int dividerVisibility;
        private CharSequence title;
        private OnClickListener negativeListener;
        private View customView;
        private int gifResId;
        private DialogInterface.OnClickListener itemClickListener;
        private CharSequence[] items;
        private TextView titleView;
        private TextView messageView;

        private ImageView titleIconView;
        private float messageSize;
        private int  messageColor;
        private int  messageGravity;

        private CharSequence[] checkItems;

        private int negativeColor;
        private int negativeBgRes;
        private int checkedItem;
        private CharSequence negativeText;
        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        private int windowAnim;
        private float dimAmount;
        private int gravity;
        private Boolean[] checkStates;

        private CharSequence message;
        private OnClickListener positiveListener;
        /**
         * Controls the divider line in the button area; hidden unless set to true.
         */
        private boolean dividerVisible;
        /**
         * When true, create() hides the whole button row; the negative button is still configured
         * but not shown.
         */
        private boolean hideButtons;
        private MultiChoiceListener multiChoiceListener;

        /**
         * The defaults differ from Builder's: the title bar is hidden, the message is centered and
         * the window is placed at the bottom.
         */
        public AlertDialogBuilder(Activity context) {
            this.contentBgRes         = -1;
            this.contentBgColor       = -1;

            this.unusedFlag           = false;

            this.titleVisibility      = View.GONE;
            this.titleBgRes           = -1;
            this.titleIconRes         = -1;
            this.titleColor           = -1;
            this.dividerVisibility    = View.GONE;
            this.messageSize          = -1;
            this.messageColor         = -1;
            this.messageGravity       = Gravity.CENTER;
            this.dividerVisible       = false;
            this.negativeColor        = -1;
            this.negativeBgRes        = -1;
            this.canceledOnTouchOutside = true;
            this.cancelable           = true;
            this.windowAnim           = -1;
            this.gifResId             = -1;
            this.dimAmount            = 2f;
            this.gravity              = Gravity.BOTTOM;

            this.items                = null;
            this.checkedItem          = -1;
            this.checkItems           = null;
            this.checkStates          = null;

            this.activityRef = new WeakReference<>(context);
            // As in Builder, a null activity throws here because the inflater is fetched at once.
            this.inflater    = (LayoutInflater)activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Set the content background resource id
         * @param resId content background
         * @return  AlertDialogBuilder
         */
        public AlertDialogBuilder setContentBackgroundRes(int resId){
            this.contentBgRes = resId;
            return this;
        }

        /**
         * Set the content background color
         * @param color content background
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setContentBackgroundColor(int color){
            this.contentBgColor = color;
            return this;
        }

        public AlertDialogBuilder setUnusedFlag(boolean unusedFlag){
            this.unusedFlag = unusedFlag;
            return this;
        }

        /**
         * Set the title background visibility
         * @param visibility title background visibility
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setTitleVisibility(int visibility){
            this.titleVisibility = visibility;
            return this;
        }

        /**
         * Set the title background resource id
         * @param resId title background
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setTitleBackgroundRes(int resId){
            this.titleBgRes = resId;
            return this;
        }

        /**
         * Set the title icon resource id, if you not setting this, the icon will not displayed
         * @param resId title icon,
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setTitleIconRes(int resId){
            this.titleIconRes = resId;
            return this;
        }


        /**
         * Set the dialog title
         * @param title The title to use in the dialog
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * set Title text color
         * @param color custom text color, like android.graphics.Color.WHITE
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setTitleColor(int color){
            this.titleColor = color;
            return this;
        }


        /**
         * Set title divider visibility
         * @param visibility divider visibility
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setDividerVisibility(int visibility){
            this.dividerVisibility = visibility;
            return this;
        }


        /**
         * Set the dialog message
         * @param message The message to use in the dialog
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Set the dialog message size
         * @param size The message_size to use in the dialog, float value
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setMessageSize(float size){
            this.messageSize = size;
            return this;
        }

        /**
         * Set the dialog message color
         * @param color The message_color to use in the dialog
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setMessageColor(int color){
            this.messageColor = color;
            return this;
        }

        /**
         * Set the dialog message gravity
         * @param gravity The message gravity to use in the dialog
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setMessageGravity(int gravity){
            this.messageGravity = gravity;
            return this;
        }


        /**
         * Set a custom view to include in the dialog layout.
         * @param v the custom view to be added.
         */
        public AlertDialogBuilder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        public AlertDialogBuilder setContentView(View v) {
            return setCustomView(v);
        }

        /**
         * Same as create(); each call builds a new dialog and view tree.
         */
        public CommonDialog build() {
            return create();
        }

        /**
         * Set the dialog button divider line visible
         * @param visible
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setDividerVisible(boolean visible) {
            this.dividerVisible = visible;
            return this;
        }

        /**
         * Config dialog button visible or gone.
         * @param hideButtons if true, it will not display buttons.
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setHideButtons(boolean hideButtons) {
            this.hideButtons = hideButtons;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         * @param text String
         * @param listener onClickListener
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setNegativeButton(CharSequence text, final OnClickListener listener) {
            // The negative button is wired even without text; null or empty text keeps the
            // layout's default label.
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * set Negative button text color
         * @param color custom text color, like android.graphics.Color.WHITE
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setNegativeColor(int color){
            this.negativeColor = color;
            return this;
        }

        /**
         * set Negative button background
         * @param bgRes custom background, like R.drawable.custom_bg
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setNegativeBgRes(int bgRes){
            this.negativeBgRes = bgRes;
            return this;
        }

        /**
         * set dialog canceledOnTouchOutside property
         * @param canceled setting
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setCanceledOnTouchOutside(boolean canceled){
            this.canceledOnTouchOutside = canceled;
            return this;
        }
        /**
         *
         * @param cancelable power down key cancel effect
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set the custom logic dialog popup animation, Default is R.style.CD_Dialog_Anim_Tips
         * @param style Animation style
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setWindowAnim(int style){
            // With no style set, create() uses R.style.CD_Dialog_Anim_Tips.
            this.windowAnim = style;
            return this;
        }

        /**
         * 设置GIF资源ID
         * @param gifResId gif资源ID
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setGifResId(int gifResId) {
            this.gifResId = gifResId;
            return this;
        }

        /**
         * Set the dialog area the transparency degree
         * @param dimAmount float　for 0 to 1
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setDimAmount(float dimAmount){
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * Set the dialog position, default bottom
         * @param g Gravity.TOP　Gravity.CENTER Gravity.BOTTOM
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setGravity(int g){
            this.gravity = g;
            return this;
        }

        /**
         * List dialog box listener action
         * @param items dialog list item
         * @param checkedItem Default Radio selected item, -1 selects none
         * @param listener radio selected listener
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.checkedItem = checkedItem;
            this.itemClickListener = listener;
            return this;
        }

        /**
         * 配置自定义逻辑多选框对话框
         * @param items 列表项
         * @param checkStates 已选中的选项
         * @param listener 选中项监听
         * @return AlertDialogBuilder
         */
        public AlertDialogBuilder setCheckItems(CharSequence[] items, Boolean[] checkStates, MultiChoiceListener listener) {
            this.checkItems = items;
            this.checkStates = checkStates;
            this.multiChoiceListener = listener;
            return this;
        }

        /**
         * Create a custom dialog box
         * Be sure to call show() to display the dialog
         * @return CommonDialog
         */
        @SuppressLint("InflateParams")
        public CommonDialog create() {
            // Falls back to the app's top activity when the weak reference has been cleared; no
            // owner activity is recorded here.
            Activity activity = activityRef.get();
            if(activity == null){
                activity = MyApp.getInstance().getTopActivity();
            }
            dialog = new CommonDialog(activity, R.style.CD_Dialog_Theme);
            // Inflates cd_dialog_content_tips without a parent, so this builder's views come from
            // that layout rather than Builder's.
            contentView  = inflater.inflate(R.layout.cd_dialog_content_tips, null);

            //1.content panel
            LinearLayout layoutDialog = contentView.findViewById(R.id.cd_layout_dialog);
            // The card spans the full width and wraps its height; there is no screen-based width
            // calculation or fixed square mode.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutDialog.setLayoutParams(layoutParams);

            // Backgrounds go on the inner content layout rather than on the outer card; a resource
            // still wins over a color.
            LinearLayout layoutDialogContent = contentView.findViewById(R.id.cd_layout_dialog_content);
            if(this.contentBgRes != -1){
                layoutDialogContent.setBackgroundResource(this.contentBgRes);
            }
            else if(this.contentBgColor != -1){
                layoutDialogContent.setBackgroundColor(this.contentBgColor);
            }

            //2.title
            LinearLayout layoutTitle = contentView.findViewById(R.id.cd_layout_title);
            // With the default GONE, title text, icon and color settings have no visible effect
            // until setTitleVisibility makes the bar visible.
            layoutTitle.setVisibility(this.titleVisibility);
            if(this.titleBgRes != -1){
                layoutTitle.setBackgroundResource(this.titleBgRes);
            }

            titleIconView = contentView.findViewById(R.id.cd_title_icon);
            if(this.titleIconRes != -1){
                titleIconView.setVisibility(View.VISIBLE);
                titleIconView.setImageResource(this.titleIconRes);
            }

            titleView = contentView.findViewById(R.id.cd_title_text);
            if(title != null && title.length() > 0) {
                titleView.setText(title);
            }
            if(titleColor != -1){
                titleView.setTextColor(titleColor);
            }

            View dividerTitle = contentView.findViewById(R.id.cd_dividerline_title);
            dividerTitle.setVisibility(this.dividerVisibility);

            //3.content
            contentLayout = contentView.findViewById(R.id.cd_layout_content);
            // Content priority matches Builder: message, radio items, check items, custom view,
            // then GIF. There is no bold option and no content padding here.
            if (message != null) {
                messageView = contentView.findViewById(R.id.cd_content_message);
                messageView.setText(message);
                if(this.messageSize != -1){
                    messageView.setTextSize(this.messageSize);
                }
                if(this.messageColor != -1){
                    messageView.setTextColor(this.messageColor);
                }
                messageView.setGravity(this.messageGravity);
            }
            else if (null != items) {
                contentLayout.removeAllViews();
                contentLayout.addView(createRadioList(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (null != checkItems) {
                contentLayout.removeAllViews();
                contentLayout.addView(createCheckList(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            else if (this.customView != null) {
                contentLayout.removeAllViews();
                contentLayout.addView(this.customView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            else if(this.gifResId != -1){
                GifView gifView = new GifView(activity);
                gifView.setMovieResource(gifResId);
                contentLayout.removeAllViews();
                contentLayout.setGravity(Gravity.CENTER);
                contentLayout.addView(gifView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            //4 buttons
            View dividerBtns = contentView.findViewById(R.id.cd_layout_btns_divider_line);
            // The button divider follows the boolean alone, whatever buttons are shown.
            dividerBtns.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);

            TextView negativeView = contentView.findViewById(R.id.cd_btn_negative);

            // Hides the whole button row by its container id; the negative button setup below
            // still runs.
            if (hideButtons) {
                contentView.findViewById(R.id.cd_layout_btns).setVisibility(View.GONE);
            }

            if (this.negativeText != null && negativeText.length() > 0) {
                negativeView.setText(this.negativeText);
            }
            if(negativeColor != -1){
                negativeView.setTextColor(negativeColor);
            }
            if(negativeBgRes != -1){
                negativeView.setBackgroundResource(negativeBgRes);
            }
            // Attached unconditionally, so the button is active whenever the row is visible, with
            // or without text.
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled before the listener runs, so a tap always closes it
                    // and the listener receives a dialog that is already cancelled.
                    dialog.cancel();
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });

            //7.set dialog
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            //8.set Window
            Window window = dialog.getWindow();
            if(window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                WindowManager.LayoutParams lp = window.getAttributes();
                // The window spans the full width, matching the card's MATCH_PARENT params.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);

                // The same rule as in Builder: only values from 0 to 1 reach lp, and 2f means
                // unset.
                if(dimAmount != 2f && dimAmount >= 0f && dimAmount <= 1f){
                    lp.dimAmount = dimAmount;
                }
                // Defaults to Gravity.BOTTOM from the constructor, which makes the dialog a sheet
                // at the bottom.
                window.setGravity(this.gravity);
                if(windowAnim != -1){
                    window.setWindowAnimations(windowAnim);
                } else {
                    window.setWindowAnimations(R.style.CD_Dialog_Anim_Tips);
                }
            }

            return dialog;
        }


        /**
         * 创建单项选项长表
         *
         * @return 列表视图
         */
        private View createRadioList() {
            // Same single-choice scheme as Builder: plain rows plus a listener that unchecks all
            // rows and restores the one that fired.
            LinearLayout checker = new LinearLayout(contentView.getContext());
            checker.setOrientation(LinearLayout.VERTICAL);
            final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    for (int i = 0; i < checker.getChildCount(); i++) {
                        View view = checker.getChildAt(i);
                        if (view instanceof RadioButton) {
                            ((RadioButton) view).setChecked(false);
                        }
                    }
                    // The state is restored after the loop cleared it; the listener fires for
                    // unchecks as well as checks.
                    buttonView.setChecked(isChecked);
                    if (null != itemClickListener) {
                        itemClickListener.onClick(dialog,
                                (Integer) buttonView.getTag());
                    }
                }
            };

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = UiUtil.dpToPx(10f);
            layoutParams.topMargin = UiUtil.dpToPx(10f);

            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dpToPx(1f));

            checker.removeAllViews();
            for (int i = 0; i < items.length; i++) {
                RadioButton rb = new RadioButton(contentView.getContext());
                rb.setText(items[i]);
                // Rows use 16 sp unless setMessageSize gave another size.
                rb.setTextSize(messageSize == -1 ? 16f : messageSize);
                rb.setChecked(false);
                rb.setTag(i);
                rb.setLayoutParams(layoutParams);
                rb.setOnCheckedChangeListener(listener);
                // The listener is attached before this call, so the preselected index reaches
                // itemClickListener during create().
                if (i == checkedItem) {
                    rb.setChecked(true);
                }
                checker.addView(rb);

                // Each divider follows a row except the last, so item indices come from row tags
                // rather than child positions.
                if (i != items.length - 1) {
                    View lineView = new View(contentView.getContext());
                    lineView.setLayoutParams(lineParams);
                    lineView.setBackgroundColor(UiUtil.getColor(R.color.cd_line_divider));
                    checker.addView(lineView);
                }
            }

            return checker;
        }

        /**     * 创建多项选项长表
         * @return 列表视图
         */
        private View createCheckList() {
            // Refilled on each change; its array copy is what the callback receives.
            final List<Boolean> checked = new ArrayList<>();
            LinearLayout checker = new LinearLayout(contentView.getContext());
            checker.setOrientation(LinearLayout.VERTICAL);
            final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Dividers are skipped, so the reported array lines up index for index with
                    // checkItems.
                    checked.clear();
                    for (int i = 0; i < checker.getChildCount(); i++) {
                        View view = checker.getChildAt(i);
                        if (view instanceof CheckBox){
                            CheckBox checkBox = (CheckBox)view;
                            boolean checkState = checkBox.isChecked();
                            checked.add(checkState);
                        }
                    }
                    buttonView.setChecked(isChecked);
                    if (multiChoiceListener != null) {
                        multiChoiceListener.onItemsChecked((Integer) buttonView.getTag(),isChecked,checked.toArray(new Boolean[checked.size()]));
                    }
                }
            };

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = UiUtil.dpToPx(10f);
            layoutParams.topMargin = UiUtil.dpToPx(10f);

            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dpToPx(1f));

            checker.removeAllViews();
            for (int i = 0; i < checkItems.length; i++) {
                CheckBox rb = new CheckBox(contentView.getContext());
                rb.setText(checkItems[i]);
                rb.setTextSize(messageSize == -1 ? 16f : messageSize);
                // Unboxes checkStates[i], so the array needs a non-null entry for every item;
                // setting it before the listener means the initial states fire no callbacks.
                rb.setChecked(checkStates[i]);
                rb.setTag(i);
                rb.setOnCheckedChangeListener(listener);
                rb.setLayoutParams(layoutParams);
                checker.addView(rb);

                if (i != checkItems.length - 1) {
                    View lineView = new View(contentView.getContext());
                    lineView.setLayoutParams(lineParams);
                    lineView.setBackgroundColor(UiUtil.getColor(R.color.cd_line_divider));
                    checker.addView(lineView);
                }
            }

            return checker;
        }
    }

}
