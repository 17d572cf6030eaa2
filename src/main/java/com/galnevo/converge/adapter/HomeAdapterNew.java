/*
 * Builds the home screen as a vertical list of sections, each a title above a horizontal
 * RecyclerView of cards. The constructor keeps only the sections that have items. onBindViewHolder
 * gives each row a new horizontal LinearLayoutManager and the card adapter that cardAdapter picks
 * from the section's entity type. The card adapters receive the context and the HomeFragmentNew.
 * Slider taps call the fragment's RedirectionModule with the stored SessionManagement.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.DashboardScreenNew;
import com.galnevo.converge.fragment.HomeFragmentNew;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The home feed: one row a dashboard section, titled with its section name, whose items scroll
 * sideways in the card adapter of the section's entity type (slider, articles, videos, seminars,
 * groups; mentor and forum sections as forum cards). A section without items is not shown.
 */
public class HomeAdapterNew extends RecyclerView.Adapter<HomeAdapterNew.SectionViewHolder> {

    private final Context mContext;
    private final ArrayList<DashboardScreenNew> mSections;
    private final HomeFragmentNew mFragment;
    private final SessionManagement mSession;

    public HomeAdapterNew(Context context, ArrayList<DashboardScreenNew> sections, String userGroup,
                          HomeFragmentNew fragment, SessionManagement session) {
        mContext = context;
        // sections must not be null. Sections with null or empty data are dropped, and adapter
        // positions index this filtered copy, not the caller's list.
        mSections = new ArrayList<>();
        for (DashboardScreenNew section : sections) {
            if (section.getData() != null && !section.getData().isEmpty()) {
                mSections.add(section);
            }
        }
        mFragment = fragment;
        mSession = session;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        DashboardScreenNew section = mSections.get(position);
        holder.title.setText(section.getSection_name());
        // A new layout manager and a new adapter are set on every bind, so a recycled row never
        // keeps the cards of the previous section.
        holder.list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.list.setAdapter(cardAdapter(section));
    }

    private RecyclerView.Adapter<?> cardAdapter(DashboardScreenNew section) {
        // A null entity type becomes an empty string, which matches no keyword. Locale.US keeps
        // the lowercasing the same whatever the device language.
        String type = section.getEntity_type() == null ? "" : section.getEntity_type().toLowerCase(Locale.US);
        ArrayList<DashboardScreenNew.Data> items = section.getData();
        // Checks run in this order and the first substring match wins. For example, 'Upcoming
        // Events' lowercases to 'upcoming events', which contains 'event' and gets
        // HomeUpcomingEventAdapter; a type containing both 'article' and 'video' gets the article
        // adapter.
        if (type.contains("slider")) {
            return new SliderAdapter(items);
        } else if (type.contains("article")) {
            return new HomeArticleAdapter(mContext, items, mFragment);
        } else if (type.contains("video")) {
            return new HomeVideoAdapter(mContext, items, mFragment);
        } else if (type.contains("seminar") || type.contains("event")) {
            return new HomeUpcomingEventAdapter(mContext, items, mFragment);
        } else if (type.contains("group")) {
            return new HomeGroupExploreAdapter(mContext, items, mFragment);
        }
        // Any type that matches no keyword, including an empty one, falls through to
        // HomeMentorAdapter, which receives the lowercased type.
        return new HomeMentorAdapter(mContext, items, mFragment, type);
    }

    @Override
    public int getItemCount() {
        return mSections.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView list;

        SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_section_title);
            list = itemView.findViewById(R.id.rv_section);
        }
    }

    /** Slider banners; a tap follows the banner's link as a deep link. */
    private class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<DashboardScreenNew.Data> items;

        SliderAdapter(ArrayList<DashboardScreenNew.Data> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated banner.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_home_slider, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DashboardScreenNew.Data item = items.get(position);
            // The holder keeps no fields, so the image view is looked up again on each bind.
            ImageView image = holder.itemView.findViewById(R.id.iv_slider);
            // The app icon shows until the banner image has loaded.
            Glide.with(mContext).load(item.getSlider_file()).placeholder(R.mipmap.app_icon).into(image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on banners without a link do nothing.
                    if (item.getSlider_url() != null && !item.getSlider_url().isEmpty()) {
                        mFragment.RedirectionModule(item.getSlider_url(), mSession);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
