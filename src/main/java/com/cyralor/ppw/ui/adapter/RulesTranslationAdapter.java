/*
 * Shows trade rules as a list of titles, and tapping a row opens TradeRulesActivity from the app's
 * current top activity, passing that rule's link URL under the key "key_intent_jump_data". One
 * shared click listener finds the rule for the tapped row from the position stored as a tag on the
 * row view.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.ui.activity.TradeRulesActivity;
import com.cyralor.ppw.util.ViewCache;

import java.util.ArrayList;
import java.util.List;

public class RulesTranslationAdapter extends BaseAdapter {

    private Context context;

    private List<FundDetailBean.DataBean.QuizDicBean.RuleListBean> rules = new ArrayList<>();

    public RulesTranslationAdapter(Context context, List<FundDetailBean.DataBean.QuizDicBean.RuleListBean> rules) {
        this.context = context;
        // The caller's list is kept by reference, replacing the default empty list.
        this.rules = rules;

    }

    @Override
    public int getCount() {
        return rules.size();
    }

    @Override
    public Object getItem(int position) {
        return getRule(position);
    }

    public FundDetailBean.DataBean.QuizDicBean.RuleListBean getRule(int position) {
        // There is no bounds check here; positions are expected to come from within getCount.
        return rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_rules_translation, parent, false);
        }

        TextView tv_title = ViewCache.findCachedView(view, R.id.tv_rules_translation_title);
        FundDetailBean.DataBean.QuizDicBean.RuleListBean ruleListBean = rules.get(position);
        tv_title.setText(ruleListBean.getTitle());
        // The position is tagged under the title view's resource id, which the click listener uses
        // as the same key to read it back.
        view.setTag(R.id.tv_rules_translation_title, position);
        view.setOnClickListener(clickListener);

        return view;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Starts the screen from the current top activity rather than the stored context.
            Activity activity = MyApp.getInstance().getTopActivity();
            int position = (int) view.getTag(R.id.tv_rules_translation_title);
            FundDetailBean.DataBean.QuizDicBean.RuleListBean ruleListBean = getRule(position);
            Intent intent = new Intent(activity, TradeRulesActivity.class);
            intent.putExtra("key_intent_jump_data", ruleListBean.getLink_url());
            activity.startActivity(intent);
        }
    };

}
