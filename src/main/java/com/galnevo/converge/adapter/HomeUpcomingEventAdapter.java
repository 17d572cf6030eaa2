/*
 * Shows upcoming seminars as RecyclerView cards with a title, image, formatted date and a book
 * button, and routes taps to SeminarNewActivity. The card layout depends on how many items the
 * list holds: a compact card when there is more than one, a full-width card when there is only
 * one. The date arrives as "yyyy-MM-dd HH:mm:ss" text and is shown as "dd/MM/yyyy hh:mm a". It
 * also decides whether booking is offered, from the session's user group, whether the date has
 * passed and the item's booked flag. The image tap opens SeminarNewActivity with "load" set to
 * "detail", the button with "book".
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.dataset.DashboardScreenNew;
import com.galnevo.converge.fragment.HomeFragmentNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomeUpcomingEventAdapter extends RecyclerView.Adapter<HomeUpcomingEventAdapter.ModuleViewHolder>
{

    private final String TAG = HomeUpcomingEventAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<DashboardScreenNew.Data>  mPackageList;
    private LayoutInflater inflater;
    HomeFragmentNew fragment;
    int carouselType;

    public HomeUpcomingEventAdapter(Context mContext, ArrayList<DashboardScreenNew.Data> mPackageList, HomeFragmentNew fragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // The choice uses the list size at the moment a holder is created: with three items every
        // card is compact, with exactly one the full layout is used.
        if (mPackageList.size()>1)
            return new ModuleViewHolder(inflater.inflate(R.layout.adapter_home_upcoming_event,null, false));
        else
            return new ModuleViewHolder(inflater.inflate(R.layout.adapter_home_upcoming_event_full,null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder moduleViewHolder, int position) {
        moduleViewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means a recycled holder is only reused for the same
        // position.
        return position;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main;
        ImageView img_seminar, img_view_2, img_view_3, img_view_4;
        TextView txt_seminar_module_name,txt_date ;
        Button btn_book;


        public ModuleViewHolder(View view) {
            super(view);
            img_seminar = view.findViewById(R.id.img_seminar);
            txt_seminar_module_name = view.findViewById(R.id.txt_seminar_module_name);
            btn_book = view.findViewById(R.id.btn_seminar_book);
            txt_date = view.findViewById(R.id.txt_date);
        }

        public void update(final int position) {
            txt_seminar_module_name.setText(mPackageList.get(position).getTitle());
            try {
                RequestOptions requestOptions = new RequestOptions();
                // A failed image load shows the article placeholder; the catch only covers
                // exceptions thrown while building or starting the request.
                Glide.with(mContext).load(mPackageList.get(position).image_url).error(R.mipmap.articleplaceholder).apply(requestOptions).into(img_seminar);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Everything below runs only when the item has a datetime; otherwise the date text,
            // button visibility and both click listeners are left as they were.
            if (mPackageList.get(position).getSeminarDatetime() != null) {
                Date date = null;
                try {
                    // If parsing fails, date stays null and the raw string is shown unchanged; a
                    // time of 14:30 is printed as 02:30 PM by the output pattern.
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mPackageList.get(position).getSeminarDatetime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                String newFormat = date != null ? outputFormat.format(date) : mPackageList.get(position).getSeminarDatetime();
                txt_date.setText("" + newFormat);

                // Only user group "6" may book seminars
                if (!(DashboardActivity.session.getUserGroup().equalsIgnoreCase("6"))) {
                    btn_book.setVisibility(View.GONE);
                }

                // Past seminars lose the button, but an unparsable date never hides it here.
                if (date != null && date.before(new Date())) {
                    btn_book.setVisibility(View.GONE);
                }

                // Runs last, so a booked item ends with INVISIBLE, keeping the button's space even
                // if an earlier check chose GONE; the booked flag must not be null.
                if (mPackageList.get(position).getIs_booked().equalsIgnoreCase("1")) {
                    btn_book.setVisibility(View.INVISIBLE);
                }

                btn_book.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The booked flag is checked again at click time, so a tap on a booked
                        // item does nothing.
                        if (!mPackageList.get(position).getIs_booked().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(mContext, SeminarNewActivity.class);
                            intent.putExtra("id", mPackageList.get(position).getId());
                            intent.putExtra("dashboard", true);
                            intent.putExtra("from", "Dashboard");
                            intent.putExtra("load", "book");
                            mContext.startActivity(intent);
                        }
                    }
                });

                img_seminar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SeminarNewActivity.class);
                        intent.putExtra("id", mPackageList.get(position).getId());
                        intent.putExtra("dashboard", true);
                        intent.putExtra("from", "Dashboard");
                        intent.putExtra("load", "detail");
                        // Details mode also passes the booked flag, which booking mode does not
                        // send.
                        intent.putExtra("is_booked", mPackageList.get(position).getIs_booked());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}
