/*
 * Shows a single-choice list of seat counts and keeps the chosen count in the static noOfSeats,
 * which code outside the adapter can read without holding the adapter. The constructor sets
 * noOfSeats to the first entry. setSelected starts at 0, so the first row is drawn as selected to
 * match. A tap on a row moves setSelected to that row's current adapter position, redraws every
 * row, and copies that entry into noOfSeats. The list must have at least one entry, because the
 * constructor reads index 0.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;

import java.util.ArrayList;

public class SeminarBookSeatAdapter extends RecyclerView.Adapter<SeminarBookSeatAdapter.MyViewHolder>  {

        private Context mContext;
        private ArrayList<String> mList;
        private LayoutInflater inflater;

        /**
         * Position of the row drawn with the select icon. It starts at 0 to match the noOfSeats
         * value set in the constructor.
         */
        private int setSelected = 0;
        /**
         * Static, so one value is shared by every instance, and each new adapter overwrites it
         * with its own first entry.
         */
        public static String noOfSeats = "";

        public SeminarBookSeatAdapter(Context context, ArrayList<String> mList) {

            this.mContext = context;
            this.mList = mList;
            this.noOfSeats = mList.get(0);

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            // viewType is the row layout id from getItemViewType, so this inflates that layout
            // with the cached inflater and no parent.
            return new MyViewHolder(inflater.inflate(viewType, null, false));

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.update(position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.adapter_book_seat_listing;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView txt_count;
            private RelativeLayout row;
            private ImageView img_select;

            public MyViewHolder(View itemView) {
                super(itemView);
                txt_count = itemView.findViewById(R.id.txt_book_seat_count);
                img_select = itemView.findViewById(R.id.img_book_seat_list);
                row = itemView.findViewById(R.id.rl_book_seat_row);
                // The listener is attached once per holder, not per bind, so onClick reads the
                // holder's current position with getAdapterPosition.
                row.setOnClickListener(this);


            }

            private void update(final int position) {

                // Prefixes the raw entry, so an entry "3" is shown as "Seat 3".
                txt_count.setText("Seat " + mList.get(position));

                if(position == setSelected) {
                    img_select.setImageDrawable(mContext.getDrawable(R.mipmap.selecticon));

                } else
                    img_select.setImageDrawable(mContext.getDrawable(R.mipmap.unsaveicon));

            }


            @Override
            public void onClick(View view) {

                if(view.getId() == R.id.rl_book_seat_row) {
                    int position = getAdapterPosition();
                    // Updating setSelected before the refresh makes every row redraw against the
                    // new choice. For example, tapping row 2 gives row 2 the select icon and row 0
                    // the unsave icon.
                    setSelected = getAdapterPosition();

                    notifyDataSetChanged();

                        // Stores the entry's text, not its position, as the chosen seat count.
                        noOfSeats = mList.get(position);


                }

            }
        }

    }
