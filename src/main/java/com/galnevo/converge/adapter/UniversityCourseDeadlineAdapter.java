/*
 * Shows a list of course deadline titles, one TextView per row, and renders each title as HTML. A
 * title that is null, or that is the text "null" in any letter case, is shown as a single space.
 * Any exception raised while binding is printed, and the row then keeps its previous text.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;

import java.util.List;

public class UniversityCourseDeadlineAdapter extends RecyclerView.Adapter<UniversityCourseDeadlineAdapter.FAQViewHolder> {

    private Context mContext;
    List<CourseDeadline> mPackageList;
    private LayoutInflater inflater;


    public UniversityCourseDeadlineAdapter(Context mContext, List<CourseDeadline> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FAQViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One layout for every row, and its id is passed straight to the inflater as the view
        // type.
        return R.layout.univ_course_dealine_child;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;


        public FAQViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);

        }

        public void update(int position) {
            try {
                // equalsIgnoreCase also treats "NULL" or "Null" as missing.
                if(mPackageList.get(position).getTitle()!=null && !mPackageList.get(position).getTitle().equalsIgnoreCase("null")) {
                    txt_title.setText(Html.fromHtml(mPackageList.get(position).getTitle()));
                }else{
                    // Text is always set, so a recycled row never keeps the title of an earlier
                    // item.
                    txt_title.setText(Html.fromHtml(" "));
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


}
