/*
 * Shows a titled list of NewsModel items read from a Firebase Realtime Database path given by the
 * "Path" intent extra, through shopAdapter, with a Facebook Audience Network banner. One value
 * listener refills the list on every change at that path until onDestroy removes it and destroys
 * the banner. A back view on the screen performs the normal back action.
 */
package com.norlavex.omansim.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norlavex.omansim.Adapter.shopAdapter;
import com.norlavex.omansim.Model.NewsModel;
import com.norlavex.omansim.R;

import java.util.ArrayList;
import java.util.List;

public class Shop_activity extends AppCompatActivity {

    //------------Services Data______________
    private RecyclerView mxRecyler;
    private DatabaseReference mxDataRef;
    private shopAdapter mxAdapter;
    private List<NewsModel> mxModellist;
    private ValueEventListener mxListener;
    private ProgressBar mxProgress;
    private String nsName, path, mUrl="";
    private static int REQUEST_CALL = 1;
    private View sbtn;
    private TextView title;
    // Facebook Audience ads---------------
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity);
        AudienceNetworkAds.initialize(this);
        // The banner is created right after setContentView and placed in banner_container_2 from
        // that layout.
        FacebookBannerAds();

        title = findViewById(R.id.shoptxt);
        sbtn = findViewById(R.id.s_back);
        nsName = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("Path");
        // The title extra is used as is, with no fallback text when it is missing, unlike
        // Package_activity.
        title.setText(nsName);


        mxRecyler = findViewById(R.id.s_recycler);
        mxProgress = findViewById(R.id.sLoad);
        mxRecyler.setHasFixedSize(true);
        mxRecyler.setLayoutManager(new LinearLayoutManager(this));
        mxModellist = new ArrayList<>();
        // Concatenating with "" turns a missing path into the child name "null" rather than
        // passing null.
        mxDataRef = FirebaseDatabase.getInstance().getReference().child(""+path);

        mxListener = mxDataRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Clearing first keeps the list matching the latest snapshot rather than growing
                // on each update.
                mxModellist.clear();

                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    NewsModel model = postSnapshot.getValue(NewsModel.class);
                    mxModellist.add(model);

                }

                // Each change builds a new adapter, so a snapshot with four children leaves
                // exactly four rows on screen.
                mxAdapter = new shopAdapter(Shop_activity.this, mxModellist);
                mxRecyler.setAdapter(mxAdapter);
                mxProgress.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The previous list stays visible; the spinner is hidden and the error message is
                // shown.
                Toast.makeText(Shop_activity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                mxProgress.setVisibility(View.INVISIBLE);
            }
        });

        sbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed is not overridden here, so the back view closes this screen.
                onBackPressed();
            }
        });

    }


    //_____________________ Banner Ads________________________//
    public void FacebookBannerAds(){
        adView = new AdView(this, "YOUR_SHOP_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_2);
        adContainer.addView(adView);
        adView.loadAd();

    }


    @Override
    protected void onDestroy() {
        // The banner is released and the listener removed before the activity is torn down. The
        // null checks cover an onCreate that stopped early.
        if (adView != null) {
            adView.destroy();
        }
        if (mxListener != null) {
            mxDataRef.removeEventListener(mxListener);
        }
        super.onDestroy();
    }
}
