/*
 * Shows a full-screen dialog in which the user swipes through zoomable images taken from either
 * URLs or files. The expected call order is: construct (which inflates the layout, builds the
 * dialog and registers the page listener), then setUrls or setFiles, then show. show rebuilds the
 * page views, sets the adapter and jumps to the chosen index. A "current/total" label is set when
 * data is supplied and on every page change, and a page change also resets the zoom of all pages.
 * The completion callback fires when the dialog is cancelled, and when a URL-loaded image is
 * tapped before the dialog is dismissed.
 */
package com.cyralor.ppw.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.ui.adapter.ScaleImagePagerAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ScaleImageDialog {
    private static final byte TYPE_STRING = 0;
    private static final byte TYPE_FILE = 1;

    private String currentUrl = "";
    /**
     * Chooses which list show reads; whichever of setUrls or setFiles ran last decides.
     */
    private byte dataType;

    private TextView countText;
    private ViewPager viewPager;
    private int pageCursor = 0;

    private Dialog dialog;
    private Activity activity;

    private int currentIndex;
    /**
     * Rebuilt on every show and handed to the adapter, so it holds only the pages of the latest
     * show call.
     */
    private List<View> pageViews;
    private List<String> imageUrls;
    private List<File> imageFiles;

    private CompletionCallback completionListener;

    public ScaleImageDialog(Activity activity) {
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        RelativeLayout root = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_scale_image, null);
        countText = root.findViewById(R.id.scale_image_count);
        viewPager = root.findViewById(R.id.scale_image_view_pager);

        // The counter label and pager come from the same inflated root that becomes the dialog's
        // content.
        dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
        dialog.setContentView(root);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                StringBuilder builder = new StringBuilder();
                // Positions are zero-based, so selecting position 2 of 5 pages shows "3/5".
                builder.append(position + 1)
                        .append("/")
                        .append(pageViews.size());
                countText.setText(builder.toString());
                resetPageZoom();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies the URLs into a reused list and sets the counter from the given list; index 0 with 4
     * URLs shows "1/4". The pages themselves are not built until show is called.
     */
    public void setUrls(List<String> urls, int currentIndex) {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        } else {
            imageUrls.clear();
        }
        imageUrls.addAll(urls);
        this.dataType = TYPE_STRING;
        this.currentIndex = currentIndex;

        StringBuilder builder = new StringBuilder();
        builder.append(currentIndex + 1)
                .append("/")
                .append(urls.size());
        countText.setText(builder.toString());
    }

    public void setFiles(List<File> files, int currentIndex) {
        if (imageFiles == null) {
            imageFiles = new LinkedList<>();
        } else {
            imageFiles.clear();
        }
        imageFiles.addAll(files);
        this.dataType = TYPE_FILE;
        // The start index is not checked against the list size here and is passed to
        // setCurrentItem in show.
        this.currentIndex = currentIndex;

        StringBuilder builder = new StringBuilder();
        builder.append(currentIndex + 1)
                .append("/")
                .append(files.size());
        countText.setText(builder.toString());
    }

    /**
     * Empties and drops the page list; show creates a new one.
     */
    public void clearPages() {
        pageViews.clear();
        pageViews = null;
    }

    /**
     * 重设页面缩放
     */
    private void resetPageZoom() {
        // Every page is reset, not only the newly selected one, so a page the user returns to
        // appears unzoomed.
        for (int i = 0; i < pageViews.size(); i++) {
            SubsamplingScaleImageView imageView = pageViews.get(i).findViewById(R.id.scale_image_view);
            imageView.resetScaleAndCenter();
        }
    }

    public void setOnCompletedListener(CompletionCallback listener) {
        this.completionListener = listener;
    }

    public void show() {
        pageCursor = 0;
        dialog.show();
        // Touching outside or pressing back cancels the dialog, and the cancel listener reports
        // onCompleted(true).
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (completionListener != null) {
                    completionListener.onCompleted(true);
                }
            }
        });

        // The adapter receives the new list while it is still empty; the pages are added in the
        // loop below before setAdapter is called.
        pageViews = new ArrayList<>();
        ScaleImagePagerAdapter adapter = new ScaleImagePagerAdapter(pageViews, dialog);
        if (dataType == TYPE_STRING) {
            for (String url : imageUrls) {
                currentUrl = url;
                FrameLayout imageView = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.view_scale_image, null);
                final SubsamplingScaleImageView scaleView = imageView.findViewById(R.id.scale_image_view);

                // Picasso loads into an off-screen ImageView; on success its drawable is cast to
                // BitmapDrawable and the bitmap is given to the zoomable view, and on failure a
                // bundled default image is shown.
                final ImageView target = new ImageView(activity);
                Picasso.with(activity)
                        .load(currentUrl)
                        .into(target, new Callback() {
                            @Override
                            public void onSuccess() {
                                BitmapDrawable drawable = (BitmapDrawable) target.getDrawable();
                                scaleView.setImage(ImageSource.bitmap(drawable.getBitmap()));
                            }

                            @Override
                            public void onError() {
                                scaleView.setImage(ImageSource.resource(R.drawable.smw_default_banner_boutique));
                            }
                        });
                scaleView.setMaxScale(10);
                // Tapping a URL-loaded image reports completion and then dismisses the dialog.
                scaleView.setOnClickListener(v -> {
                    if (completionListener != null) {
                        completionListener.onCompleted(true);
                    }
                    dialog.dismiss();
                });
                pageViews.add(imageView);
            }

            viewPager.setAdapter(adapter);
        } else if (dataType == TYPE_FILE) {
            for (File file : imageFiles) {
                FrameLayout root = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.view_scale_image, null);
                SubsamplingScaleImageView imageView = root.findViewById(R.id.scale_image_view);
                pageViews.add(root);

                // File pages read straight from a file URI and have no tap listener, so only a
                // cancel closes them.
                imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
            }

            viewPager.setAdapter(adapter);
        }
        // Opens at the index given to setUrls or setFiles.
        viewPager.setCurrentItem(currentIndex);
    }
}
