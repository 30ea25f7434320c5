/*
 * Shows a list of PackageModel items as card rows with a name, an info text and an image loaded by
 * Picasso. Each card's call button places a phone call to that package's code. If the CALL_PHONE
 * permission has not been granted, the button only requests it and does not dial. The adapter
 * keeps a reference to the list it is given, so the count and the bound data follow that list.
 */
package com.norlavex.omansim.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.omansim.Model.PackageModel;
import com.norlavex.omansim.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.newsVH> {

    private Context context;
    private List<PackageModel> packageModels;
    private static int REQUEST_CALL = 1;
    /**
     * Shared by the whole adapter: each holder's constructor overwrites it with its own button,
     * then attaches the listener before the next holder is built, so every button keeps the
     * listener meant for it.
     */
    private Button callbtn;

    public PackageAdapter(Context context, List<PackageModel> packageModels) {
        this.context = context;
        this.packageModels = packageModels;
    }

    @NonNull
    @Override
    public newsVH onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new newsVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull newsVH holder, final int position) {
        PackageModel packageModel = packageModels.get(position);
        holder.packageTitle.setText(packageModel.getpName());
        holder.pdtl.setText(packageModel.getpInfo());
        Picasso.get().load(packageModels.get(position).getpImg())
                .placeholder(R.color.white)
                .fit()
                .centerInside()
                .into(holder.packageImgview);

    }

    @Override
    public int getItemCount() {
        return packageModels.size();
    }

    public class newsVH extends RecyclerView.ViewHolder {

        private ImageView packageImgview;
        private TextView packageTitle;
        private TextView pdtl;

        public newsVH(@NonNull View itemView) {
            super(itemView);

            packageImgview= itemView.findViewById(R.id.mIcon);
            packageTitle = itemView.findViewById(R.id.mTag);
            callbtn = itemView.findViewById(R.id.mCall);
            pdtl = itemView.findViewById(R.id.mDt);

            callbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Uri.encode escapes characters that would break the tel: URI; for example
                    // "*100#" becomes "*100%23", so the '#' is dialled instead of being read as
                    // the start of a fragment.
                    intent.setData(Uri.parse("tel:" + Uri.encode(packageModels.get(getAdapterPosition()).getpCode())));

                    // When the permission is missing, the call is not placed after the prompt; the
                    // user has to tap the button again once the permission is granted.
                    if (ActivityCompat.checkSelfPermission(itemView.getContext(), Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // The cast requires the row's context to be an Activity; any other context
                        // throws ClassCastException here.
                        ActivityCompat.requestPermissions((Activity) itemView.getContext(),
                                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                        ContextCompat.checkSelfPermission(itemView.getContext(), Manifest.permission.CALL_PHONE);
                        return;
                    }
                    itemView.getContext().startActivity(intent);
                }
            });


        }

    }
}
