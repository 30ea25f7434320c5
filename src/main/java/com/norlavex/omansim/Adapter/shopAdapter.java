/*
 * Shows a list of NewsModel items as rows built from the sim_item layout, each with a name and an
 * image loaded by Picasso. Tapping a row opens Package_activity and passes that item's name and
 * path as the "title" and "Path" extras. It binds rows the same way as the newspaper list and
 * differs only in the screen a tap opens. The list is held by reference, so the row count follows
 * it.
 */
package com.norlavex.omansim.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.omansim.Model.NewsModel;
import com.norlavex.omansim.R;
import com.norlavex.omansim.Ui.Package_activity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class shopAdapter extends RecyclerView.Adapter<shopAdapter.VH>{

    private Context sCtx;
    private List<NewsModel> sModel;

    public shopAdapter(Context sCtx, List<NewsModel> sModel) {
        this.sCtx = sCtx;
        this.sModel = sModel;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(sCtx).inflate(R.layout.sim_item, parent, false);
        return new VH(view);

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        NewsModel newsModel = sModel.get(position);
        holder.newstitle.setText(newsModel.getaName());
        // Picasso shows a white placeholder first, then scales the loaded image to the view's
        // measured size and keeps it entirely visible.
        Picasso.get().load(sModel.get(position).getdImg())
                .placeholder(R.color.white)
                .fit()
                .centerInside()
                .into(holder.newsImgview);}

    @Override
    public int getItemCount() {
        return sModel.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        private ImageView newsImgview;
        private TextView newstitle;

        public VH(@NonNull View itemView) {
            super(itemView);

            newsImgview= itemView.findViewById(R.id.sImg);
            newstitle = itemView.findViewById(R.id.sName);

            // The position is read when the tap happens, not when the row is bound, so a reused
            // holder sends the data of the row currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), Package_activity.class);
                    intent.putExtra("title",sModel.get(getAdapterPosition()).getaName());
                    intent.putExtra("Path",sModel.get(getAdapterPosition()).getbPath());
                    sCtx.startActivity(intent);


                }
            });


        }
    }
}
