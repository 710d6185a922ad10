package com.cyralor.ppw.pelvador.util.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji of the live chat: an emoji travels in the text as its token "[name]", where name is the
 * drawable that draws it. The input panel types tokens; the message lists draw them as images.
 */
public class EmojiUtils {

    private static final String NAME_PREFIX = "smw_emoji_";
    /** Emoji on one page of the input panel: the panel shows 90 on 5 pages. */
    private static final int PAGE_SIZE = 18;
    private static final int COLUMNS = 6;
    private static final Pattern TOKEN = Pattern.compile("\\[(" + NAME_PREFIX + "\\d+)\\]");

    /**
     * @return the names of the first count emoji
     */
    public static List<String> getExpressionRes(int count) {
        List<String> names = new ArrayList<>(count);
        for (int i = 1; i <= count; i++) {
            names.add(NAME_PREFIX + i);
        }
        return names;
    }

    /**
     * One page (from 1) of the panel: a grid of the page's emoji; a tap types the emoji's token at
     * the input's cursor.
     */
    public static View getGridChildView(final Context context, int page, List<String> emojis, final EditText input) {
        int from = Math.min((page - 1) * PAGE_SIZE, emojis.size());
        final List<String> names = emojis.subList(from, Math.min(from + PAGE_SIZE, emojis.size()));
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public Object getItem(int position) {
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setText(getEmojiText(context, token(names.get(position))));
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Editable text = input.getText();
            int start = Math.max(input.getSelectionStart(), 0);
            text.insert(start, getEmojiText(context, token(names.get(position))));
        });
        return grid;
    }

    /**
     * The text with each emoji token whose drawable exists drawn as that image, at the size of
     * the text; other text, unknown tokens included, stays as it is. Null gives "".
     */
    public static CharSequence getEmojiText(Context context, String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            int resId = context.getResources().getIdentifier(m.group(1), "drawable", context.getPackageName());
            Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private static String token(String name) {
        return "[" + name + "]";
    }
}
