package com.galnevo.converge.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.DashboardModuleDetail;

/**
 * One carousel page showing a module's name, its tab-section text and its icon.
 */
public final class IntroFragment extends Fragment {
    ImageView img_info;
    int col[] = {Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.CYAN};
    TextView txt_header, txt_info;
    CardView card;
    Context context;
    private Integer icon;
    private String imageeurl="";
    private DashboardModuleDetail mContent;

    /**
     * Factory method for this fragment class. Constructs a new fragment for the given module detail.
     */
    public static IntroFragment newInstance(DashboardModuleDetail content, Context cont) {
        // Content and context live in plain fields, which last across configuration changes
        // because onCreate retains the instance. The content is also kept in the arguments, for a
        // page the system restores after the app's process ended.
        IntroFragment fragment = new IntroFragment();
        fragment.context = cont;
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putParcelable("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout resource that'll be returned
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.intro_carouselitem, container, false);

        img_info = (ImageView) rootView.findViewById(R.id.img_info);
        txt_header = (TextView) rootView.findViewById(R.id.txt_header);
        txt_info = (TextView) rootView.findViewById(R.id.txt_info);
        // A restored page reads its content back; the icon loads through the activity showing the
        // page now, since a retained page outlives the activity it was made for.
        if (mContent == null) mContent = getArguments().getParcelable("content");
        context = getActivity();

        // Separate try blocks, so a failure setting the name still lets the text and icon load.
        try {
            txt_header.setText(mContent.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
              txt_info.setText(mContent.getTabsection());

                    RequestOptions options = new RequestOptions();
                    // getIcon is used as a drawable resource id, resolved through the activity
                    // showing the page. If setting the text throws, the icon is not loaded,
                    // because both share one try block.
                    Glide.with(context).load(context.getResources().getDrawable(mContent.getIcon())).apply(options).into(img_info);



        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }
}
