/*
 * Drives a RecyclerView list of funds in which each row can be checked, given an amount and given
 * a date. Per-row state lives in attrMap, keyed by adapter position. getItemAttr supplies an entry
 * or a default, and binding and every listener write the entry back. Binding runs fillItemViews to
 * restore the views from that state, then tags the views and attaches listeners. The shared
 * listener objects use those tags to find their row again. One adapter-wide inputMoney serves as
 * scratch space for all rows, so each handler reloads or sets it before copying it into a row's
 * state.
 */
package com.cyralor.ppw.ui.adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;
import com.cyralor.ppw.bean.local.AnalysisCreateItemAttr;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.SoftKeyboardSizeWatchLayout;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class OptionAnalysisCreateListAdapter extends BaseRecyclerViewAdapter {

    /**
     * The lowest amount the add, reduce and keyboard-hidden paths accept, used both to clamp
     * values and in toast text.
     */
    private final int minMoney = 100;
    /**
     * Shared by every row rather than held per row. Handlers first load it from a row's EditText
     * or set it directly, and refreshMoneyViews then copies it into that row's attr.
     */
    private int inputMoney = minMoney;

    /**
     * 用于存储页面上当前显示所有production的属性
     */
    Map<Integer, AnalysisCreateItemAttr> attrMap;

    /**
     * attrMap starts empty, so every position falls back to AnalysisCreateItemAttr.createDefault
     * until it is bound.
     */
    public OptionAnalysisCreateListAdapter(BaseActivity activity) {
        super(activity);
        attrMap = new HashMap<>();
    }

    @Override
    protected ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.item_option_analysis_create, parent, false));
    }

    @Override
    protected void onItemClick(View v, int position) {

    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returning true marks long clicks as handled, with no further action.
        return true;
    }

    /**
     * Each view's tags store the holder under R.id.layoutItemRoot and the position under the
     * view's own id, so the shared listeners can recover their row. The date view carries only the
     * position tag.
     */
    protected void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        final OptionAnalysisCreateFundListBean.DataBean.ListBean item = (OptionAnalysisCreateFundListBean.DataBean.ListBean) getItem(position);
        fillItemViews(holder, position, item);

        holder.layoutTitle.setTag(R.id.layoutItemRoot, holder);
        holder.layoutTitle.setTag(holder.layoutTitle.getId(), position);
        holder.layoutTitle.setOnClickListener(titleClickListener);
        holder.checkbox.setTag(R.id.layoutItemRoot, holder);
        holder.checkbox.setTag(holder.checkbox.getId(), position);
        holder.checkbox.setOnCheckedChangeListener(checkedChangeListener);
        holder.inputDate.setTag(holder.inputDate.getId(), position);
        holder.inputDate.setOnClickListener(dateClickListener);
        // Add resyncs from the field first. For example, "150" becomes 151 and an empty or "80"
        // field becomes 101, and the result is written to both texts and the row's attr.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                syncMoneyFromInput(holder.etMoney);
                inputMoney += 1;
                refreshMoneyViews(holder.etMoney, holder.money, holder.moneyUnit, holder.checkbox, position);
            }
        });
        bindMoneyWatcher(holder.etMoney, holder.money);
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                syncMoneyFromInput(holder.etMoney);
                // At or below minMoney nothing is decremented or refreshed. For example, "90"
                // syncs to 100, so only the toast appears.
                if (inputMoney <= minMoney) {
                    UiUtil.showToast("输入金额至少为 " + minMoney + "万");
                } else {
                    inputMoney -= 1;
                    refreshMoneyViews(holder.etMoney, holder.money, holder.moneyUnit, holder.checkbox, position);
                }
            }
        });
        // When the keyboard closes, the typed value is parsed and raised to at least minMoney. For
        // example, "abc" gives 100, "42" gives 100 with a toast, and "250" stays 250. The result
        // is then stored for the row.
        holder.etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.softKeyboardSizeWatchLayout.addKeyboardListener(new SoftKeyboardSizeWatchLayout.SoftKeyboardListener() {
                        @Override
                        public void onKeyboardShown(int keyboardHeight) {}
                        @Override
                        public void onKeyboardHidden() {
                            // Only applies while the holder still shows this position and the row is checked.
                            if (!holder.checkbox.isChecked() || !Integer.valueOf(position).equals(holder.checkbox.getTag(holder.checkbox.getId()))) {
                                return;
                            }
                            try {
                                inputMoney = Integer.parseInt(holder.etMoney.getText().toString());
                            } catch (Exception e) {
                                inputMoney = minMoney;
                            }
                            if (inputMoney < minMoney) {
                                inputMoney = minMoney;
                                UiUtil.showToast("输入金额至少为" + minMoney + "万");
                            }
                            refreshMoneyViews(holder.etMoney, holder.money, holder.moneyUnit, holder.checkbox, position);
                        }
                    });
                }
            }
        });
        // Consuming IME_ACTION_NEXT by returning true keeps the keyboard action from being
        // processed any further; every other action falls through.
        holder.etMoney.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                return true;
            }
            return false;
        });
    }

    /**
     * Empty, non-numeric, out-of-int-range or below-minimum text all leave inputMoney at minMoney.
     * For example, "" or "99" gives 100 and "120" gives 120.
     */
    private void syncMoneyFromInput(EditText etMoney) {
        try {
            if (TextUtils.isEmpty(etMoney.getText()) || Integer.valueOf(etMoney.getText().toString()) < minMoney) {
                inputMoney = minMoney;
            } else {
                inputMoney = Integer.valueOf(etMoney.getText().toString());
            }
        } catch (ClassCastException | NumberFormatException e) {
            inputMoney = minMoney;
        }
    }

    /**
     * Restores the row from its stored attr. Only the name, the fundId and a missing date come
     * from the bean, and the attr is stored back at the end.
     */
    private void fillItemViews(final ItemViewHolder holder, final int position, OptionAnalysisCreateFundListBean.DataBean.ListBean listBean) {
        final AnalysisCreateItemAttr itemAttr = getItemAttr(position);

        // The listener is detached before setChecked so that restoring the state does not run
        // checkedChangeListener. At this point the view tags still hold the position of whatever
        // row the holder showed before.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(itemAttr.isChecked);
        itemAttr.fundName = listBean.getFund_name();
        holder.name.setText(itemAttr.fundName);
        holder.name.setTextColor(itemAttr.isChecked ? UiUtil.getColor(R.color.accent) : UiUtil.getColor(R.color._333));
        holder.money.setText(String.valueOf(itemAttr.money));
        holder.money.setTextColor(itemAttr.money > 0 ? UiUtil.getColor(R.color.accent) : UiUtil.getColor(R.color._333));
        holder.moneyUnit.setTextColor(itemAttr.money > 0 ? UiUtil.getColor(R.color.accent) : UiUtil.getColor(R.color._333));

        holder.layoutInput.setVisibility(itemAttr.isEditMode ? View.VISIBLE : View.GONE);
        // An unchecked row shows an empty amount field, while a checked row shows its stored
        // amount.
        if (!itemAttr.isChecked) {
            holder.etMoney.setText("");
        } else {
            holder.etMoney.setText(String.valueOf(itemAttr.money));
        }
        holder.etMoney.setEnabled(itemAttr.isChecked);
        holder.ivAdd.setEnabled(itemAttr.isChecked);
        holder.ivReduce.setEnabled(itemAttr.isChecked);

        if (TextUtils.isEmpty(itemAttr.date)) {
            // choose_time is in seconds and is scaled to milliseconds with a long multiply.
            // Because it is filled only when empty, a date the user picked survives rebinding.
            itemAttr.date = DateUtils.formatMillisWithPattern(listBean.getChoose_time() * 1000L, "yyyy-MM-dd");
        }
        holder.inputDate.setText(itemAttr.date);
        holder.inputDate.setEnabled(itemAttr.isChecked);
        itemAttr.fundId = listBean.getFund_id();
        attrMap.put(position, itemAttr);
    }

    /**
     * A lone "0" is cleared from the field. That setText("") fires afterTextChanged again and
     * falls into the empty branch, so the preview shows "0". Any other text is mirrored into money
     * unchanged.
     */
    private void bindMoneyWatcher(EditText etMoney, TextView money) {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1 && s.toString().equals("0")) {
                    money.setText("0");
                    etMoney.setText("");
                } else if (s.toString().length() == 0 || s.toString().equals("")) {
                    money.setText("0");
                } else {
                    money.setText(s);
                }
            }
        });
    }

    /**
     * Writes inputMoney into both text views and the row's attr, and moves the caret after the
     * last digit. The accent colour is used only when the amount is above zero and the row is
     * checked.
     */
    private void refreshMoneyViews(EditText etMoney, TextView money, TextView moneyUnit, CheckBox checkbox, int position) {
        money.setText(String.valueOf(inputMoney));
        etMoney.setText(String.valueOf(inputMoney));
        if (!TextUtils.isEmpty(etMoney.getText())) {
            etMoney.setSelection(String.valueOf(inputMoney).length());
        }
        money.setTextColor(inputMoney > 0 && checkbox.isChecked() ? UiUtil.getColor(R.color.accent) : UiUtil.getColor(R.color._333));
        moneyUnit.setTextColor(inputMoney > 0 && checkbox.isChecked() ? UiUtil.getColor(R.color.accent) : UiUtil.getColor(R.color._333));
        AnalysisCreateItemAttr attr = getItemAttr(position);
        attr.money = inputMoney;
        attrMap.put(position, attr);
    }

    /**
     * A fresh default is returned without being inserted, so callers that change it must put it
     * back into attrMap.
     */
    final AnalysisCreateItemAttr getItemAttr(int position) {
        AnalysisCreateItemAttr itemAttr = attrMap.get(position);
        if (itemAttr == null) {
            if (attrMap.containsKey(position)) {
                itemAttr = attrMap.get(position);
            } else {
                itemAttr = AnalysisCreateItemAttr.createDefault();
            }
        }
        return itemAttr;
    }

    /**
     * @description 获取属性map
     */
    public Map<Integer, AnalysisCreateItemAttr> getAttrMap() {
        return attrMap;
    }

    /**
     * Toggles the input area from its current visibility and records the result as isEditMode,
     * leaving the checked state alone.
     */
    private View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemViewHolder holder = (ItemViewHolder) v.getTag(R.id.layoutItemRoot);
            if (holder != null) {
                // The position comes from the tag set during the last bind, not from the holder's
                // current adapter position.
                int position = (int) v.getTag(v.getId());
                OptionAnalysisCreateFundListBean.DataBean.ListBean listBean = (OptionAnalysisCreateFundListBean.DataBean.ListBean) getItem(position);
                if (listBean != null) {
                    boolean isExpand = holder.layoutInput.getVisibility() == View.VISIBLE;
                    holder.layoutInput.setVisibility(isExpand ? View.GONE : View.VISIBLE);
                    AnalysisCreateItemAttr attr = getItemAttr(position);
                    attr.isEditMode = !isExpand;
                    attrMap.put(position, attr);
                }
            }
        }
    };

    /**
     * Checking a row with no amount gives it minMoney, and unchecking zeroes both the amount and
     * inputMoney. Either way the date resets to choose_time, discarding any picked date, and the
     * input area opens only when checked. For example, unchecking shows "0" in the _333 colour.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ItemViewHolder holder = (ItemViewHolder) buttonView.getTag(R.id.layoutItemRoot);
            if (holder != null) {
                int position = (int) buttonView.getTag(buttonView.getId());
                OptionAnalysisCreateFundListBean.DataBean.ListBean listBean = (OptionAnalysisCreateFundListBean.DataBean.ListBean) getItem(position);
                if (listBean != null) {
                    AnalysisCreateItemAttr attr = getItemAttr(position);
                    if (buttonView.isChecked() && attr.money == 0) {
                        inputMoney = minMoney;
                        attr.money = inputMoney;
                    }
                    // Because inputMoney is set to 0 here, the refreshMoneyViews call below stores
                    // 0 into this row's attr.
                    if (!buttonView.isChecked()) {
                        attr.money = 0;
                        inputMoney = 0;
                    }
                    attr.date = DateUtils.formatMillisWithPattern(listBean.getChoose_time() * 1000L, "yyyy-MM-dd");
                    holder.inputDate.setText(attr.date);
                    attr.isChecked = buttonView.isChecked();
                    attr.isEditMode = buttonView.isChecked();
                    holder.layoutInput.setVisibility(buttonView.isChecked() ? View.VISIBLE : View.GONE);
                    holder.name.setTextColor(buttonView.isChecked() ? UiUtil.getColor(R.color.accent) : UiUtil.getColor(R.color._333));
                    holder.inputDate.setEnabled(buttonView.isChecked());
                    holder.etMoney.setEnabled(buttonView.isChecked());
                    holder.ivAdd.setEnabled(buttonView.isChecked());
                    holder.ivReduce.setEnabled(buttonView.isChecked());

                    refreshMoneyViews(holder.etMoney, holder.money, holder.moneyUnit, holder.checkbox, position);
                }
            }
        }
    };

    /**
     * Opens a picker at the row's stored date. The month part is reduced by one because
     * DatePickerDialog takes zero-based months. Any date that does not split into three parts
     * opens at today.
     */
    View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            int position = (int) view.getTag(view.getId());
            final OptionAnalysisCreateFundListBean.DataBean.ListBean listBean = (OptionAnalysisCreateFundListBean.DataBean.ListBean) getItem(position);
            if (listBean != null) {
                final AnalysisCreateItemAttr itemAttr = getItemAttr(position);
                String[] dateArr = itemAttr.date.split("-");
                int year;
                int month;
                int day;
                if (dateArr.length == 3) {
                    year = NumberUtil.parseInt(dateArr[0]);
                    month = NumberUtil.parseInt(dateArr[1]) - 1;
                    day = NumberUtil.parseInt(dateArr[2]);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }

                new DatePickerDialog(new WeakReference<>(activity).get(), R.style.DatePickerDialogThemeCus, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // The month is shifted back to one-based with no zero padding. For
                        // example, month index 2 and day 5 give the parts "3" and "5".
                        String dateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                        long time = DateUtils.parseDate(dateStr, "yyyy-MM-dd").getTime();
                        // The bounds are seconds scaled to milliseconds and inclusive at both
                        // ends; only a date inside them is shown and stored.
                        if (time >= (listBean.getStart_time() * 1000L) && time <= (listBean.getEnd_time() * 1000L)) {
                            ((TextView) view).setText(dateStr);
                            itemAttr.date = dateStr;
                            attrMap.put(position, itemAttr);
                        } else {
                            String startTime = DateUtils.formatMillisWithPattern(listBean.getStart_time() * 1000L, "yyyy-MM-dd");
                            String endTime = DateUtils.formatMillisWithPattern(listBean.getEnd_time() * 1000L, "yyyy-MM-dd");
                            // For an out-of-range date, the dialog lists the allowed range, and
                            // its button reopens this same picker so the user can choose again.
                            DialogHelper.showTwoButtonDialog(
                                new WeakReference<>(activity).get(), null,
                                "请选择以下范围内的日期:\n\n" + startTime + " 至 " + endTime, null,
                                null, UiUtil.getString(R.string.know),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        dateClickListener.onClick(view);
                                    }
                                });
                        }
                    }
                }, year, month, day).show();
            }
        }
    };

    /**
     * The fields are package-private so that the ViewBinding class can assign and clear them
     * directly.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.layoutTitle)
        View layoutTitle;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.moneyUnit)
        TextView moneyUnit;
        @BindView(R.id.layoutInput)
        View layoutInput;
        @BindView(R.id.inputDate)
        TextView inputDate;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.et_money)
        EditText etMoney;
        @BindView(R.id.softkeyboard_watch_layout)
        SoftKeyboardSizeWatchLayout softKeyboardSizeWatchLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
