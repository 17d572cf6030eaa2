/*
 * Lists resources as rows with a banner image and an HTML-formatted title, and opens a tapped
 * resource in WebViewClassActivity. Binding happens in the holder's update method. Image and title
 * errors are caught and logged separately, so one bad field does not stop the other. A tap passes
 * the item's title, file and sub-part values as intent extras, then records an analytics event
 * with the time, device maker and resource details. The adapter also holds a helper that reads a
 * PKCS12 keystore from the classpath into a private key field and a certificate field.
 */
package com.galnevo.converge.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.WebViewClassActivity;
import com.galnevo.converge.dataset.ResourcesData;
import com.galnevo.converge.fragment.ResourcesFragment;
import com.galnevo.converge.util.Constant;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.FAQViewHolder>
{
    private static final String TAG = ResourcesAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    List<ResourcesData> mPackageList;
    ResourcesFragment mFragment;
    public String selectedTaskId = "";

    /**
     * Set only by loadCertificateAndPrivateKey, and only when the keystore's first entry holds a
     * private key.
     */
    private X509Certificate[] mCertificates;
    private PrivateKey mPrivateKey;

    ProgressDialog pDialog = null;

    public ResourcesAdapter(Context context_user, List<ResourcesData> mPackageList, ResourcesFragment mFragment)
    {
        this.mContext = context_user;
        this.mPackageList = mPackageList;
        this.mFragment = mFragment;

    }

    @Override
    public ResourcesAdapter.FAQViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // The view type is the layout resource id from getItemViewType, inflated directly.
        View view = inflater.inflate(viewType, parent, false);
        return new ResourcesAdapter.FAQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position)
    {
        holder.update(position);
    }

    @Override
    public int getItemCount()
    {
        return mPackageList==null ? 0: mPackageList.size();
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_description;
        ImageView iv_banner;
        LinearLayout ll_resource;
        boolean dialogshown = false;

        public FAQViewHolder(View itemView) {
            super(itemView);

            txt_description = (TextView)itemView.findViewById(R.id.txt_description);
            iv_banner = (ImageView) itemView.findViewById(R.id.iv_banner);
            ll_resource = (LinearLayout)itemView.findViewById(R.id.ll_resource);
        }

        public void update(final int position)
        {
            try{
                // The same placeholder image shows while the banner loads and when the load fails.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.resourceplaceholder)
                        .error(R.mipmap.resourceplaceholder);

                // RESOURCE stores the decoded, transformed image in the disk cache rather than the
                // original download. IMMEDIATE puts these banners ahead of lower-priority
                // requests.
                Glide.with(mContext).load(mPackageList.get(position).getFeaturedImageUrl())
                        .apply(requestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.IMMEDIATE)
                        .into(iv_banner);

            }catch (Exception e)
            {
                try{
                    e.printStackTrace();
                }catch(Exception e1){e1.printStackTrace();}
            }

            try{
                // The title may carry HTML markup, so it is parsed before display. The click
                // handler still passes the raw title on.
                txt_description.setText(android.text.Html.fromHtml(mPackageList.get(position).getTitle()));
            }catch(Exception e){e.printStackTrace();}

            ll_resource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Extras are keyed by name. The same downloadable value goes under both
                    // subDownloadableUrl and downloableFile, and type is set to Resources.
                    Intent intent = new Intent(mContext,WebViewClassActivity.class);
                    intent.putExtra("title", mPackageList.get(position).getTitle());
                    intent.putExtra("file", mPackageList.get(position).getFile());
                    intent.putExtra("subDescription", mPackageList.get(position).getSub_description());
                    intent.putExtra("subViewableUrl", mPackageList.get(position).getSub_viewable_url());
                    intent.putExtra("subDownloadableUrl", mPackageList.get(position).getSub_downloadable());
                    intent.putExtra("downloableFile", mPackageList.get(position).getSub_downloadable());
                    intent.putExtra("type","Resources");
                    mContext.startActivity(intent);

                    // Analytics runs after the activity has started, and any exception here is
                    // dropped, so a failing event never stops the resource from opening.
                    try
                    {
                        String deviceName = Build.MANUFACTURER;
                        HashMap<String, Object> clevertap = new HashMap<String, Object>();
                        Date dt = new Date();
                        clevertap.put("TimeStamp", dt);
                        clevertap.put("Device", deviceName);
                        clevertap.put("OS", "Android");
                        clevertap.put("ResourceTitle", mPackageList.get(position).getTitle());
                        clevertap.put("ModuleName", mPackageList.get(position).getContentModule());
                        BaseActivityNew.cleverTapAPI.pushEvent("Resource opened", clevertap);
                    }catch(Exception e){

                    }
                }
            });

        }

    }

    /**
     * Opens cert.pfx from the classpath assets as a PKCS12 store and uses only its first alias. If
     * that entry's key is a private key, the key and the entry's certificate are stored in
     * mPrivateKey and mCertificates. Any exception is logged by its message.
     */
    private void loadCertificateAndPrivateKey() {
        try {
            InputStream ins = getClass().getResourceAsStream("/assets/cert.pfx");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(ins, "password".toCharArray());
            String alias = ks.aliases().nextElement();
            Key key = ks.getKey(alias, "password".toCharArray());
            if(key instanceof PrivateKey) {
                mPrivateKey = (PrivateKey) key;
                Certificate cert = ks.getCertificate(alias);
                mCertificates = new X509Certificate[1];
                mCertificates[0] = (X509Certificate) cert;
            }
            ins.close();
        } catch (Exception ex) {
            Constant.log("Error",ex.getMessage());
        }
    }

    @Override
    public int getItemViewType(int pos)
    {
        // This layout id also serves as the view type that onCreateViewHolder inflates.
        return R.layout.adapter_resources;
    }

}
