/*
 * Builds app-styled dialogs from an inflated layout. Two fluent builders store optional settings
 * in fields, and create() turns those fields into a configured CustomDialog. TipsBuilder inflates
 * the tips layout and makes a full-width panel placed at the bottom with one negative button.
 * AlertBuilder inflates the alert layout, sizes the panel from the screen width, centres it, and
 * offers positive and negative buttons. Both fill one content slot from the first source that is
 * set, and both use -1 (2.0f for dim) to mean "unset". Setters only record values, so they must
 * come before create(); each create() makes a new dialog and reassigns the builder's view fields.
 */
package com.cyralor.ppw.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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
 * A Dialog subclass that adds no behaviour of its own. Both constructors pass straight to Dialog,
 * and the builders always use the themed one with R.style.CD_Dialog_Theme.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Activity context) {
        super(context);
    }

    public CustomDialog(Activity context, int theme) {
        super(context, theme);
    }

    /**
     * Callback for the multi-choice lists. The states array is rebuilt on every call by reading
     * each CheckBox in item order after the change, so states[index] already equals isChecked.
     */
    public interface OnMultiChoiceClickListener {
        /**
         * @param index  被点击项的索引
         * @param isChecked 是否选中
         * @param states Boolean[]每一项是否选中的状态
         */
        void onMultiChoice(int index, boolean isChecked, Boolean[] states);
    }
    /**
     * Fluent builder whose setters only store values; nothing is inflated until create(). Its
     * defaults give a hidden title, a centred message, bottom gravity and a negative button that
     * closes the dialog when tapped.
     */
    public static class TipsBuilder {
        /**
         * The Activity is held weakly so a builder kept in a field does not pin it. If it has been
         * collected, create() falls back to the activity MyApp reports as current.
         */
        private final WeakReference<Activity> activityRef;
        private final LayoutInflater inflater;
        /**
         * Reassigned by each create(). The choice-list listeners read this field when a choice is
         * clicked, not a copy taken at build time.
         */
        private CustomDialog dialog;
        /**
         * Root of the layout inflated in create(). The choice-list builders take their Context
         * from it, so they only work after inflation.
         */
        private View contentView;
        // content
        private int contentBackgroundRes = -1;
        /**
         * -1 marks "unset" for colours. Because -1 is 0xFFFFFFFF, passing opaque white here is
         * treated as unset and no colour is applied.
         */
        private int contentBackgroundColor = -1;
        private boolean autoDismiss = false;
        // titlebar
        private int titleVisibility = View.GONE;
        /**
         * Resource ids use -1 as "unset" in this builder; create() applies such a field only when
         * it differs from -1.
         */
        private int titleBackgroundRes = -1;
        private int titleIconRes = -1;
        private CharSequence titleText;
        private int titleTextColor = -1;
        // 分割线
        private int dividerVisibility = View.GONE;
        // message
        private CharSequence messageText;
        /**
         * -1 keeps the layout's own text size. The choice lists then fall back to 16, which
         * TextView.setTextSize reads as sp.
         */
        private float messageTextSize = -1;
        private int messageTextColor = -1;
        /**
         * Gravity is applied only to the message view, and only when messageText is set.
         */
        private int messageGravity = Gravity.CENTER;
        // custom view
        private View customView;
        // buttons
        private boolean showButtonDivider = false;
        // 是否同时隐藏掉button
        private boolean hideButtons;
        private OnClickListener positiveListener;
        // negative button
        private CharSequence negativeText;
        private OnClickListener negativeListener;
        private int negativeTextColor = -1;
        private int negativeBackgroundRes = -1;
        // 触摸外部是否关闭
        private boolean canceledOnTouchOutside = true;
        // 返回键是否关闭
        private boolean cancelable = true;
        // 动画
        private int windowAnimations = -1;

        /**
         * A GIF resource is the last content source in create(), used only when message, both
         * choice lists and custom view are all unset.
         */
        private int gifResource = -1;
        // 背景遮罩透明度
        private float dimAmount = 2.0f;
        // 对话框位置
        private int windowGravity = Gravity.BOTTOM;
        // 单选项
        private CharSequence[] singleChoiceItems = null;
        /**
         * -1 preselects nothing, because no item index matches it. Any other out-of-range value
         * also preselects nothing.
         */
        private int checkedItem = -1;
        private OnClickListener singleChoiceListener;
        private OnMultiChoiceClickListener multiChoiceListener;
        // 多选项
        private CharSequence[] multiChoiceItems = null;
        /**
         * Read as checkedStates[i] for each item and unboxed. It needs at least as many entries as
         * multiChoiceItems, and none of them may be null.
         */
        private Boolean[] checkedStates = null;
        // titleView
        private TextView titleView;
        private TextView messageView;
        private LinearLayout contentLayout;
        private ImageView titleIcon;

        /**
         * Calls activityRef.get() right away, so the Activity passed in must be non-null. The
         * inflater comes from that Activity and is reused by every later create().
         */
        public TipsBuilder(Activity context) {
            this.activityRef = new WeakReference<Activity>(context);
            inflater = (LayoutInflater) activityRef.get()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * 设置对话框背景色
         */
        public TipsBuilder setContentBackgroundRes(int res) {
            this.contentBackgroundRes = res;
            return this;
        }

        /**
         * 设置对话框背景色
         */
        public TipsBuilder setContentBackgroundColor(int color) {
            this.contentBackgroundColor = color;
            return this;
        }

        /**
         * Only records the flag; create() does not read it.
         */
        public TipsBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * 设置title布局显隐
         */
        public TipsBuilder setTitleVisibility(int visibility) {
            this.titleVisibility = visibility;
            return this;
        }

        /**
         * 标题栏背景色
         */
        public TipsBuilder setTitleBackgroundRes(int res) {
            this.titleBackgroundRes = res;
            return this;
        }

        /**
         * title左侧图标
         */
        public TipsBuilder setTitleIconRes(int res) {
            this.titleIconRes = res;
            return this;
        }

        /**
         * 标题文字
         */
        public TipsBuilder setTitleText(CharSequence text) {
            this.titleText = text;
            return this;
        }

        /**
         * 标题文字颜色
         */
        public TipsBuilder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        /**
         * 标题栏分割线显隐
         */
        public TipsBuilder setDividerVisibility(int visibility) {
            this.dividerVisibility = visibility;
            return this;
        }

        /**
         * 内容文字
         */
        public TipsBuilder setMessageText(CharSequence text) {
            this.messageText = text;
            return this;
        }

        /**
         * 设置内容文字显示样式
         */
        public TipsBuilder setMessageTextSize(float size) {
            this.messageTextSize = size;
            return this;
        }

        /**
         * 内容文字颜色
         */
        public TipsBuilder setMessageTextColor(int color) {
            this.messageTextColor = color;
            return this;
        }

        /**
         * 内容文字对齐方式
         */
        public TipsBuilder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /**
         * 设置自定义内容布局
         */
        public TipsBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * 设置按钮栏分割线显隐
         */
        public TipsBuilder setShowButtonDivider(boolean show) {
            this.showButtonDivider = show;
            return this;
        }

        /**
         * 隐藏按钮
         */
        public TipsBuilder setHideButtons(boolean hide) {
            this.hideButtons = hide;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public TipsBuilder setNegativeButton(CharSequence text,
                                             OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 设置取消按钮颜色
         */
        public TipsBuilder setNegativeTextColor(int color) {
            this.negativeTextColor = color;
            return this;
        }

        /**
         * 设置取消按钮样式
         */
        public TipsBuilder setNegativeBackgroundRes(int res) {
            this.negativeBackgroundRes = res;
            return this;
        }

        /**
         * 是否点击屏幕其他地方关闭
         */
        public TipsBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 是否点击返回键关闭
         */
        public TipsBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置dialog窗口动画
         */
        public TipsBuilder setWindowAnimations(int windowAnimations) {
            this.windowAnimations = windowAnimations;
            return this;
        }

        /**
         * 设置GIF资源
         */
        public TipsBuilder setGifResource(int gifResource) {
            this.gifResource = gifResource;
            return this;
        }

        /**
         * 设置背景色透明度
         */
        public TipsBuilder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * 设置显示位置
         */
        public TipsBuilder setWindowGravity(int gravity) {
            this.windowGravity = gravity;
            return this;
        }

        /**
         * 设置单选
         */
        public TipsBuilder setSingleChoiceItems(CharSequence[] items,
                                                int checkedItem, OnClickListener listener) {
            this.singleChoiceItems = items;
            this.checkedItem = checkedItem;
            this.singleChoiceListener = listener;
            return this;
        }

        /**
         * 设置多选
         *
         * @param items           选项内容
         * @param checkedItem     每一项是否选中的初始状态
         * @param multiChoiceListener 选择监听
         */
        public TipsBuilder setMultiChoiceItems(CharSequence[] items,
                                               Boolean[] checkedItem, OnMultiChoiceClickListener multiChoiceListener) {
            this.multiChoiceItems = items;
            this.checkedStates = checkedItem;
            this.multiChoiceListener = multiChoiceListener;
            return this;
        }


        /**
         * Steps run in order: inflate, content background, title bar, content slot, buttons,
         * setContentView, cancel flags, then window attributes. Window settings come after
         * setContentView, so they apply to the window that already holds the content.
         */
        @SuppressLint("InflateParams")
        public CustomDialog create() {
            // The weak reference may be empty if the builder outlived its Activity; the fallback
            // keeps create() from building the dialog on a null context.
            Activity context = activityRef.get();
            if (context == null) {
                context = MyApp.getInstance().getCurrentActivity();
            }
            // The negative button below keeps the dialog made by this call. The choice lists read
            // this field at click time, so after a second create() they act on the newest dialog.
            dialog = new CustomDialog(context, R.style.CD_Dialog_Theme);
            final CustomDialog createdDialog = dialog;
            contentView = inflater.inflate(R.layout.cd_dialog_content_tips,
                    null);
            // 整个dialog布局
            LinearLayout dialogLayout = (LinearLayout) contentView
                    .findViewById(R.id.cd_layout_dialog);
            // Forces the dialog layout to MATCH_PARENT (-1) width and WRAP_CONTENT (-2) height.
            // Together with the MATCH_PARENT window below, this makes the panel span the screen
            // width.
            dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // contentView
            LinearLayout layoutContent = (LinearLayout) contentView
                    .findViewById(R.id.cd_layout_dialog_content);
            // The resource wins over the colour when both are set. In this builder the background
            // goes on the inner content layout; AlertBuilder puts it on the whole dialog layout.
            if (contentBackgroundRes != -1) {
                layoutContent.setBackgroundResource(contentBackgroundRes);
            } else if (contentBackgroundColor != -1) {
                layoutContent.setBackgroundColor(contentBackgroundColor);
            }
            // title bar
            LinearLayout titleLayout = (LinearLayout) contentView
                    .findViewById(R.id.cd_layout_title);
            // The default is GONE, so the title bar stays hidden unless a caller sets it visible,
            // even if a title text is given.
            titleLayout.setVisibility(titleVisibility);
            if (titleBackgroundRes != -1) {
                titleLayout.setBackgroundResource(titleBackgroundRes);
            }
            titleIcon = contentView.findViewById(R.id.cd_title_icon);
            // The icon is made visible only when a resource is set; otherwise it keeps whatever
            // visibility the layout gives it.
            if (titleIconRes != -1) {
                titleIcon.setVisibility(View.VISIBLE);
                titleIcon.setImageResource(titleIconRes);
            }
            titleView = contentView.findViewById(R.id.cd_title_text);
            // A null or empty title keeps the text the layout already has.
            if (titleText != null && titleText.length() > 0) {
                titleView.setText(titleText);
            }
            if (titleTextColor != -1) {
                titleView.setTextColor(titleTextColor);
            }
            // 分割线
            contentView.findViewById(R.id.cd_dividerline_title).setVisibility(
                    dividerVisibility);
            // message
            contentLayout = (LinearLayout) contentView
                    .findViewById(R.id.cd_layout_content);
            // The first set source wins, in this order: message, single choice, multi choice,
            // custom view, GIF. For example, with both messageText and customView set, only the
            // message shows and customView is never added. The message branch keeps the layout's
            // children; every other branch clears contentLayout first, which removes the message
            // view.
            if (messageText != null) {
                messageView = (TextView) contentView
                        .findViewById(R.id.cd_content_message);
                messageView.setText(messageText);
                if (messageTextSize != -1) {
                    messageView.setTextSize(messageTextSize);
                }
                if (messageTextColor != -1) {
                    messageView.setTextColor(messageTextColor);
                }
                messageView.setGravity(messageGravity);
            } else if (singleChoiceItems != null) {
                contentLayout.removeAllViews();
                contentLayout.addView(buildSingleChoiceView(), new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (multiChoiceItems != null) {
                contentLayout.removeAllViews();
                contentLayout.addView(buildMultiChoiceView(), new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (customView != null) {
                contentLayout.removeAllViews();
                contentLayout.addView(customView, new LayoutParams(-1, -2));
            } else if (gifResource != -1) {
                // The GIF view is built on the dialog's context and centred in the cleared content
                // layout.
                GifView showGif = new GifView(context);
                showGif.setMovieResource(gifResource);
                contentLayout.removeAllViews();
                contentLayout.setGravity(Gravity.CENTER);
                contentLayout.addView(showGif, new LayoutParams(-1, -2));
            }
            // 按钮
            View btnDividerView = contentView.findViewById(R.id.cd_layout_btns_divider_line);
            // The button-row divider is shown only when asked for; unlike AlertBuilder, it does
            // not depend on which buttons are visible.
            btnDividerView.setVisibility(showButtonDivider ? View.VISIBLE : View.GONE);
            TextView btnNegative = contentView.findViewById(R.id.cd_btn_negative);
            // Hides the whole button row. The negative button below is still labelled and wired,
            // but it cannot be tapped while its row is GONE.
            if(hideButtons) {
                contentView.findViewById(R.id.cd_layout_btns).setVisibility(View.GONE);
            }
            // A null or empty label keeps the layout's text; this builder never hides the negative
            // button.
            if (negativeText != null && negativeText.length() > 0) {
                btnNegative.setText(negativeText);
            }
            if (negativeTextColor != -1) {
                btnNegative.setTextColor(negativeTextColor);
            }
            if (negativeBackgroundRes != -1) {
                btnNegative.setBackgroundResource(negativeBackgroundRes);
            }
            // The click handler is attached every time, whether or not a listener was set. It
            // cancels the dialog first and then reports DialogInterface.BUTTON2, so the listener
            // runs on an already-cancelled dialog.
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createdDialog.cancel();
                    if (negativeListener != null) {
                        negativeListener.onClick(createdDialog, DialogInterface.BUTTON2);
                    }
                }
            });
            // Content must be set before the window attributes below are read and changed.
            dialog.setContentView(contentView);

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // With cancelable false, the back key does not close the dialog; only the negative
            // button or code can.
            dialog.setCancelable(cancelable);

            // getWindow() may return null; in that case every window setting below is skipped and
            // the dialog keeps its theme's window.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Turns on dimming of whatever is behind the dialog; the amount is adjusted below.
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // A MATCH_PARENT width gives a full-width sheet, and WRAP_CONTENT lets its height
                // follow the content.
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);

                // 2.0f is the "unset" marker. Only values from 0 to 1 are copied, so 0.4 is taken,
                // while 1.5 or the default leaves lp.dimAmount unchanged.
                if (dimAmount != 2.0f
                        && (dimAmount >= 0.0f && dimAmount <= 1.0f)) {
                    lp.dimAmount = dimAmount;
                }
                // The default is BOTTOM, which is where the tips panel appears unless a caller
                // sets another gravity.
                dialogWindow.setGravity(windowGravity);
                // Without a custom animation, the tips style R.style.CD_Dialog_Anim_Tips is used;
                // AlertBuilder defaults to a different style.
                if (windowAnimations != -1) {
                    dialogWindow.setWindowAnimations(windowAnimations);
                } else {
                    dialogWindow
                            .setWindowAnimations(R.style.CD_Dialog_Anim_Tips);
                }
            }
            return dialog;
        }

        /**
         * 生成单选布局
         */
        private View buildSingleChoiceView() {
            // Builds a vertical list of RadioButtons with 1dp dividers between them. It is a plain
            // LinearLayout rather than a RadioGroup, so the listener below keeps the buttons
            // exclusive.
            final LinearLayout layout = new LinearLayout(contentView
                    .getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            // One listener instance is shared by every button in the list.
            OnCheckedChangeListener listener = new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // 更新，保证单选
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        // Divider lines are plain Views and fail the instanceof check, so only
                        // RadioButtons are cleared.
                        View view = layout.getChildAt(i);
                        if (view instanceof RadioButton) {
                            ((RadioButton) view).setChecked(false);
                        }
                    }
                    // After every RadioButton has been cleared, this re-applies the changed
                    // button's own state, so it is the only one left in its new state.
                    buttonView.setChecked(isChecked);
                    // The item index comes from the tag, because dividers sit between items: with
                    // three items, item 2 is child 4. No checked flag is passed, so the listener
                    // gets the same call whether the change turned a button on or off.
                    if (singleChoiceListener != null) {
                        singleChoiceListener.onClick(dialog,
                                (Integer) buttonView.getTag());
                    }
                }

            };
            // One LayoutParams object with 10dp top and bottom margins is shared by every item.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = UiUtil.dpToPx(10);
            params.topMargin = UiUtil.dpToPx(10);

            // Dividers are 1dp tall and span the full width.
            LinearLayout.LayoutParams dividerLineParams = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, UiUtil.dpToPx(1));
            layout.removeAllViews();
            for (int i = 0; i < singleChoiceItems.length; i++) {
                RadioButton radioButton = new RadioButton(
                        contentView.getContext());
                radioButton.setText(singleChoiceItems[i]);
                // Choice text follows messageTextSize when it is set, otherwise 16.
                radioButton
                        .setTextSize(messageTextSize == -1 ? 16 : messageTextSize);
                radioButton.setChecked(false);
                // The tag carries the item index that the listener reports.
                radioButton.setTag(i);
                radioButton.setLayoutParams(params);
                radioButton.setOnCheckedChangeListener(listener);
                // The listener is attached before this preselection, so checking checkedItem here
                // already calls singleChoiceListener during create(), before the dialog is shown.
                if (i == checkedItem) {
                    radioButton.setChecked(true);
                }
                layout.addView(radioButton);
                // add divider line
                if (i != singleChoiceItems.length - 1) {
                    View dividerLine = new View(contentView.getContext());
                    dividerLine.setLayoutParams(dividerLineParams);
                    dividerLine.setBackgroundColor(UiUtil
                            .getColor(R.color.cd_line_divider));
                    layout.addView(dividerLine);
                }
            }

            return layout;
        }

        /**
         * 生成多选布局
         */
        private View buildMultiChoiceView() {
            // One list is shared by every call of the listener. It is cleared and refilled on each
            // change, and a new array is made from it for each callback.
            final List<Boolean> itemStates = new ArrayList<Boolean>();
            final LinearLayout layout = new LinearLayout(contentView
                    .getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            OnCheckedChangeListener listener = new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Drops the previous snapshot so the states reflect only the current boxes.
                    itemStates.clear();
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View view = layout.getChildAt(i);
                        // Dividers are skipped, so the states are in item order and their count
                        // equals the number of items.
                        if (view instanceof CheckBox) {
                            CheckBox checkBox = (CheckBox) view;
                            itemStates.add(checkBox.isChecked());
                        }
                    }
                    buttonView.setChecked(isChecked);
                    // Example: items A, B, C with only C checked at first. Tapping A reports index
                    // 0, isChecked true and states [true, false, true].
                    if (multiChoiceListener != null) {
                        multiChoiceListener
                                .onMultiChoice(
                                        (Integer) buttonView.getTag(),
                                        isChecked,
                                        itemStates
                                                .toArray(new Boolean[itemStates
                                                        .size()]));
                    }
                }

            };
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = UiUtil.dpToPx(10);
            params.topMargin = UiUtil.dpToPx(10);

            LinearLayout.LayoutParams dividerLineParams = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, UiUtil.dpToPx(1));
            layout.removeAllViews();
            for (int i = 0; i < multiChoiceItems.length; i++) {
                CheckBox checkBox = new CheckBox(contentView.getContext());
                checkBox.setText(multiChoiceItems[i]);
                checkBox.setTextSize(messageTextSize == -1 ? 16 : messageTextSize);
                // Initial states are set before the listener is attached, so they do not fire
                // multiChoiceListener during create().
                checkBox.setChecked(checkedStates[i]);
                // The tag carries the item index, because dividers shift child positions.
                checkBox.setTag(i);
                checkBox.setOnCheckedChangeListener(listener);
                checkBox.setLayoutParams(params);
                layout.addView(checkBox);
                // add divider line
                if (i != multiChoiceItems.length - 1) {
                    View dividerLine = new View(contentView.getContext());
                    dividerLine.setLayoutParams(dividerLineParams);
                    dividerLine.setBackgroundColor(UiUtil
                            .getColor(R.color.cd_line_divider));
                    layout.addView(dividerLine);
                }
            }

            return layout;
        }
    }

    /**
     * Fluent builder for a centred alert whose width comes from the screen. It has optional
     * positive and negative buttons, a clickable or replaceable title, and the same content-slot
     * choices as TipsBuilder. Setters only store values; create() builds the views, and the text
     * accessors below work only on the views from the latest create().
     */
    public static class AlertBuilder {

        /**
         * Held weakly, with the same fallback to MyApp's current activity in create().
         */
        private final WeakReference<Activity> activityRef;
        private final LayoutInflater inflater;
        /**
         * Reassigned by each create(). Both button handlers and the choice lists read this field
         * when clicked.
         */
        private CustomDialog dialog;
        private View contentView;
        // content
        private int contentBackgroundRes = -1;
        private int contentBackgroundColor = -1;
        // titlebar
        private int titleVisibility = View.VISIBLE;
        private int titleBackgroundRes = -1;
        private int titleIconRes = -1;
        private CharSequence titleText;
        private View.OnClickListener titleListener;
        private int titleTextColor = -1;
        /**
         * When set, this view replaces every child of the title bar in create().
         */
        private View customTitleView;
        // 分割线
        private int dividerVisibility = View.GONE;
        // message
        private CharSequence messageText;
        private float messageTextSize = -1;
        private int messageTextColor = -1;
        /**
         * Message text starts at the top-left by default (START adapts to right-to-left layouts).
         */
        private int messageGravity = Gravity.START | Gravity.TOP;
        // custom view
        private View customView;
        // positive button
        private CharSequence positiveText;
        private OnClickListener positiveListener;
        private int positiveTextColor = -1;
        private int positiveBackgroundRes = -1;
        // negative button
        private CharSequence negativeText;
        private OnClickListener negativeListener;
        private int negativeTextColor = -1;
        private int negativeBackgroundRes = -1;
        // 触摸外部是否关闭
        private boolean canceledOnTouchOutside = true;
        // 返回键是否关闭
        private boolean cancelable = true;
        // 动画
        private int windowAnimations = -1;

        private int gifResource = -1;
        // 背景遮罩透明度
        private float dimAmount = 2.0f;
        // 对话框位置
        private int windowGravity = Gravity.CENTER;
        // 单选项
        private CharSequence[] singleChoiceItems = null;
        private int checkedItem = -1;
        private OnClickListener singleChoiceListener;
        private OnMultiChoiceClickListener multiChoiceListener;
        // 多选项
        private CharSequence[] multiChoiceItems = null;
        private Boolean[] checkedStates = null;
        // titleView
        private TextView titleView;
        private TextView messageView;
        private LinearLayout contentLayout;
        private ImageView titleIcon;

        /**
         * When true, the panel's height is set to its computed width, which makes it square
         * instead of wrapping its content.
         */
        private boolean fullWidth = false;

        /**
         * Calls get() at once, so the Activity must be non-null here. The inflater from this
         * Activity is reused by every create().
         */
        public AlertBuilder(Activity context) {
            this.activityRef = new WeakReference<Activity>(context);
            inflater = (LayoutInflater) activityRef.get()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * 设置对话框背景色
         */
        public AlertBuilder setContentBackgroundRes(int res) {
            this.contentBackgroundRes = res;
            return this;
        }

        /**
         * 设置对话框背景色
         */
        public AlertBuilder setContentBackgroundColor(int color) {
            this.contentBackgroundColor = color;
            return this;
        }

        public AlertBuilder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        /**
         * 设置title布局显隐
         */
        public AlertBuilder setTitleVisibility(int visibility) {
            this.titleVisibility = visibility;
            return this;
        }

        /**
         * 标题栏背景色
         */
        public AlertBuilder setTitleBackgroundRes(int res) {
            this.titleBackgroundRes = res;
            return this;
        }

        /**
         * title左侧图标
         */
        public AlertBuilder setTitleIconRes(int res) {
            this.titleIconRes = res;
            return this;
        }

        /**
         * 标题文字
         */
        public AlertBuilder setTitleText(CharSequence text) {
            this.titleText = text;
            return this;
        }

        public AlertBuilder setTitleClickListener(View.OnClickListener titleListener) {
            this.titleListener = titleListener;
            return this;
        }

        /**
         * 标题文字颜色
         */
        public AlertBuilder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        /**
         * 自定义标题布局
         */
        public AlertBuilder setCustomTitleView(View customView) {
            this.customTitleView = customView;
            return this;
        }

        /**
         * 标题栏分割线显隐
         */
        public AlertBuilder setDividerVisibility(int visibility) {
            this.dividerVisibility = visibility;
            return this;
        }

        /**
         * 内容文字
         */
        public AlertBuilder setMessageText(CharSequence text) {
            this.messageText = text;
            return this;
        }

        /**
         * 设置内容文字显示样式
         */
        public AlertBuilder setMessageTextSize(float size) {
            this.messageTextSize = size;
            return this;
        }

        /**
         * 内容文字颜色
         */
        public AlertBuilder setMessageTextColor(int color) {
            this.messageTextColor = color;
            return this;
        }

        /**
         * 内容文字对齐方式
         */
        public AlertBuilder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /**
         * 设置自定义内容布局
         */
        public AlertBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * 设置确定按钮
         */
        public AlertBuilder setPositiveButton(CharSequence text,
                                              OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置确定按钮颜色
         */
        public AlertBuilder setPositiveTextColor(int color) {
            this.positiveTextColor = color;
            return this;
        }

        /**
         * 设置确定按钮样式
         */
        public AlertBuilder setPositiveBackgroundRes(int res) {
            this.positiveBackgroundRes = res;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public AlertBuilder setNegativeButton(CharSequence text,
                                              OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 设置取消按钮颜色
         */
        public AlertBuilder setNegativeTextColor(int color) {
            this.negativeTextColor = color;
            return this;
        }

        /**
         * 设置取消按钮样式
         */
        public AlertBuilder setNegativeBackgroundRes(int res) {
            this.negativeBackgroundRes = res;
            return this;
        }

        /**
         * 是否点击屏幕其他地方关闭
         */
        public AlertBuilder setCanceledOnTouchOutside(
                boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 是否点击返回键关闭
         */
        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置dialog窗口动画
         */
        public AlertBuilder setWindowAnimations(int windowAnimations) {
            this.windowAnimations = windowAnimations;
            return this;
        }

        /**
         * 设置GIF资源
         */
        public AlertBuilder setGifResource(int gifResource) {
            this.gifResource = gifResource;
            return this;
        }

        /**
         * 设置背景色透明度
         */
        public AlertBuilder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * 设置显示位置
         */
        public AlertBuilder setWindowGravity(int gravity) {
            this.windowGravity = gravity;
            return this;
        }

        /**
         * 设置单选
         */
        public AlertBuilder setSingleChoiceItems(CharSequence[] items,
                                                 int checkedItem, OnClickListener listener) {
            this.singleChoiceItems = items;
            this.checkedItem = checkedItem;
            this.singleChoiceListener = listener;
            return this;
        }

        /**
         * 设置多选
         *
         * @param items           选项内容
         * @param checkedItem     每一项是否选中的初始状态
         * @param multiChoiceListener 选择监听
         */
        public AlertBuilder setMultiChoiceItems(CharSequence[] items,
                                                Boolean[] checkedItem, OnMultiChoiceClickListener multiChoiceListener) {
            this.multiChoiceItems = items;
            this.checkedStates = checkedItem;
            this.multiChoiceListener = multiChoiceListener;
            return this;
        }

        /**
         * Writes into the title view from the latest create(). titleView is only assigned there,
         * so this must not be called before create().
         */
        public void setTitleString(String title) {

            titleView.setText(title);
        }

        /**
         * Looks the button up in the latest inflated layout, so it needs a prior create(). It only
         * changes the label; a button hidden for lack of positive text stays hidden.
         */
        public void setPositiveText(String text) {
            TextView positiveButton = (TextView) contentView
                    .findViewById(R.id.cd_btn_positive);
            positiveButton.setText(text);
        }

        /**
         * Needs a prior create(). It changes the label of the negative button in the most recently
         * built dialog.
         */
        public void setNegativeText(String text) {
            TextView negativeButton = (TextView) contentView
                    .findViewById(R.id.cd_btn_negative);
            negativeButton.setText(text);
        }

        /**
         * Returns the label currently shown by the negative button in the latest layout, which may
         * be the layout's own text if no negativeText was set.
         */
        public String getNegativeText() {
            TextView negativeButton = (TextView) contentView
                    .findViewById(R.id.cd_btn_negative);

            return negativeButton.getText().toString();
        }

        /**
         * Steps run in order: background, panel size, title, content slot, buttons and their
         * divider, content view, cancel flags, then window. The window is sized to wrap the
         * fixed-width panel.
         */
        @SuppressLint("InflateParams")
        public CustomDialog create() {
            Activity context = activityRef.get();
            if (context == null) {
                context = MyApp.getInstance().getCurrentActivity();
            }
            // No local copy of the dialog is kept. If create() is called again, a button tapped on
            // the older dialog reports and cancels the newer one.
            dialog = new CustomDialog(context, R.style.CD_Dialog_Theme);
            contentView = inflater.inflate(R.layout.cd_dialog_content, null);
            // 整个dialog布局
            LinearLayout dialogLayout = (LinearLayout) contentView
                    .findViewById(R.id.cd_layout_dialog);
            // contentView
            if (contentBackgroundRes != -1) {
                // Here the background goes on the whole dialog layout, not only the inner content
                // area.
                dialogLayout.setBackgroundResource(contentBackgroundRes);
            } else if (contentBackgroundColor != -1) {
                dialogLayout.setBackgroundColor(contentBackgroundColor);
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Width is the screen width minus UiUtil.dpToPx(100). E.g. a 1080px screen with
            // dp2px(100) = 300 gives 780px. If the result is negative, it falls back to the screen
            // width minus 50px.
            int width = dm.widthPixels - UiUtil.dpToPx(100);
            if (width < 0) {
                width = dm.widthPixels - 50;
            }
            // Without fullWidth the panel wraps its content height.
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // For example, if width resolves to 600px, fullWidth gives a 600 by 600px panel.
            if (fullWidth) {
                height = width;
            }
            // The panel gets 10dp margins above and below inside its parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.bottomMargin = UiUtil.dpToPx(10);
            params.topMargin = UiUtil.dpToPx(10);
            dialogLayout.setLayoutParams(params);
            // title bar
            LinearLayout titleLayout = (LinearLayout) contentView
                    .findViewById(R.id.cd_layout_title);
            // Visibility and background go on the bar itself, so they still apply when a custom
            // title view replaces its children.
            titleLayout.setVisibility(titleVisibility);
            if (titleBackgroundRes != -1) {
                titleLayout.setBackgroundResource(titleBackgroundRes);
            }
            titleIcon = (ImageView) contentView
                    .findViewById(R.id.cd_title_icon);
            if (titleIconRes != -1) {
                titleIcon.setVisibility(View.VISIBLE);
                titleIcon.setImageResource(titleIconRes);
            }
            // titleView is kept in a field so setTitleString() can change it after create().
            titleView = contentView.findViewById(R.id.cd_title_text);
            if (titleText != null && titleText.length() > 0) {
                titleView.setText(titleText);
            }
            if (titleTextColor != -1) {
                titleView.setTextColor(titleTextColor);
            }
            // The click listener goes on the title text only, not the whole bar or the icon.
            if (titleListener != null) {
                titleView.setOnClickListener(titleListener);
            }
            // custom title view
            if (customTitleView != null) {
                // Removes every child of the title bar, including the icon and text configured
                // above, so those settings no longer show; the custom view is then added at full
                // width.
                titleLayout.removeAllViews();
                titleLayout.addView(customTitleView, new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // The title divider's visibility is applied whatever the title setup.
            contentView.findViewById(R.id.cd_dividerline_title).setVisibility(
                    dividerVisibility);
            // message
            contentLayout = (LinearLayout) contentView
                    .findViewById(R.id.cd_layout_content);
            // Same first-set-wins order as TipsBuilder: message, single choice, multi choice,
            // custom view, GIF. Only the non-message branches clear the slot.
            if (messageText != null) {
                messageView = (TextView) contentView
                        .findViewById(R.id.cd_content_message);
                messageView.setText(messageText);
                if (messageTextSize != -1) {
                    messageView.setTextSize(messageTextSize);
                }
                if (messageTextColor != -1) {
                    messageView.setTextColor(messageTextColor);
                }
                messageView.setGravity(messageGravity);
            } else if (singleChoiceItems != null) {
                contentLayout.removeAllViews();
                contentLayout.addView(buildSingleChoiceView(), new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (multiChoiceItems != null) {
                contentLayout.removeAllViews();
                contentLayout.addView(buildMultiChoiceView(), new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (customView != null) {
                contentLayout.removeAllViews();
                contentLayout.addView(customView, new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (gifResource != -1) {
                GifView showGif = new GifView(context);
                showGif.setMovieResource(gifResource);
                contentLayout.removeAllViews();
                contentLayout.setGravity(Gravity.CENTER);
                contentLayout.addView(showGif, new LayoutParams(-1, -2));
            }
            // 按钮
            TextView btnPositive = (TextView) contentView
                    .findViewById(R.id.cd_btn_positive);
            // A null or empty positive label hides the button. It then gets no click handler, so a
            // positiveListener given with an empty text is never called.
            if (positiveText != null && positiveText.length() > 0) {
                btnPositive.setText(positiveText);
            } else {
                btnPositive.setVisibility(View.GONE);
            }
            if (positiveText != null && positiveText.length() > 0) {
                if (positiveTextColor != -1) {
                    btnPositive.setTextColor(positiveTextColor);
                }
                if (positiveBackgroundRes != -1) {
                    btnPositive.setBackgroundResource(positiveBackgroundRes);
                }
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before cancel() and reports DialogInterface.BUTTON1.
                        // The dialog is cancelled whether or not a listener was set.
                        if (positiveListener != null)
                            positiveListener.onClick(dialog,
                                    DialogInterface.BUTTON1);
                        dialog.cancel();
                    }
                });
            } else {
                btnPositive.setVisibility(View.GONE);
            }

            TextView btnNegative = (TextView) contentView
                    .findViewById(R.id.cd_btn_negative);
            // A null or empty negative label hides the button and leaves it without a handler.
            if (negativeText != null && negativeText.length() > 0) {
                btnNegative.setText(negativeText);
            } else {
                btnNegative.setVisibility(View.GONE);
            }
            if (negativeText != null && negativeText.length() > 0) {
                if (negativeTextColor != -1) {
                    btnNegative.setTextColor(negativeTextColor);
                }
                if (negativeBackgroundRes != -1) {
                    btnNegative.setBackgroundResource(negativeBackgroundRes);
                }
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only reports BUTTON2. The dialog stays open unless the listener
                        // dismisses it; without a listener the dialog is cancelled.
                        if (negativeListener != null)
                            negativeListener.onClick(dialog,
                                    DialogInterface.BUTTON2);
                        else
                            dialog.cancel();
                    }
                });
            } else {
                btnNegative.setVisibility(View.GONE);
            }
            // The divider between buttons shows only when both buttons are visible. For example,
            // with only a positive label set, the single button stands alone without a divider.
            if (btnPositive.getVisibility() == View.GONE
                    || btnNegative.getVisibility() == View.GONE) {
                contentView.findViewById(R.id.layout_btns_divider_line)
                        .setVisibility(View.GONE);
            } else {
                contentView.findViewById(R.id.layout_btns_divider_line)
                        .setVisibility(View.VISIBLE);
            }

            // Content is attached before the window is changed below.
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);

            Window dialogWindow = dialog.getWindow();

            // Enables dimming behind the alert; the amount may be changed below.
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // WRAP_CONTENT lets the window take the explicit pixel width set on the dialog layout
            // instead of stretching to the screen.
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            // Same rule as TipsBuilder: only a dimAmount from 0 to 1 is copied, and the 2.0f
            // default leaves it unchanged.
            if (dimAmount != 2.0f
                    && (dimAmount >= 0.0f && dimAmount <= 1.0f)) {
                lp.dimAmount = dimAmount;
            }
            // CENTER by default, unlike TipsBuilder's bottom placement.
            dialogWindow.setGravity(windowGravity);

            if (windowAnimations != -1) {
                dialogWindow.setWindowAnimations(windowAnimations);
            } else {
                // Without a custom animation, the alert style R.style.CD_Dialog_Anim is used.
                dialogWindow.setWindowAnimations(R.style.CD_Dialog_Anim);
            }
            return dialog;
        }

        /**
         * 生成单选布局
         */
        private View buildSingleChoiceView() {
            // Builds the same radio list as TipsBuilder's version: RadioButtons in a plain
            // LinearLayout with 1dp dividers, kept exclusive by the shared listener.
            final LinearLayout layout = new LinearLayout(contentView
                    .getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            OnCheckedChangeListener listener = new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // 更新，保证单选
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        // Only RadioButtons are cleared; divider Views are skipped.
                        View view = layout.getChildAt(i);
                        if (view instanceof RadioButton) {
                            ((RadioButton) view).setChecked(false);
                        }
                    }
                    // Restores the changed button after the sweep, so it is the only button left
                    // in its new state.
                    buttonView.setChecked(isChecked);
                    if (singleChoiceListener != null) {
                        // Reports the tagged item index with the current dialog field. The call is
                        // the same whether the button turned on or off.
                        singleChoiceListener.onClick(dialog,
                                (Integer) buttonView.getTag());
                    }
                }

            };
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            // Every item shares these 10dp top and bottom margins.
            params.bottomMargin = UiUtil.dpToPx(10);
            params.topMargin = UiUtil.dpToPx(10);

            LinearLayout.LayoutParams dividerLineParams = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, UiUtil.dpToPx(1));
            layout.removeAllViews();
            for (int i = 0; i < singleChoiceItems.length; i++) {
                RadioButton radioButton = new RadioButton(
                        contentView.getContext());
                radioButton.setText(singleChoiceItems[i]);
                radioButton
                        .setTextSize(messageTextSize == -1 ? 16 : messageTextSize);
                radioButton.setChecked(false);
                radioButton.setTag(i);
                radioButton.setLayoutParams(params);
                radioButton.setOnCheckedChangeListener(listener);
                // Because the listener is already attached, preselecting checkedItem calls
                // singleChoiceListener during create(). A checkedItem of -1 preselects nothing.
                if (i == checkedItem) {
                    radioButton.setChecked(true);
                }
                layout.addView(radioButton);
                // add divider line
                if (i != singleChoiceItems.length - 1) {
                    View dividerLine = new View(contentView.getContext());
                    dividerLine.setLayoutParams(dividerLineParams);
                    dividerLine.setBackgroundColor(UiUtil
                            .getColor(R.color.cd_line_divider));
                    layout.addView(dividerLine);
                }
            }

            return layout;
        }

        /**
         * 生成多选布局
         */
        private View buildMultiChoiceView() {
            // A snapshot list shared by all checkbox changes, rebuilt on each one.
            final List<Boolean> itemStates = new ArrayList<Boolean>();
            final LinearLayout layout = new LinearLayout(contentView
                    .getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            OnCheckedChangeListener listener = new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Clears the previous snapshot before reading every CheckBox again.
                    itemStates.clear();
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View view = layout.getChildAt(i);
                        if (view instanceof CheckBox) {
                            CheckBox checkBox = (CheckBox) view;
                            itemStates.add(checkBox.isChecked());
                        }
                    }
                    buttonView.setChecked(isChecked);
                    // States are read after the change, in item order. For example, with items A,
                    // B, C where only C starts checked, unticking C reports index 2, false and
                    // [false, false, false].
                    if (multiChoiceListener != null) {
                        multiChoiceListener
                                .onMultiChoice(
                                        (Integer) buttonView.getTag(),
                                        isChecked,
                                        itemStates
                                                .toArray(new Boolean[itemStates
                                                        .size()]));
                    }
                }

            };
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = UiUtil.dpToPx(10);
            params.topMargin = UiUtil.dpToPx(10);

            LinearLayout.LayoutParams dividerLineParams = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, UiUtil.dpToPx(1));
            layout.removeAllViews();
            for (int i = 0; i < multiChoiceItems.length; i++) {
                CheckBox checkBox = new CheckBox(contentView.getContext());
                checkBox.setText(multiChoiceItems[i]);
                checkBox.setTextSize(messageTextSize == -1 ? 16 : messageTextSize);
                // Sets initial states before the listener is attached, so they raise no callback.
                // Each entry must be a non-null Boolean because it is unboxed here.
                checkBox.setChecked(checkedStates[i]);
                // The tag holds the item index, which differs from the child position once
                // dividers are added.
                checkBox.setTag(i);
                checkBox.setOnCheckedChangeListener(listener);
                checkBox.setLayoutParams(params);
                layout.addView(checkBox);
                // add divider line
                if (i != multiChoiceItems.length - 1) {
                    View dividerLine = new View(contentView.getContext());
                    dividerLine.setLayoutParams(dividerLineParams);
                    dividerLine.setBackgroundColor(UiUtil
                            .getColor(R.color.cd_line_divider));
                    layout.addView(dividerLine);
                }
            }

            return layout;
        }
    }
}
