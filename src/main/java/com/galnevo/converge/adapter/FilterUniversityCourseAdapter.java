/*
 * Backs an expandable list in which each course is a parent row and its specializations are its
 * child rows, and narrows that list by search text. filterData rewrites the list given to the
 * constructor in place, working from a snapshot taken on its first call. getParentchanged then
 * asks the adapter to refresh all parent rows on the RecyclerView's message queue.
 * getAdaterInstance must run before getParentchanged, because it supplies the RecyclerView. It
 * must also run before any holder is created, because it supplies the adapter reference that each
 * holder receives.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversitySpecialization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Expandable filter list of university courses and their specializations
 * */
public class FilterUniversityCourseAdapter extends ExpandableRecyclerAdapter<UniversityCourseData,UniversitySpecialization,UniCourseExpandableParentViewHolder,UnivCourseExpandableChildViewHolder> {
    /**
     * Parents and children use distinct view-type values, and isParentViewType treats only PARENT
     * as a parent, so getChildViewType must never return PARENT.
     */
    private static final int PARENT=0;
    private static final  int CHILD=2;
    Context mcontext;
    private LayoutInflater mInflater;
    private List<UniversityCourseData> mRecipeList;
    /**
     * Stays null until the first filterData call. After that it is never reassigned, so courses
     * added to the list later are not searched.
     */
    private List<UniversityCourseData> mFullList;
    FilterUniversityCourseAdapter madapter;
    RecyclerView rv;
    public static HashMap<String,String> coursefilter=new HashMap<>();
    public static int arraysize=0;
    public FilterUniversityCourseAdapter(Context context, @NonNull List<UniversityCourseData> recipeList) {
        super(recipeList);
        mRecipeList = recipeList;
        mInflater = LayoutInflater.from(context);
        mcontext=context;
    }

    @Override
    public UniCourseExpandableParentViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View recipeView = mInflater.inflate(R.layout.filter_parent_view, parentViewGroup, false);
        // Each holder receives madapter, which is null until getAdaterInstance has run.
        return new UniCourseExpandableParentViewHolder(mcontext,recipeView,madapter);
    }

    /**
     * Stores two things: the adapter reference handed to holders created from now on, and the
     * RecyclerView that getParentchanged posts to.
     */
    public void getAdaterInstance(FilterUniversityCourseAdapter madapter,RecyclerView rv){
        this.madapter=madapter;
        this.rv=rv;
    }

    @Override
    public UnivCourseExpandableChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View ingredientView = mInflater.inflate(R.layout.filter_child_view, childViewGroup, false);
        return new UnivCourseExpandableChildViewHolder(mcontext,ingredientView,madapter);
    }

    @Override
    public void onBindParentViewHolder(@NonNull UniCourseExpandableParentViewHolder universityCourseDataExpandableParentViewHolder, int i, UniversityCourseData universityCourseData) {
        // The parent holder gets its position and the whole current course list along with its own
        // course.
        universityCourseDataExpandableParentViewHolder.bind(universityCourseData,i,mRecipeList);
    }

    @Override
    public void onBindChildViewHolder(@NonNull UnivCourseExpandableChildViewHolder specializationExpandableChildViewHolder, int i, int i1, UniversitySpecialization specialization) {
        // The child holder's bind takes the child position first and the parent position second,
        // the reverse of this method's parameter order.
        specializationExpandableChildViewHolder.bind(specialization,i1,i,mRecipeList);
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return viewType == PARENT;
    }

    @Override
    public int getParentViewType(int parentPosition) {
        return PARENT;
    }

    @Override
    public int getChildViewType(int parentposition, int childposition) {
        return CHILD;
    }

    /**
     * Matches the text case-insensitively as a substring. Returns mRecipeList itself after
     * rewriting it; each query searches all courses held when the first query ran.
     */
    public List<UniversityCourseData> filterData(String text){
        List<UniversityCourseData>listfilterdata=new ArrayList<>();
        text=text.toLowerCase();
        if (mFullList == null) {
            mFullList = new ArrayList<>(mRecipeList);
        }
        // Text that is empty after lowercasing restores every snapshotted course unchanged.
        if (text.isEmpty()) {
            listfilterdata.addAll(mFullList);
        } else {
            for (UniversityCourseData item : mFullList) {
                List<UniversitySpecialization>listitemfilter=item.getSpecialization();
                List<UniversitySpecialization>filter=new ArrayList<>();
                // If the course name matches, the course keeps all of its specializations;
                // otherwise only specializations whose own name contains the text survive. For
                // example, text "data" against course "Science" with "Data Mining" and "Physics"
                // keeps only "Data Mining".
                for (UniversitySpecialization spl_child : listitemfilter){
                    if (spl_child.getName().toLowerCase().contains(text) || item.getName().toLowerCase().contains(text)) {
                        filter.add(spl_child);
                    }
                }
                // A course left with no matching specialization is dropped even if its own name
                // matches, and so is one that had none. Kept courses are new objects with the same
                // id and name.
                if (filter.size()>0){
                    listfilterdata.add(new UniversityCourseData(item.getId(),item.getName(),filter));
                }
            }
        }
        // Clearing and refilling, instead of assigning a new list, keeps the same list object the
        // constructor received.
        mRecipeList.clear();
        mRecipeList.addAll(listfilterdata);
        return mRecipeList;
    }

    /**
     * Runs notifyParentDataSetChanged later on the RecyclerView's message queue rather than during
     * this call. rv is null until getAdaterInstance has run.
     */
    public void getParentchanged(){
        rv.post(new Runnable() {
            @Override
            public void run() {
                notifyParentDataSetChanged(true);
            }
        });
    }
}
