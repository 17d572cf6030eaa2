/*
 * Shows each Specialization as a single value in the shared univ_info_child row layout, with the
 * title view hidden. Hyphens in the text become spaces, and the result is title-cased by the
 * static toTitleCase. The adapter structure otherwise matches the other info adapters, with the
 * layout id used as the viewType.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Specialization;

import java.util.List;

public class UniversityCourseSpecializationInfoAdapter extends RecyclerView.Adapter<UniversityCourseSpecializationInfoAdapter.FAQViewHolder> {
    List<Specialization> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    public UniversityCourseSpecializationInfoAdapter(Context context, List<Specialization> mPackageList) {
        mContext = context;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public UniversityCourseSpecializationInfoAdapter.FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityCourseSpecializationInfoAdapter.FAQViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_info_child;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title, txt_value;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_value = itemView.findViewById(R.id.txt_value);
        }


        /**
         * getText must be non-null here, because replace is called on it directly.
         */
        public void update(final int mPosition) {

            // Example: "data-science" becomes "data science" and then "Data Science".
            txt_value.setText(toTitleCase(mPackageList.get(mPosition).getText().replace("-"," ")));
            // The row layout has a title view, but only the value is shown for specializations.
            txt_title.setVisibility(View.GONE);

        }
    }

    /**
     * Returns null for null input. Otherwise every non-whitespace character that starts the string
     * or follows whitespace goes through Character.toTitleCase, and every other non-whitespace
     * character is lowercased. Whitespace is copied unchanged, so the length stays the same.
     * Example: "mACHINE  learning" becomes "Machine  Learning", keeping the double space.
     */
    public static String toTitleCase(String givenString) {
        if (givenString == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(givenString);
        final int length = stringBuilder.length();

        // found means the next non-whitespace character starts a word. It begins true so the first
        // letter is capitalised even after leading spaces.
        boolean found = true;
        for (int i = 0; i < length; i++) {
            char c = stringBuilder.charAt(i);

            if (found) {
                if (!Character.isWhitespace(c)) {
                    stringBuilder.setCharAt(i, Character.toTitleCase(c));
                    found = false;
                }
            } else {
                if (Character.isWhitespace(c)) {
                    found = true;
                } else {
                    stringBuilder.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }
        return stringBuilder.toString();
    }
}
