/*
 * Lists watched videos in a RecyclerView. Each row loads a thumbnail with Glide and shows the
 * title, the presenter with a view count, the watched date and the module name. Tapping a row
 * opens YoutubeActivity with the entry's topic id, title, image URLs and the type string given to
 * the constructor. Field binding sits inside a try block. The click listener is attached after
 * that block, so it is set even if binding throws.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.dataset.VideoCategorywiseDataDetail;

import java.util.List;

public class TaskGridVideoWatchedAdapter extends RecyclerView.Adapter<TaskGridVideoWatchedAdapter.LoadArticleViewHolder> {
	private List<VideoCategorywiseDataDetail> mPackageList;
	private Context mContext;
	/**
	 * The type string is not used for display. It is forwarded unchanged to YoutubeActivity as the
	 * "type" extra.
	 */
	String Type= "";
	private LayoutInflater inflater;

	public TaskGridVideoWatchedAdapter(Context context, List<VideoCategorywiseDataDetail> list, String type) {
		mContext = context;
		mPackageList = list;
		Type = type;
	}


	@Override
	public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


		// Inflates the layout directly and ignores viewType, which getItemViewType sets to the
		// same layout id anyway.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_watched_child, parent, false);
		return new LoadArticleViewHolder(itemView);


	}


	@Override
	public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
		holder.update(position);
	}

	@Override
	public int getItemCount() {
		if (mPackageList == null) {
			return 0;
		} else
			return mPackageList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return R.layout.adapter_video_watched_child;
	}


	public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
		ImageView img_video;
		TextView txtTitle, txt_presentername, txt_datetime, txt_modulename;
		RelativeLayout rl_videoview;

		public LoadArticleViewHolder(View view) {
			super(view);
			img_video = (ImageView) view.findViewById(R.id.videoImage);
			txtTitle = (TextView) view.findViewById(R.id.txtVideoTitle);
			rl_videoview = (RelativeLayout) view.findViewById(R.id.rl_videoview);
			txt_presentername = (TextView) view.findViewById(R.id.txt_presentername);
			txt_datetime = (TextView) view.findViewById(R.id.txt_datetime);
			txt_modulename = (TextView) view.findViewById(R.id.txt_modulename);
		}

		public void update(final int position) {

			// Any exception while binding is caught and printed, so a failing entry leaves the row
			// partly filled instead of crashing the list. One example is a null image URL, where
			// equals throws.
			try {
				// An empty URL loads the bundled placeholder image. Any other URL is loaded from
				// the network into the same ImageView.
				if (mPackageList.get(position).getVideo_image_url().equals("")) {
					Glide.with(mContext).asBitmap().load(R.mipmap.articleplaceholder).into(img_video);
				} else {
					Glide.with(mContext).asBitmap().load(mPackageList.get(position).getVideo_image_url()).into(img_video);
				}

				txt_datetime.setText(mPackageList.get(position).getWatched_date());
				txtTitle.setText(mPackageList.get(position).getTitle());


				// The presenter and view count share one view, separated by three spaces.
				// Presenter P with 120 views shows as "P   120 views".
				txt_presentername.setText(mPackageList.get(position).getPresenter_name() + "   " + mPackageList.get(position).getViews()+" views");
				txt_modulename.setText(mPackageList.get(position).getModule_name());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The listener captures the position at bind time. If the list changes without a
			// rebind, a tap opens whatever entry now sits at that index.
			rl_videoview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// YoutubeActivity receives the extras "id", "title", "image_url",
					// "presenter_image" and "type".
					Intent i = new Intent(mContext, YoutubeActivity.class);
					i.putExtra("id", mPackageList.get(position).getTopic_id());
					i.putExtra("title", mPackageList.get(position).getTitle());
					i.putExtra("image_url", mPackageList.get(position).getVideo_image_url());
					i.putExtra("presenter_image", mPackageList.get(position).getPresenter_image());
					i.putExtra("type", Type);
					mContext.startActivity(i);
				}
			});


		}


	}

}
