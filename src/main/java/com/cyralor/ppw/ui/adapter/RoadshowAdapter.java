/*
 * Feeds a RecyclerView whose first two positions are fixed, a room banner at 0 and a horizontal
 * theme strip at 1, followed by one row per room from the loaded RoadshowBean. setData replaces
 * the rows and appendData adds a page, and both keep two null placeholders at the front of
 * listItems so that list indices equal adapter positions. getItemViewType picks the type by
 * position alone and bindBaseViewHolder casts the holder by the same rule, so the two must agree.
 * Row and theme clicks read their position back from a view tag, then post a RoadshowClickEvent or
 * open the theme activity and log statistics. The header holder is kept so the banner can be
 * started, paused and released from outside.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowSubjectActivity;
import com.cyralor.ppw.ui.helper.BannerHelperForRoadshow;
import com.cyralor.ppw.util.ImageUtil;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 调研首页
 */
public class RoadshowAdapter extends RecyclerView.Adapter<RoadshowAdapter.BaseViewHolder> {

	/**
	 * Header and subject types belong to positions 0 and 1 only; every later position uses
	 * VIEW_TYPE_ITEM.
	 */
	private static final int VIEW_TYPE_HEADER = 0;
	private static final int VIEW_TYPE_ITEM = 1;
	private static final int VIEW_TYPE_SUBJECT = 2;

	/**
	 * Indices 0 and 1 hold null placeholders for the header and theme strip, so room rows start at
	 * index 2.
	 */
	private List<RoadshowBean.ListBean> listItems = new ArrayList<>();
	/**
	 * The last bean given to setData or appendData; it supplies room_list and theme_list when
	 * positions 0 and 1 are bound.
	 */
	private RoadshowBean roadshowBean;
	/**
	 * The most recently created header holder; the banner methods act on it and do nothing while
	 * it is null.
	 */
	private HeaderViewHolder headerViewHolder;
	/**
	 * Six drawables that theme entries cycle through by index.
	 */
	private List<Integer> subjectIcons = new ArrayList<>();

	public RoadshowAdapter() {
		// Placeholders exist before any data arrives, so the header and theme strip are laid out
		// even with no bean.
		listItems.add(0, null);
		listItems.add(1, null);

		subjectIcons.add(R.drawable.roadshow_subject_0);
		subjectIcons.add(R.drawable.roadshow_subject_1);
		subjectIcons.add(R.drawable.roadshow_subject_2);
		subjectIcons.add(R.drawable.roadshow_subject_3);
		subjectIcons.add(R.drawable.roadshow_subject_4);
		subjectIcons.add(R.drawable.roadshow_subject_5);
	}

	/**
	 * 重新设置数据
	 */
	public void setData(RoadshowBean data) {
		if (data != null) {
			roadshowBean = data;
			List<RoadshowBean.ListBean> items = roadshowBean.getList();
			// A missing or empty list leaves the current rows untouched and sends no notification,
			// even though roadshowBean was already replaced.
			if (items == null || items.size() == 0) {
				return;
			}
			// Re-adding the two nulls keeps rooms starting at index 2; for example, five rooms
			// give seven entries, with rows at positions 2 to 6.
			listItems.clear();
			listItems.add(0, null);
			listItems.add(1, null);
			listItems.addAll(items);
			notifyDataSetChanged();
		}
	}

	/**
	 * 加载更多数据
	 */
	public void appendData(RoadshowBean data) {
		if (data != null) {
			roadshowBean = data;
			List<RoadshowBean.ListBean> items = roadshowBean.getList();
			if (items == null || items.size() == 0) {
				return;
			}
			// New rows begin at the current size; with seven entries and three new rooms,
			// positions 7 to 9 are inserted and the existing rows are not rebound.
			int posStart = listItems.size();
			listItems.addAll(items);
			notifyItemRangeInserted(posStart, items.size());
		}
	}

	/* methods for RecyclerView */
	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createBaseViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		bindBaseViewHolder(holder, position);
	}

	/* method for BaseViewHolder to create a corresponding view holder */
	public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_HEADER) {
			// Saved so that startBanner, stopBanner and releaseBanner can reach this holder's
			// banner.
			headerViewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_roadshow_listheader, parent, false));
			return headerViewHolder;
		} else if (viewType == VIEW_TYPE_SUBJECT) {
			return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_roadshow_list_subject, parent, false));
		} else {
			return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow, parent, false));
		}
	}

	/* method for BaseViewHolder to bind a corresponding view data */
	public void bindBaseViewHolder(BaseViewHolder holder, int position) {
		// The casts below hold only while getItemViewType maps positions 0 and 1 to the header and
		// subject types.
		if (position == 0) {
			HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
			if (roadshowBean != null) {
				headerHolder.bindRooms(roadshowBean.getRoom_list());
			}
			// The banner is started on every bind of position 0, even before any bean has loaded.
			headerHolder.bannerHelper.start();
		} else if (position == 1) {
			SubjectViewHolder subjectHolder = (SubjectViewHolder) holder;
			if (roadshowBean != null) {
				subjectHolder.bindSubjects(roadshowBean.getTheme_list());
			}
		} else {
			// Positions from 2 on index listItems directly because of the two leading
			// placeholders.
			RoadshowBean.ListBean bean = getItem(position);
			ItemViewHolder itemHolder = (ItemViewHolder) holder;
			if (bean != null) {
				int roomStatus = bean.getRoom_status();
				ImageLoader2.loadImageWithPlaceholder(bean.getRoom_image(), itemHolder.img, R.drawable.smw_default_roadshow);
				// Status 3 or 4 shows the play overlay; the button maps 2, 3 and 4 to their own
				// text and background and any other status to the detail style.
				itemHolder.imgPlay.setVisibility((roomStatus == 3 || roomStatus == 4) ? View.VISIBLE : View.GONE);
				itemHolder.subject.setText(bean.getRoom_title());
				itemHolder.speaker.setText(String.format("主讲：%s", bean.getRoom_host()));
				itemHolder.time.setText(String.format("时间：%s", bean.getBegin_time()));
				itemHolder.btn.setText(roomStatus == 2 ? UiUtil.getString(R.string.roadshow_btn_will) :
						roomStatus == 3 ? UiUtil.getString(R.string.roadshow_btn_ing) :
						roomStatus == 4 ? UiUtil.getString(R.string.roadshow_btn_end) : UiUtil.getString(R.string.roadshow_btn_detail));
				itemHolder.btn.setBackgroundResource(roomStatus == 2 ? R.drawable.bg_btn_roadshow_will :
						roomStatus == 3 ? R.drawable.bg_btn_roadshow_ing :
						roomStatus == 4 ? R.drawable.bg_btn_roadshow_end : R.drawable.bg_btn_roadshow_detail);
				// The position is stored with the view's own id as tag key, and the shared click
				// listener reads it back the same way.
				itemHolder.imgLayout.setTag(itemHolder.imgLayout.getId(), position);
				itemHolder.imgLayout.setOnClickListener(itemClickListener);
				itemHolder.btn.setTag(itemHolder.btn.getId(), position);
				itemHolder.btn.setOnClickListener(itemClickListener);
				itemHolder.infoLayout.setTag(itemHolder.infoLayout.getId(), position);
				itemHolder.infoLayout.setOnClickListener(itemClickListener);
			}
		}
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Unboxes the Integer that bindBaseViewHolder stored under this view's id.
			int position = (int) v.getTag(v.getId());
			RoadshowBean.ListBean roadshowBean = getItem(position);
			if (roadshowBean != null) {
				// isInteract is true only for status 3 or 4 clicked on the image or button; the
				// event's third argument is true for every area except the button.
				int roomState = roadshowBean.getRoom_status();
				// 调研广播cell的互动区域监听器
				boolean isInteract = (roomState == 3 || roomState == 4) &&
						(v.getId() == R.id.imgLayout || v.getId() == R.id.btn);
				EventManager.post(new RoadshowClickEvent(roomState, roadshowBean.getRoom_id(), v.getId() != R.id.btn, isInteract));

				// Only the info area also records a statistics event and a tracking access.
				switch (v.getId()) {
					case R.id.infoLayout:
						StatisticsManager.onEvent("RoadshowListItem");// 统计Roadshow列表项的点击次数
						TrackManager.logAccess(Track.trackCode10043);// 统计列表项的访问
						break;
				}
			}
		}
	};

	/**
	 * 获取Item的数量
	 */
	@Override
	public int getItemCount() {
		// Counts the two placeholders, so an adapter with no rooms still reports 2.
		return listItems.size();
	}

	/**
	 * 获取指定位置的Item数据
	 */
	public RoadshowBean.ListBean getItem(int position) {
		// Returns null for positions 0 and 1.
		return listItems.get(position);
	}

	/**
	 * 获得不同类型Item的图样类别
	 */
	@Override
	public int getItemViewType(int position) {
		return (position == 0) ? VIEW_TYPE_HEADER :
			(position == 1) ? VIEW_TYPE_SUBJECT : VIEW_TYPE_ITEM;
	}

	/**
	 *启动Banner
	 */
	public void startBanner() {
		// Does nothing until the header holder has been created.
		if (headerViewHolder != null && headerViewHolder.bannerHelper != null) {
			headerViewHolder.bannerHelper.start();
		}
	}

	/**
	 * 停止Banner
	 */
	public void stopBanner() {
		if (headerViewHolder != null && headerViewHolder.bannerHelper != null) {
			headerViewHolder.bannerHelper.pause();
		}
	}

	/**
	 * 释放Banner
	 */
	public void releaseBanner() {
		if (headerViewHolder != null && headerViewHolder.bannerHelper != null) {
			headerViewHolder.bannerHelper.release();
		}
	}

	class BaseViewHolder extends RecyclerView.ViewHolder {
		BaseViewHolder(View itemView) {
			super(itemView);
		}

	}

	/**
	 * 调研首页RoadAdapter里面的头部的ViewHolder
	 */
	private class HeaderViewHolder extends BaseViewHolder {
		/**
		 * Created in the constructor from the banner_rootlayout view, so every header holder has
		 * one.
		 */
		BannerHelperForRoadshow bannerHelper;

		HeaderViewHolder(View itemView) {
			super(itemView);
			bannerHelper = new BannerHelperForRoadshow(itemView.findViewById(R.id.banner_rootlayout));
		}

		void bindRooms(List<RoadshowBean.RoomListBean> rooms) {
			// A null or empty room list leaves the banner showing its previous rooms.
			if (rooms == null || rooms.size() == 0) {
				return;
			}
			bannerHelper.showRooms(rooms, null);
		}

	}

	/**
	 * 调研首页RoadAdapter里面的Item的ViewHolder
	 */
	class ItemViewHolder extends BaseViewHolder {
		/**
		 * Filled by ButterKnife.bind in the constructor from the item_roadshow layout.
		 */
		@BindView(R.id.imgLayout) View imgLayout;
		@BindView(R.id.img) ImageView img;
		@BindView(R.id.imgPlay) ImageView imgPlay;
		@BindView(R.id.infoLayout) View infoLayout;
		@BindView(R.id.subject) TextView subject;
		@BindView(R.id.speaker) TextView speaker;
		@BindView(R.id.time) TextView time;
		@BindView(R.id.btn) Button btn;

		public ItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * 调研首页RoadAdapter里面的主题的ViewHolder
	 */
	private class SubjectViewHolder extends BaseViewHolder {
		private RecyclerView subjectList;
		private SubjectListAdapter subjectAdapter;

		SubjectViewHolder(View itemView) {
			super(itemView);
			subjectList = itemView.findViewById(R.id.listUISubject);
			// Themes scroll horizontally inside the single row at position 1.
			subjectList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
			subjectAdapter = new SubjectListAdapter();
			subjectList.setAdapter(subjectAdapter);
		}

		void bindSubjects(List<RoadshowBean.ThemeListBean> themes) {
			// Null themes keep the previous list, while an empty list clears it.
			if (themes == null || subjectAdapter == null) {
				return;
			}
			subjectAdapter.setThemes(themes);
		}

		/**
		 * 主题列表的Adapter
		 */
		private class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ItemSubjectViewHolder> {
			/**
			 * The adapter keeps its own list, which setThemes clears and refills from the caller's
			 * values.
			 */
			private List<RoadshowBean.ThemeListBean> themes = new ArrayList<>();

			/**
			 * 重新设置数据
			 */
			public void setThemes(List<RoadshowBean.ThemeListBean> values) {
				themes.clear();
				themes.addAll(values);
				notifyDataSetChanged();
			}

			/* add methods for RecyclerView */
			@Override
			public ItemSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return createItemSubjectViewHolder(parent, viewType);
			}

			@Override
			public void onBindViewHolder(ItemSubjectViewHolder holder, int position) {
				bindItemSubject(holder, position);
			}

			/* methods for ItemViewHolder */
			public ItemSubjectViewHolder createItemSubjectViewHolder(ViewGroup parent, int viewType) {
				return new ItemSubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_subject, parent, false));
			}

			/**
			 * Item绑定数据
			 */
			public void bindItemSubject(ItemSubjectViewHolder holder, int position) {
				if (position < 0 || position > themes.size()) {
					return;
				}
				RoadshowBean.ThemeListBean bean = themes.get(position);
				// Icons cycle by position modulo the six drawables; for example, position 7 uses
				// roadshow_subject_1.
				Drawable drawable = UiUtil.getDrawable(subjectIcons.get(position % subjectIcons.size()));
				ImageUtil.setTextDrawables(holder.subjectText, null, drawable, null, null, UiUtil.dpToPx(5.0F));
				holder.subjectText.setText(bean.getTheme_name());
				// Stores the position under the item view's id so the listener below can read it
				// back.
				holder.itemView.setTag(holder.itemView.getId(), position);
				holder.itemView.setOnClickListener(itemClickListener);
			}

			private View.OnClickListener itemClickListener = new View.OnClickListener() {
				public void onClick(View v) {
					int position = (int) v.getTag(v.getId());
					if (position < 0 || position > themes.size()) {
						return;
					}
					RoadshowBean.ThemeListBean themeListBean = themes.get(position);
					if (themeListBean != null) {
						// 跳转到主题页面
						Activity activity = MyApp.getInstance().getCurrentActivity();
						if (activity != null) {
							Intent intent = new Intent(activity, RoadshowSubjectActivity.class);
							// The theme id and name travel as extras under these literal keys,
							// which the receiving activity must read with the same strings.
							intent.putExtra("RoadshowSubjectActivity_KEY_ID", themeListBean.getTheme_id());
							intent.putExtra("RoadshowSubjectActivity_KEY_TITLE", themeListBean.getTheme_name());
							activity.startActivity(intent);

							// The tracking code is combined with the position so each theme slot
							// is logged separately; only positions 0 to 3 also send a named
							// statistics event.
							TrackManager.logAccess(Track.trackCode13401 + position);//统计每一个主题item的点击次数
							switch (position) {
								case 0:
									StatisticsManager.onEvent("RoadshowCategory1");//统计第1个主题分类的点击次数
									break;
								case 1:
									StatisticsManager.onEvent("RoadshowCategory2");//统计第2个主题分类的点击次数
									break;
								case 2:
									StatisticsManager.onEvent("RoadshowCategory3");//统计第3个主题分类的点击次数
									break;
								case 3:
									StatisticsManager.onEvent("RoadshowCategory4");//统计第4个主题分类的点击次数
									break;
							}
						}
					}
				}
			};

			/**
			 * 获取Item的数量
			 */
			@Override
			public int getItemCount() {
				return themes.size();
			}

			/**
			 * 主题列表Item的ViewHolder
			 */
			class ItemSubjectViewHolder extends BaseViewHolder {
				/**
				 * Looked up by id in the constructor; bindItemSubject sets its text and its
				 * drawable.
				 */
				TextView subjectText;

				ItemSubjectViewHolder(View itemView) {
					super(itemView);
					subjectText = itemView.findViewById(R.id.subject);
				}
			}
		}
	}

}
