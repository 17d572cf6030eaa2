/*
 * Builds one carousel page that loads a single image into its ImageView with Glide. onCreate
 * reloads the image path from the arguments, and onCreateView, which runs after it, adds the path
 * to a fixed server base before loading.
 */
package com.galnevo.converge.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;

/**
 * One carousel page showing a single image. The image path is kept in a field and in the
 * arguments Bundle.
 */
public final class ImageFragment extends Fragment {
    int[] col = {Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.CYAN};
    private ImageView img_info;
    TextView txt_header, txt_info;
    /**
     * Also sets the field directly, so the path is present even before onCreate reads the
     * arguments.
     */
    public static ImageFragment newInstance(String img , Context Act) {

        ImageFragment fragment = new ImageFragment();
        fragment.imageeurl = img;
        Bundle args = new Bundle();
        args.putString("imageeurl", img);
        fragment.setArguments(args);

        return fragment;
    }

    private String imageeurl = "";

    CardView card;

    @Override
    public void onCreate(
            @Nullable
                    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The empty default means a fragment without this key asks Glide for the bare base
            // address.
            imageeurl = getArguments().getString("imageeurl", "");
        }


        // The retained instance keeps imageeurl across configuration changes. A fragment recreated
        // by the system restores it from the arguments.
        setRetainInstance(true);

    }








    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable
                                     ViewGroup container,
                             @Nullable
                                     Bundle savedInstanceState)
    {
        View root = (ViewGroup) inflater.inflate(
                R.layout.carouselitem_university, container, false);

        img_info = (ImageView) root.findViewById(R.id.img_info);
        txt_header = (TextView) root.findViewById(R.id.txt_header);
        txt_info = (TextView) root.findViewById(R.id.txt_info);


        // Any error while building the request is printed, and the inflated view is still returned
        // without an image.
        try {
            RequestOptions options = new RequestOptions();
            // The base already ends in a slash, so a path that starts with one produces a double
            // slash in the request.
            Glide.with(getActivity()).load("https://www.appserver.example/"+imageeurl).apply(options).into(img_info);
            Constant.log("nananan", "https://www.appserver.example/"+imageeurl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

}
