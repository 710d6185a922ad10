/*
 * Builds a horizontal row holding an image followed by a text label, both created in code and set
 * up from the itv_ XML attributes. All three constructors lead into initView. It reads the
 * attributes, applies each one that is present, adds the image and then the text, and centres them
 * in the row. The image view is exposed so callers can change it after construction.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;

/**
 * 封装ImageView和TextView组件的控件，以横向LinearLayout容纳
 */
public class ImgTextView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public ImgTextView(Context context) {
        this(context, null);
    }

    public ImgTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        setOrientation(HORIZONTAL);

        // Both children are built with the container's own attribute set and style, so standard
        // view attributes written on this tag in XML also apply to each child.
        imageView = new ImageView(context, attrs, defStyleAttr);
        textView = new TextView(context, attrs, defStyleAttr);
        LayoutParams imageParams = null;
        // The text always keeps wrap_content; only its left margin may change below.
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (attrs != null) {
            // 下标对应 R.styleable.ImgTextView 中的属性
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImgTextView);
            // A value of -1 marks an attribute as unset, and each setting below is applied only
            // when it is present. The text colour is checked with hasValue instead, since opaque
            // white is -1 too.
            int imageID = typedArray.getResourceId(R.styleable.ImgTextView_itv_image, -1);
            // Dimensions arrive already converted to pixels.
            int imageSize = typedArray.getDimensionPixelSize(R.styleable.ImgTextView_itv_imageSize, -1);
            String text = typedArray.getString(R.styleable.ImgTextView_itv_text);
            int textSize = typedArray.getDimensionPixelSize(R.styleable.ImgTextView_itv_textSize, -1);
            boolean hasTextColor = typedArray.hasValue(R.styleable.ImgTextView_itv_textColor);
            int textColor = typedArray.getColor(R.styleable.ImgTextView_itv_textColor, -1);
            int margin = typedArray.getDimensionPixelSize(R.styleable.ImgTextView_itv_margin, -1);
            typedArray.recycle();

            if (imageID != -1) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, imageID));
            }
            if (imageSize != -1) {
                // A square box: one itv_imageSize value sets both width and height, e.g. 48px
                // gives a 48x48 image.
                imageParams = new LayoutParams(imageSize, imageSize);
            }

            if (text != null) {
                textView.setText(text);
            }
            if (textSize != -1) {
                // Pixel units are used because getDimensionPixelSize already converted the XML
                // value, so a size given in sp is not scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (hasTextColor) {
                textView.setTextColor(textColor);
            }
            if (margin != -1) {
                // Only a left margin is set, which is the gap between the image and the text.
                textParams.setMargins(margin, 0, 0, 0);
            }
        }

        // With no attributes or no itv_imageSize, the image falls back to wrap_content and takes
        // its drawable's own size.
        if(imageParams == null){
            imageParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The order of adding sets the layout: image on the left, text to its right.
        addView(imageView, imageParams);
        addView(textView, textParams);
        // Centres the pair both ways when the row is larger than its content.
        setGravity(Gravity.CENTER);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setText(TextView text) {
        this.textView = text;
    }
}
