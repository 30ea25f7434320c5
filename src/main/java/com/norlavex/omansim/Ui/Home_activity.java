/*
 * Lists the items stored under the "Shop" node of the Firebase Realtime Database in a RecyclerView
 * through NewspaperAdapter, with a Facebook Audience Network banner at the bottom and an in-app
 * review button. onCreate checks connectivity, attaches one database listener that rebuilds the
 * list on every change, and fetches review info in the background. startReviewFlow, run from the
 * rate view, only launches the review once that fetch has stored a ReviewInfo. onDestroy releases
 * the banner and removes the listener, and the back key asks for confirmation before closing the
 * app's task.
 */
package com.norlavex.omansim.Ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norlavex.omansim.Adapter.NewspaperAdapter;
import com.norlavex.omansim.CheckInternet;
import com.norlavex.omansim.Model.NewsModel;
import com.norlavex.omansim.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class Home_activity extends AppCompatActivity {

    /**
     * Created in getReviewInfo; startReviewFlow only uses it when reviewInfo is non-null, which
     * can only happen after getReviewInfo has assigned it.
     */
    ReviewManager reviewManager;
    /**
     * Stays null until requestReviewFlow completes successfully, so a tap on the rate view before
     * then, or after a failed request, shows the failure toast instead.
     */
    ReviewInfo reviewInfo = null;
    private RecyclerView mRecyler;
    private ProgressBar mProgress;
    private DatabaseReference mDataRef;
    private NewspaperAdapter mAdapter;
    /**
     * One list object lives for the whole activity; each data change clears and refills it.
     */
    private List<NewsModel> mModellist;
    private ValueEventListener mListener;
    private View eNet, rate;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        //------------------ Facebook Audience ADS_______________
        AudienceNetworkAds.initialize(this);

        mRecyler = findViewById(R.id.shop_recycler);
        mProgress = findViewById(R.id.mLoad);
        eNet = findViewById(R.id.netError);
        rate = findViewById(R.id.rate_V);
        mRecyler.setHasFixedSize(true);
        mRecyler.setLayoutManager(new LinearLayoutManager(this));
        mModellist = new ArrayList<>();
        mDataRef = FirebaseDatabase.getInstance().getReference().child("Shop");


        // When online, the error view is hidden at once and the progress bar stays up until the
        // first onDataChange or onCancelled.
        if (CheckInternet.isInternetAvailable(this)) {
            Database();
            // Net state
            eNet.setVisibility(View.GONE);
        } else {
            Toasty.warning(this, "No Internet Connection!!!", Toast.LENGTH_SHORT, true).show();
            // When offline, the error view and spinner stay visible for three seconds, then
            // netCheck hides them both, even if no data has arrived.
            netCheck();
            Database();
            // keepSynced(true) makes Firebase keep this location's data synchronized in its local
            // cache while the listener above waits for it.
            mDataRef.keepSynced(true);
        }

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startReviewFlow();
            }
        });

        // Requested at startup so that a ReviewInfo is usually ready before the user taps the rate
        // view.
        getReviewInfo();
        FacebookBannerAds();
    }

    private void netCheck() {
        // A Handler built with no arguments posts to the current thread's Looper, the main thread
        // here, so the runnable can touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                eNet.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);

            }
        }, 3000);
    }

    private void Database() {

        // The listener stays registered until onDestroy and runs once with the current value, then
        // again on every change under "Shop".
        mListener = mDataRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Clearing first makes the list mirror the snapshot; without it each update would
                // append every item again.
                mModellist.clear();

                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    NewsModel model = postSnapshot.getValue(NewsModel.class);
                    mModellist.add(model);

                }

                // A new adapter is built on each update, so a snapshot with three children
                // replaces whatever was shown with exactly those three rows.
                mAdapter = new NewspaperAdapter(Home_activity.this, mModellist);
                mRecyler.setAdapter(mAdapter);
                mProgress.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On cancellation the list keeps its last contents; only the spinner is hidden and
                // the error message shown.
                Toast.makeText(Home_activity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                mProgress.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // setCancelable(false) means the dialog closes only through its Yes or No buttons, not by
        // back or an outside tap.
        new AlertDialog.Builder(this).setMessage("Are You Sure You Want To Exit")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs the default back handling, then finishAffinity also finishes the
                        // activities below this one in the task.
                        Home_activity.super.onBackPressed();
                        finishAffinity();
                    }
                })
                .setNegativeButton("No",null)
                .show();


    }

    private void getReviewInfo(){
        reviewManager = ReviewManagerFactory.create(getApplicationContext());
        Task<ReviewInfo> reviewInfoTask = reviewManager.requestReviewFlow();
        // The result is kept only on success; a failure leaves reviewInfo null and shows a toast.
        reviewInfoTask.addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                reviewInfo = task.getResult();
            } else {
                Toast.makeText(getApplicationContext(),"In App ReviewFlow failed to start",Toast.LENGTH_LONG).show();
            }
        });
    }

    public void startReviewFlow(){
        if(reviewInfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            // The toast is shown on any completion, because the callback does not check
            // task.isSuccessful().
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Toast.makeText(getApplicationContext(), "In App Rating complete", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(getApplicationContext()
                    ,"In App Rating failed",Toast.LENGTH_LONG).show();
        }
    }



    //____________________ Facebook Banner Ads_________________________//

    public void FacebookBannerAds(){
        adView = new AdView(this, "YOUR_HOME_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The view is added to banner_container before loadAd, so the banner appears in place once
        // loading finishes.
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // adView and mListener are assigned in onCreate, so these calls rely on onCreate having
        // reached that point.
        adView.destroy();
        mDataRef.removeEventListener(mListener);
        super.onDestroy();
    }
}
