/*
 * Binds video entries into cards showing a thumbnail, presenter avatar, title, author, view count
 * and date. Each card has a three-dots popup menu: "report" opens a dialog listing fixed reasons,
 * and "share" passes the entry's image URL, title, a "videos" label and id to a Share task.
 * Tapping the card opens YoutubeActivity with the entry's topic id, title, image URL and presenter
 * image as extras. A separate path lets ImageAsync download an image off the main thread. Its
 * result and title then go to shareBitmap, which writes a PNG to the external cache and offers it
 * through a chooser.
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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.dataset.VideoDataDetail;
import com.galnevo.converge.util.Share;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VideoNewAdapter extends RecyclerView.Adapter<VideoNewAdapter.LoadArticleViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<VideoDataDetail> mPackageList;

    public VideoNewAdapter(Context context, List<VideoDataDetail> packageList) {
        this.mContext = context;
        this.mPackageList = packageList;
    }

    @Override
    public VideoNewAdapter.LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached, as
        // RecyclerView attaches it itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_featured_video, parent, false);
        return new VideoNewAdapter.LoadArticleViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(VideoNewAdapter.LoadArticleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null)
            return 0;
        return mPackageList.size();
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_video, img_threedots;
        TextView txtTitle, txtAuthor, txtViewsCount, txtLastDate, txtInfo;
        RelativeLayout rl_videoview;
        CircleImageView img_presenter;


        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            img_video = itemView.findViewById(R.id.videoImage);
            img_threedots = itemView.findViewById(R.id.threedots);
            txtTitle = itemView.findViewById(R.id.txtVideoTitle);
            txtAuthor = (TextView) itemView.findViewById(R.id.txt_VideoAuthor);
            txtViewsCount = (TextView) itemView.findViewById(R.id.txt_VideoViews);
            txtLastDate = (TextView) itemView.findViewById(R.id.txt_VideoLastdate);
            txtInfo = (TextView) itemView.findViewById(R.id.txt_allinfo);
            rl_videoview = (RelativeLayout) itemView.findViewById(R.id.rl_videoview);
            img_presenter = (CircleImageView) itemView.findViewById(R.id.img_presenter);
        }

        public void update(final int position) {
            // Any exception while binding is printed and the rest of this block is skipped. For
            // example, a null image URL throws on equals, leaving the text and menu unbound, while
            // the card click below is still set.
            try {
                // An empty URL loads the placeholder resource directly instead of requesting a
                // network image.
                if (mPackageList.get(position).getVideo_image_url().equals("")) {
                    Glide.with(mContext).asBitmap().load(R.mipmap.articleplaceholder).into(img_video);
                } else {
                    // The placeholder shows while loading; DiskCacheStrategy.ALL caches both the
                    // downloaded data and the resized result.
                    Glide.with(mContext).asBitmap().load(mPackageList.get(position).getVideo_image_url()).apply(new RequestOptions().placeholder(R.mipmap.articleplaceholder).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_video);
                }
                // The avatar shows while loading and also when the presenter image fails to load.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar);
                // The stored presenter image value is a path appended to a fixed site base URL.
                Glide.with(mContext).load("https://www.app-site.example/" + mPackageList.get(position).getPresenter_image()).apply(options).into(img_presenter);


                txtTitle.setText(mPackageList.get(position).getTitle());
                txtAuthor.setText(mPackageList.get(position).getPresenter_name());
                txtViewsCount.setText(mPackageList.get(position).getViews() + " views");
                txtLastDate.setText(mPackageList.get(position).getLast_date());
                // Repeats author, views and date on one line, separated by three spaces.
                txtInfo.setText(mPackageList.get(position).getPresenter_name() + "   " + mPackageList.get(position).getViews() + " views" + "   " + mPackageList.get(position).getLast_date());
                img_threedots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new popup is built on each tap and anchored to the three-dots icon.
                        PopupMenu popup = new PopupMenu(mContext, img_threedots);
                        //inflating menu from xml resource
                        popup.inflate(R.menu.menu_video);
                        //adding click listener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_report:
                                        final Dialog dialog = new Dialog(mContext);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_report_video);
                                        dialog.show();

                                        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                                        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                                        RecyclerView rv_report = (RecyclerView) dialog.findViewById(R.id.rv_report);
                                        // Five fixed reason strings are shown in a vertical list
                                        // through VideoReportAdapter.
                                        List<String> data = new ArrayList<>();
                                        data.add("Sexual Content");
                                        data.add("Violent or Repulsive Content");
                                        data.add("Hateful or Abusive Content");
                                        data.add("Harmful or Dangerous Content");
                                        data.add("Spam or Misleading");
                                        VideoReportAdapter mAdapter = new VideoReportAdapter(mContext, data);
                                        rv_report.setLayoutManager(new LinearLayoutManager(mContext));
                                        rv_report.setAdapter(mAdapter);
                                        btn_negative.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.dismiss();
                                            }
                                        });
                                        btn_positive.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.dismiss();
                                            }
                                        });

                                        break;
                                    case R.id.menu_share:
                                        // Arguments are passed positionally as image URL, title,
                                        // the "videos" label, then the entry id.
                                        new Share(mContext).execute(mPackageList.get(position).getVideo_image_url(), mPackageList.get(position).getTitle(), "videos", mPackageList.get(position).getId());
                                        break;

                                }
                                // Returns true for every item, so the click is reported as handled
                                // even for ids not matched above.
                                return true;
                            }
                        });
                        //displaying the popup
                        popup.show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set outside the try, so the card still opens the player when binding above has
            // thrown.
            rl_videoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, YoutubeActivity.class);
                    // The topic id is sent under the "id" key, not the entry's own id.
                    i.putExtra("id", mPackageList.get(position).getTopic_id());
                    i.putExtra("title", mPackageList.get(position).getTitle());
                    i.putExtra("image_url", mPackageList.get(position).getVideo_image_url());
                    i.putExtra("presenter_image", mPackageList.get(position).getPresenter_image());
                    mContext.startActivity(i);
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores this value and always inflates the same layout.
        return R.layout.adapter_featured_video;
    }

    /**
     * Builds a footer from the app name and a store link derived from the package name, then
     * writes the bitmap to a fixed share.png. Each call overwrites that file. A null bitmap, which
     * ImageAsync passes after a failed download, throws on compress and lands in the generic
     * catch, so nothing is shared.
     */
    private void shareBitmap(Bitmap bitmap, String title) {
        String footer = mContext.getString(R.string.app_name)
                + " download from https://play.google.com/store/apps/details?id=" + mContext.getPackageName()
                + ": \n\n";

        try {
            File file = new File(mContext.getExternalCacheDir(), "share.png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // The quality argument has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

                fOut.flush();
            } finally {
                // Closed in finally so the file handle is released even if compress or flush
                // throws.
                fOut.close();
            }
            // Made readable by all apps; the receiving app opens it through the FileProvider
            // content URI below, with the read grant.
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, title + " " + "\n" + "https://www.app-site.example/videos" + "\n\n\n" + footer);
            // The authority, package name plus ".fileprovider", must match a FileProvider declared
            // for the app, or getUriForFile throws.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file));
            intent.setType("image/png");
            // Lets the chosen receiving app read the content URI without holding storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Any thrown step above stops the share before the chooser is shown.
            mContext.startActivity(Intent.createChooser(intent, "Share image via"));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects params[0] as the image URL and params[1] as the title. With fewer than two
     * parameters, reading params[1] throws before any network work.
     */
    public class ImageAsync extends AsyncTask<String, Void, Bitmap> {

        /**
         * Kept in a field so onPostExecute, running later on the main thread, can pass it along.
         */
        String title = "";

        @Override
        protected Bitmap doInBackground(String... params) {
            title = params[1];

            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        // decodeStream returns null when the bytes cannot be decoded, and that
                        // null goes on to shareBitmap.
                        return BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    // Runs after the inner finally has closed the input stream, whether decoding
                    // succeeded or not.
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Called on the main thread, so shareBitmap can write the file and start the chooser
            // activity from here.
            shareBitmap(result, title);

        }
    }

}
