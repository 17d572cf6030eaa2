/*
 * Supplies the pages of the co-borrower ViewPager2: position 0 is the edit form, built with the
 * ids and the header close icon, and position 1 is the documents page, built with the ids and the
 * income source. The page count is whatever tabCount the caller gives, and any position other than
 * 0 or 1 gets a CoBorrowerDetailsFragment. PersonalDetails passes 2, so only the first two cases
 * are reached.
 */
package com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.CoBorrowerDetailsFragment;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments.CoBorrowerDetailEditFragment;
import com.galnevo.converge.activity.LoanModule.MyDocuments.MyDocumentsFragment;

public class FragmentAdapterCoBorrower extends FragmentStateAdapter {
    Context context;
    int tabCount;
    String id, co_borrower_id, income_source;
    /**
     * The activity's header close icon, handed to the edit page so that page can work with the
     * same view.
     */
    ImageView img_bck;

    public FragmentAdapterCoBorrower(@NonNull FragmentManager fragmentManager,
                                     @NonNull Lifecycle lifecycle,
                                     Context context, int tabCount,
                                     String id, String co_borrower_id,
                                     String income_source,
                                     ImageView img_bck) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.tabCount = tabCount;
        this.id = id;
        this.co_borrower_id = co_borrower_id;
        this.income_source = income_source;
        this.img_bck=img_bck;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new CoBorrowerDetailEditFragment(context,id,co_borrower_id,img_bck);
            case 1:
                return new MyDocumentsFragment(context,id,co_borrower_id,income_source);
        }
        // Fallback for positions past 1, which are requested only when tabCount exceeds 2.
        return new CoBorrowerDetailsFragment(context);
    }

    @Override
    public int getItemCount() {
        // ViewPager2 asks for positions 0 through tabCount−1, so this count decides which switch
        // cases run.
        return tabCount;
    }
}
