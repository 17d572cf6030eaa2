/*
 * Shows success stories as cards with the student's name, university, current role, current
 * workplace and profile image. The RecyclerView inflates career_start_child rows, and
 * onBindViewHolder passes each position to LoadArticleViewHolder.update. update reads the story at
 * that position from the list the adapter holds.
 */
package com.galnevo.converge.adapter.careerexp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Success_stories;

import java.util.ArrayList;

public class CareerStartAdapter extends RecyclerView.Adapter<CareerStartAdapter.LoadArticleViewHolder>{
    private ArrayList<Success_stories> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;


    public CareerStartAdapter(Context mContext, ArrayList<Success_stories> packageList) {
        this.mContext = mContext;
        this.mPackageList = packageList;
    }

    @Override
    public CareerStartAdapter.LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.career_start_child, parent, false);
        return new CareerStartAdapter.LoadArticleViewHolder(root);
    }

    @Override
    public void onBindViewHolder(CareerStartAdapter.LoadArticleViewHolder holder, final int position) {

        holder.update(position);
    }
    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list simply yields 0 rows.
        if (mPackageList.size() > 0) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView  card_image_view,centerimg;
        TextView textName, txtUniName, txtCurWorkExp, txtCurrole;

        public LoadArticleViewHolder(View view) {
            super(view);

            card_image_view = (ImageView) view.findViewById(R.id.card_image_view);
            textName = (TextView) view.findViewById(R.id.textName);
            txtUniName = (TextView) view.findViewById(R.id.txtUniName);
            txtCurWorkExp = (TextView) view.findViewById(R.id.txtCurWorkExp);
            txtCurrole = (TextView) view.findViewById(R.id.txtCurrole);
        }

        public void update(int position) {


            // The text fields are set before and outside the try, so an exception here is not
            // caught by this holder. A null field gives an empty TextView.
            textName.setText(mPackageList.get(position).studentName);
            txtCurrole.setText(mPackageList.get(position).currentRole);
            txtCurWorkExp.setText(mPackageList.get(position).currentWorkplace);

            txtUniName.setText(mPackageList.get(position).univName);


            try {

                // An empty studentProfile loads a bundled mipmap resource instead of a URL. A null
                // one makes equals throw, and the catch prints the trace without loading any
                // image.
                if (mPackageList.get(position).studentProfile.equals("")) {
                    Glide.with(mContext).asBitmap().load(R.mipmap.c).into( card_image_view);

                } else {
                    Glide.with(mContext).asBitmap().load(mPackageList.get(position).studentProfile).into( card_image_view);

                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }
}
