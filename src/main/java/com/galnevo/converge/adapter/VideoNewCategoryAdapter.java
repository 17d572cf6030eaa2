/*
 * RecyclerView adapter that shows VideoCategorywiseDataDetail items as video cards, each with a
 * thumbnail, a presenter avatar, a title and view and date text. Each bind goes through
 * LoadArticleViewHolder.update, which fills the views and then attaches click listeners. Tapping
 * the card opens YoutubeActivity with the item's topic id, title, image and presenter image plus
 * the adapter's type string. The three-dots icon opens a popup that either shares through Share or
 * shows a report dialog whose reasons are listed by VideoReportAdapter. A second path, ImageAsync,
 * downloads an image off the main thread and passes it to shareBitmap, which writes it to a cache
 * file and offers it in a share chooser through a FileProvider Uri.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.dataset.VideoCategorywiseDataDetail;
import com.galnevo.converge.util.Share;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VideoNewCategoryAdapter extends RecyclerView.Adapter<VideoNewCategoryAdapter.LoadArticleViewHolder> {

    /**
     * Used for Glide requests, popups, dialogs, string lookups and starting activities, so it must
     * stay valid while rows are bound and clicked.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May be null, in which case getItemCount reports zero rows; it is read again at click time,
     * not only at bind time.
     */
    private List<VideoCategorywiseDataDetail> mPackageList;
    /**
     * Passed unchanged to YoutubeActivity as the "type" extra when a card is tapped.
     */
    String Type = "";

    /**
     * The list is kept by reference, so later changes to it show up after the adapter is notified.
     */
    public VideoNewCategoryAdapter(Context context, List<VideoCategorywiseDataDetail> packageList, String type) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.Type = type;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; viewType is not
        // consulted, since every row uses this one layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_featured_video, viewGroup, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        }
        return this.mPackageList.size();
    }

    /**
     * Looks up the row's views once per inflated row; update is then called again each time the
     * row is recycled for a new position.
     */
    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_video, img_threedots;
        TextView txtTitle, txtAuthor, txtViewsCount, txtLastDate, txtInfo;
        RelativeLayout rl_videoview;
        FlexboxLayout flexboxLayout;
        CircleImageView img_presenter;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            img_video = itemView.findViewById(R.id.videoImage);
            img_threedots = itemView.findViewById(R.id.threedots);
            txtTitle = itemView.findViewById(R.id.txtVideoTitle);
            txtAuthor = itemView.findViewById(R.id.txt_VideoAuthor);
            txtViewsCount = itemView.findViewById(R.id.txt_VideoViews);
            txtLastDate = itemView.findViewById(R.id.txt_VideoLastdate);
            txtInfo = itemView.findViewById(R.id.txt_allinfo);
            flexboxLayout = itemView.findViewById(R.id.flexlayout);
            rl_videoview = itemView.findViewById(R.id.rl_videoview);
            img_presenter = itemView.findViewById(R.id.img_presenter);
        }

        public void update(int position) {
            // Any exception while loading images or setting text is printed and swallowed, so the
            // click listeners below are still attached.
            try {
                // A null or empty URL shows the placeholder directly.
                if (mPackageList.get(position).getVideo_image_url() == null || mPackageList.get(position).getVideo_image_url().equals("")) {
                    Glide.with(mContext).asBitmap().load(R.mipmap.articleplaceholder).into(img_video);
                } else {
                    // The placeholder shows while the thumbnail loads, and the error image
                    // replaces it if the load fails.
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.articleplaceholder).error(R.mipmap.articleplaceholder);
                    // DiskCacheStrategy.RESOURCE caches the decoded thumbnail rather than the raw
                    // download, and IMMEDIATE priority puts this request ahead of lower-priority
                    // Glide work.
                    Glide.with(mContext).load(mPackageList.get(position).getVideo_image_url()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE).into(img_video);
                }
                // The avatar drawable serves as both the placeholder and the error image for the
                // presenter picture.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar);
                // The item holds only a relative path, which is appended to the portal's base
                // address to form the full request.
                Glide.with(mContext).load("https://www.portal.example/" + mPackageList.get(position).getPresenter_image()).apply(requestOptions).into(img_presenter);
                txtTitle.setText(mPackageList.get(position).getTitle());
                txtAuthor.setText(mPackageList.get(position).getPresenter_name());
                txtViewsCount.setText(mPackageList.get(position).getViews() + " views");
                txtLastDate.setText(mPackageList.get(position).getDate());
                // The summary line joins name, views and date with three spaces each; for example,
                // with 12 views and a date of "today" it reads "<name>   12 views   today".
                txtInfo.setText(mPackageList.get(position).getPresenter_name() + "   " + mPackageList.get(position).getViews() + " views" + "   " + mPackageList.get(position).getDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are replaced on every bind, so a recycled row acts on its current position
            // rather than the one it first showed.
            img_threedots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is anchored to the three-dots icon, so it opens next to that icon.
                    PopupMenu popup = new PopupMenu(mContext, img_threedots);
                    popup.inflate(R.menu.menu_video);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_share:
                                    // Share receives four arguments in this order: image URL,
                                    // title, the section name "videos", and the item id.
                                    new Share(mContext).execute(mPackageList.get(position).getVideo_image_url(), mPackageList.get(position).getTitle(), "videos", mPackageList.get(position).getId());
                                    break;
                                case R.id.menu_report:
                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialog_report_video);
                                    dialog.setTitle(null);
                                    dialog.show();
                                    Button btn_negative, btn_positive;
                                    final RecyclerView rv_states;
                                    btn_negative = dialog.findViewById(R.id.btn_negative);
                                    btn_positive = dialog.findViewById(R.id.btn_positive);
                                    rv_states = dialog.findViewById(R.id.rv_report);
                                    // The order of this list is the order the reasons appear in;
                                    // the first reason starts out marked, because
                                    // VideoReportAdapter's selection begins at 0.
                                    List<String> iList = new ArrayList<>();
                                    iList.add("Sexual Content");
                                    iList.add("Violent or Repulsive Content");
                                    iList.add("Hateful or Abusive Content");
                                    iList.add("Harmful or Dangerous Content");
                                    iList.add("Spam or Misleading");
                                    VideoReportAdapter videoReportAdapter = new VideoReportAdapter(mContext, iList);
                                    // A RecyclerView lays out no rows until it has a layout
                                    // manager.
                                    rv_states.setLayoutManager(new LinearLayoutManager(mContext));
                                    rv_states.setAdapter(videoReportAdapter);
                                    btn_negative.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    btn_positive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                            }
                            // Returning true marks the menu click as handled for every item id,
                            // including ids that match no case.
                            return true;
                        }
                    });
                    popup.show();
                }
            });
            rl_videoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YoutubeActivity.class);
                    intent.putExtra("id", mPackageList.get(position).getTopic_id());
                    intent.putExtra("title", mPackageList.get(position).getTitle());
                    intent.putExtra("image_url", mPackageList.get(position).getVideo_image_url());
                    intent.putExtra("presenter_image", mPackageList.get(position).getPresenter_image());
                    intent.putExtra("type", Type);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Writes the bitmap to a cache file and starts a chooser that shares the image together with a
     * caption and the app's store link.
     */
    private void shareBitmap(Bitmap bitmap, String title) {
        String app_message = mContext.getString(R.string.app_name) + " download from https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + ": \n\n";
        try {
            // The file name is fixed, so each share overwrites the image from the previous one.
            File file = new File(mContext.getExternalCacheDir(), "share.png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            // The file is made readable by all apps; the receiving app opens it through the
            // FileProvider content Uri below, with the read grant.
            file.setReadable(true, false);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, title + " \nhttps://www.portal.example/videos\n\n\n" + app_message);
            // The authority has to match a FileProvider declared by the app for the cache
            // directory; otherwise getUriForFile throws and the outer catch prints the error.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file));
            shareIntent.setType("image/png");
            // The receiving app gets read access to the content Uri only for this share.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.mContext.startActivity(Intent.createChooser(shareIntent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called as execute(imageUrl, title): the image is downloaded in the background and then
     * shared on the main thread.
     */
    public class ImageAsync extends AsyncTask<String, Void, Bitmap> {
        String title = "";

        @Override
        protected Bitmap doInBackground(String... strings) {
            // The title is saved in a field so onPostExecute can pass it to shareBitmap; AsyncTask
            // makes fields set in doInBackground visible in onPostExecute.
            title = strings[1];
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    //Download the Image from the Internet
                    InputStream input = connection.getInputStream();
                    try {
                        // decodeStream returns null when the data cannot be decoded as an image.
                        return BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread, which allows shareBitmap to start the chooser activity.
            shareBitmap(bitmap, title);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout id as a view type so each row gets a distinct non-zero type; every
        // position reports the same one.
        return R.layout.adapter_featured_video;
    }
}
