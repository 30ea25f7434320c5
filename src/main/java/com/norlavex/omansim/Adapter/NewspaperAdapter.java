/*
 * Shows a list of NewsModel items as rows built from the sim_item layout, each with the item's
 * name and an image loaded by Picasso. Tapping a row opens Shop_activity and passes that item's
 * name and path as the "title" and "Path" extras. The adapter keeps a reference to the list it is
 * given, so the row count and the bound data follow whatever that list holds.
 */
package com.norlavex.omansim.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.omansim.Model.NewsModel;
import com.norlavex.omansim.R;
import com.norlavex.omansim.Ui.Shop_activity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewspaperAdapter extends RecyclerView.Adapter<NewspaperAdapter.newsVH>{

    private Context context;
    private List<NewsModel> newsModels;
    private static int REQUEST_CALL = 1;
    Button callbtn;

    public NewspaperAdapter(Context context, List<NewsModel> newsModels) {
        this.context = context;
        this.newsModels = newsModels;
    }

    @NonNull
    @Override
    public newsVH onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.sim_item, parent, false);
        return new newsVH(view);
    }


    @Override
    public void onBindViewHolder(@NonNull newsVH holder, final int position) {
        NewsModel newsModel = newsModels.get(position);
        holder.newstitle.setText(newsModel.getaName());
        // The white placeholder shows until the image loads; fit() waits for the view's measured
        // size and scales the image to it, and centerInside keeps the whole image visible.
        Picasso.get().load(newsModels.get(position).getdImg())
                .placeholder(R.color.white)
                .fit()
                .centerInside()
                .into(holder.newsImgview);

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows no rows.
        return newsModels.size();
    }

    public class newsVH extends RecyclerView.ViewHolder{

        private ImageView newsImgview;
        private TextView newstitle;

        public newsVH(@NonNull View itemView) {
            super(itemView);

            newsImgview= itemView.findViewById(R.id.sImg);
            newstitle = itemView.findViewById(R.id.sName);

            // The listener is set once per holder rather than on every bind, so it reads the
            // position at click time and the extras match the row that was tapped, even after the
            // holder is reused.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(),Shop_activity.class);
                    intent.putExtra("title",newsModels.get(getAdapterPosition()).getaName());
                    intent.putExtra("Path",newsModels.get(getAdapterPosition()).getbPath());
                    context.startActivity(intent);

                }
            });

        }

    }

}
