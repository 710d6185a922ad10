/*
 * A LinearLayout showing a title with up and down arrow icons that reflect a sort state of none,
 * descending or ascending. The constructor inflates the child layout, reads the title and gravity
 * from XML attributes and registers the view as its own click handler. A click moves the state
 * from none to descending, then alternates between descending and ascending. After each click the
 * arrows are redrawn and the listener gets the new state together with a position tag set by the
 * caller.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;

/**
 * 文字旁附带上下箭头的排序View，降序时向下箭头为红色，升序时向上箭头为红色
 */

public class SortTextView extends LinearLayout implements View.OnClickListener{

    public static final int SORT_NONE = -1;
    public static final int SORT_DESC = 0;
    public static final int SORT_ASC = 1;

    private int sortState = SORT_NONE;
    /**
     * Tag set by the caller and passed back in the click callback, so one listener can tell
     * several of these views apart.
     */
    private int positionTag = 0;

    private TextView titleView;
    private ImageView upIcon, downIcon;

    private OnSortTextClickListener sortClickListener;

    public SortTextView(Context context) {
        this(context, null);
    }

    public SortTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SortTextView);

        LayoutInflater.from(context).inflate(R.layout.layout_text_view_sort, this, true);

        titleView = findViewById(R.id.title_text);
        upIcon = findViewById(R.id.icon_up);
        downIcon = findViewById(R.id.icon_down);

        setOnClickListener(this);

        if (a != null) {
            titleView.setText(a.getString(R.styleable.SortTextView_stv_text));
            // A missing gravity attribute or -1 gives left, 0 gives center, and 1 or any other
            // value gives right.
            final int gravity = a.getInt(R.styleable.SortTextView_stv_gravity, -1);
            switch (gravity) {
                case -1:
                    setGravity(Gravity.LEFT);
                    break;
                case 0:
                    setGravity(Gravity.CENTER);
                    break;
                case 1:
                default:
                    setGravity(Gravity.RIGHT);
                    break;
            }
        }
        a.recycle();
    }

    /**
     * Changes the state and icons without calling the listener, so callers can reset other
     * columns, for example to SORT_NONE, without setting off a callback.
     */
    public void setSortState(int sortState) {
        this.sortState = sortState;
        updateIcons(this.sortState);
    }

    public int getSortState() {
        return sortState;
    }

    public void setPositionTag(int tag) {
        positionTag = tag;
    }

    public int getPositionTag() {
        return positionTag;
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void setOnSortTextClickListener(OnSortTextClickListener listener) {
        sortClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // None and ascending both go to descending, and descending goes to ascending, so clicks
        // never bring the view back to SORT_NONE.
        if (SORT_NONE == sortState) {
            sortState = SORT_DESC;
        } else if (sortState == SORT_DESC) {
            sortState = SORT_ASC;
        } else {
            sortState = SORT_DESC;
        }
        updateIcons(sortState);

        if (sortClickListener != null) {
            sortClickListener.onSortTextClick(positionTag, sortState);
        }
    }

    /**
     * Any value other than SORT_ASC or SORT_DESC, SORT_NONE included, shows both arrows gray.
     */
    private void updateIcons(int position) {
        upIcon.setImageResource(position == SORT_ASC ? R.drawable.rank_arrow_up_red : R.drawable.rank_arrow_up_gray);
        downIcon.setImageResource(position == SORT_DESC ? R.drawable.rank_arrow_down_red : R.drawable.rank_arrow_down_gray);
    }

    public interface OnSortTextClickListener {
        void onSortTextClick(int positionTag, int state);
    }
}
