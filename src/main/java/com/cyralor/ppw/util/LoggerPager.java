/*
 * Keeps a capped, process-wide list of log entries and shows them in an overlay over the current
 * activity, with level and tag filters. LogUtils feeds entries through addLog, which appends them
 * on a background pool. showPagerOnGesture inflates the overlay when four or more fingers move,
 * copies the current entries into a LogAdapter, and wires the spinners, the close and clear
 * buttons, and copy-on-long-press. Recording and the gesture act only when the persisted open flag
 * was true at construction, and the pagerShown flag keeps a second overlay from opening while one
 * is up.
 */
package com.cyralor.ppw.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.local.LogInfoMsg;
import com.cyralor.ppw.manager.ThreadPoolManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@SuppressLint("SimpleDateFormat")
public final class LoggerPager {
    /**
     * Read once from SpUtil in the constructor; nothing in this class assigns it afterwards.
     */
    private volatile boolean loggerOpen;
    /**
     * Once the list holds this many entries, the next addLog empties both logs and tags before
     * queuing its own entry, rather than trimming the oldest ones.
     */
    private static final int maxLogCount = 300;
    /**
     * Copy-on-write lists let the pool thread append while the UI thread iterates or copies them
     * without a ConcurrentModificationException.
     */
    private List<LogInfoMsg> logs = new CopyOnWriteArrayList<>();
    /**
     * Distinct tags seen since the last reset, with the "All" entry put back first after every
     * reset because the tag spinner uses it to mean no tag filter.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private volatile boolean pagerShown;
    private static final AtomicReference<LoggerPager> instance = new AtomicReference<>();
    /**
     * SimpleDateFormat isn't thread-safe; this shared instance is called only inside the tasks
     * that addLog hands to the pool.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");

    /**
     * Lazy singleton without locks. If two threads race, both may build an instance, but everyone
     * gets the one that wins compareAndSet and the other is discarded, so the constructor can run
     * more than once.
     */
    public static LoggerPager getInstance() {
        LoggerPager result = instance.get();
        while (result==null){
            result = new LoggerPager();
            if(instance.compareAndSet(null,result)){break;}
            result = instance.get();
        }
        return result;
    }

    private LoggerPager() {
        // "All" goes first so the tag spinner's first item is the unfiltered choice.
        tags.add("All");
        loggerOpen = SpUtil.getBoolean("key_is_open_logger_pager", false);
    }

    public void logActivityStart(Activity activity){
        if (loggerOpen) {
            String msg = "==>ActivityLoggerStart : " + activity.getClass().getSimpleName();
            // The message is recorded as the tag with level -1 and no content. The adapter shows
            // level -1 as V in the verbose colour, but the V level filter does not match it.
            addLog(-1,msg,null);
        }
    }

    public void addLog(int level, String tag, String content) {
        if (loggerOpen) {
            // The size check and reset happen on the caller's thread while the append is queued,
            // so entries already queued still land after a reset.
            if (logs.size() >= maxLogCount) {
                logs.clear();
                tags.clear();
                tags.add("All");
            }
            // Tag registration and the append run together on the pool. The timestamp and pid-tid
            // are taken there, so the time is when the task runs and the tid is the pool thread's,
            // not the caller's.
            ThreadPoolManager.getDefaultSinglePool().execute(() -> {
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
                logs.add(new LogInfoMsg(level,
                        dateFormat.format(new Date()),
                        String.valueOf(Process.myPid()) + "-" + String.valueOf(Process.myTid()),
                        tag, content));
            });
        }
    }

    public void showPagerOnGesture(Activity activity,MotionEvent event){
        // a move with at least four fingers opens the log pager
        if (loggerOpen && event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() >= 4 && !pagerShown) {
            try {
                // Set before inflating. It is cleared when the overlay is detached from its window,
                // when the exit animation ends or when opening fails.
                pagerShown = true;
                // The overlay is added on top of the activity's content frame, so it covers the
                // screen without starting another activity.
                FrameLayout container = activity.findViewById(android.R.id.content);
                View layout = UiUtil.inflateLayout(R.layout.layout_debug_loggerpager);
                layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Covers removal paths other than the close button, such as the activity
                        // going away while the overlay is up.
                        pagerShown = false;
                    }
                });
                View btnClose = layout.findViewById(R.id.btnClose);
                btnClose.setOnClickListener(v -> {
                    // The view is removed only when the exit animation ends, so the overlay stays
                    // visible until then; pagerShown is reset in the same callback.
                    Animation exitAnimation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.cd_exit_tips);
                    exitAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            container.removeView(layout);
                            pagerShown = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    layout.startAnimation(exitAnimation);
                });
                //background click closed
                View viewRoot = layout.findViewById(R.id.layoutRoot);
                viewRoot.setOnClickListener(v -> {
                    // Tapping the backdrop runs the close button's handler, so both paths share
                    // the same exit animation.
                    btnClose.performClick();
                });
                AppCompatSpinner levelSpinner = layout.findViewById(R.id.levelSpinner);
                AppCompatSpinner tagSpinner = layout.findViewById(R.id.tagSpinner);
                RecyclerView mList = layout.findViewById(R.id.mListUI);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                mList.setLayoutManager(manager);
                // The adapter copies the entries as they are now, so entries added while the
                // overlay is open don't appear until it is reopened. Its shown list starts empty
                // and fills only when a spinner reports a selection.
                LogAdapter adapter = new LogAdapter(logs);
                mList.setAdapter(adapter);
                //levels
                String[] array = {"All", "V", "D", "I", "W", "E"};
                ArrayAdapter<String> levelAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner_debug_level_tag, array);
                levelSpinner.setAdapter(levelAdapter);
                levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Passes the chosen label; "All" maps to -1 in the adapter, which turns
                        // level filtering off.
                        adapter.filterByLevel(levelAdapter.getItem(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                //tags
                ArrayAdapter<String> tagAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner_debug_level_tag, tags.toArray(new String[0]));
                // The tag choices are a snapshot taken at opening time, so tags that arrive later
                // are offered only on the next opening.
                tagSpinner.setAdapter(tagAdapter);
                tagSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        adapter.filterByTag(tagAdapter.getItem(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                //clear
                View btnClear = layout.findViewById(R.id.btnClear);
                btnClear.setOnClickListener(v -> {
                    // Empties the shared entry list as well as the adapter's copies, but tags are
                    // kept, so the tag spinner keeps its choices.
                    LoggerPager.getInstance().clearLogs();
                    adapter.clearAll();
                });
                container.addView(layout);
                layout.startAnimation(AnimationUtils.loadAnimation(layout.getContext(), R.anim.cd_enter_tips));
                // Delayed so the list is laid out before it jumps to the newest entry at the end.
                container.postDelayed(() -> manager.scrollToPosition(adapter.getItemCount() - 1), 100);
            } catch (Exception e) {
                // Resetting the flag lets a later gesture try again; if it stayed set, the pager
                // could not be opened.
                pagerShown = false;
                LogUtils.e("LoggerPager",e.getMessage());
            }
        }
    }

    private void clearLogs() {
        logs.clear();
    }


    /**
     * Holds allLogs, the copy taken at construction, and shownLogs, the subset matching both the
     * current level filter and tag filter, which is what the list displays. Each filter call
     * rebuilds shownLogs from allLogs using the other filter's stored value and then redraws the
     * whole list.
     */
    class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {
        /**
         * ARGB hex strings for Color.parseColor; the aa alpha byte makes verbose text partly
         * transparent white.
         */
        private static final String colorVerbose = "#aaffffff";
        private static final String colorDebug = "#ff33b5e5";
        private static final String colorInfo = "#ff99cc00";
        private static final String colorWarn = "#ffffbb33";
        private static final String colorError = "#ffff4444";

        private List<LogInfoMsg> allLogs = new ArrayList<>();
        private List<LogInfoMsg> shownLogs = new ArrayList<>();

        /**
         * -1 means any level; any other value is one of Log.VERBOSE through Log.ERROR, compared
         * exactly, not as a minimum.
         */
        private int levelFilter = -1;
        private String tagFilter = "All";

        LogAdapter(List<LogInfoMsg> logs) {
            allLogs.clear();
            if (logs != null) {
                allLogs.addAll(logs);
            }
        }

        public void filterByLevel(String level) {
            shownLogs.clear();
            // Unknown labels, including "All", map to -1. For example, with tagFilter "Net" and
            // level "W", only entries whose level equals Log.WARN and whose tag is "Net" are kept.
            levelFilter = "V".equals(level) ? Log.VERBOSE :
                    "D".equals(level) ? Log.DEBUG :
                            "I".equals(level) ? Log.INFO :
                                    "W".equals(level) ? Log.WARN :
                                            "E".equals(level) ? Log.ERROR : -1;
            if (levelFilter == -1) {
                if (tagFilter.equals("All")) {
                    shownLogs.addAll(allLogs);
                } else {
                    for (LogInfoMsg log : allLogs) {
                        if (log.tag.equals(tagFilter)) {
                            shownLogs.add(log);
                        }
                    }
                }
            } else {
                for (LogInfoMsg l : allLogs) {
                    if (levelFilter == l.level) {
                        if (tagFilter.equals(l.tag) || tagFilter.equals("All")) {
                            shownLogs.add(l);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        public void filterByTag(String tag) {
            tagFilter = tag;
            shownLogs.clear();
            if (tagFilter.equals("All")) {
                if (levelFilter == -1) {
                    shownLogs.addAll(allLogs);
                } else {
                    for (LogInfoMsg l : allLogs) {
                        if (l.level == levelFilter) {
                            shownLogs.add(l);
                        }
                    }
                }
            } else {
                for (LogInfoMsg l : allLogs) {
                    if (tagFilter.equals(l.tag) && (levelFilter == -1 || levelFilter == l.level)) {
                        shownLogs.add(l);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Only the adapter's copies are emptied here; the caller clears the shared list
         * separately.
         */
        void clearAll() {
            allLogs.clear();
            shownLogs.clear();
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @NonNull
        public LogViewHolder newViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logger_info_msg, parent, false));
        }

        public void bindItem(@NonNull LogViewHolder holder, int position) {
            try {
                LogInfoMsg l = shownLogs.get(position);
                if (l != null) {
                    String color;
                    String levelStr;
                    // Levels outside VERBOSE to ERROR, such as the -1 used by logActivityStart,
                    // fall to the default and display as V.
                    switch (l.level) {
                        case Log.VERBOSE:
                            color = colorVerbose;
                            levelStr = "V";
                            break;
                        case Log.DEBUG:
                            color = colorDebug;
                            levelStr = "D";
                            break;
                        case Log.INFO:
                            color = colorInfo;
                            levelStr = "I";
                            break;
                        case Log.WARN:
                            color = colorWarn;
                            levelStr = "W";
                            break;
                        case Log.ERROR:
                            color = colorError;
                            levelStr = "E";
                            break;
                        default:
                            color = colorVerbose;
                            levelStr = "V";
                            break;
                    }
                    // The header reads time/pid-tid/level/tag; a long press copies this same text
                    // plus "::" and the content.
                    String meta = l.time + "/" + l.pid_tid + "/" + levelStr + "/" + l.tag;
                    holder.tagView.setText(meta);
                    holder.contentView.setText(l.content);
                    holder.tagView.setTextColor(Color.WHITE);
                    holder.contentView.setTextColor(Color.parseColor(color));
                    // The listener captures this row's entry and is replaced on each bind, so a
                    // recycled row copies the entry it currently shows.
                    holder.itemView.setOnLongClickListener(v -> {
                        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            ClipData clip = ClipData.newPlainText(null, meta + "::" + l.content);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(v.getContext(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    });
                }
            } catch (Exception e) {
                LogUtils.e("LoggerPager",e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Counts only the filtered entries, so the list stays empty until one of the filter
            // methods has run.
            return shownLogs.size();
        }

        class LogViewHolder extends RecyclerView.ViewHolder {
            TextView tagView;
            TextView contentView;

            public LogViewHolder(View itemView) {
                super(itemView);
                tagView = itemView.findViewById(R.id.tag);
                contentView = itemView.findViewById(R.id.content);
            }
        }
    }
}
