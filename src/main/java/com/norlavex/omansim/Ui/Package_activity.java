/*
 * Shows a list of PackageModel items read from a Firebase Realtime Database path given by the
 * "Path" intent extra, under a title taken from the "title" extra. It loads a Facebook Audience
 * Network interstitial that shows itself as soon as it has loaded, and a banner at the bottom. One
 * value listener rebuilds the list on every change at that path until onDestroy removes it, along
 * with both ads. A back view on the screen performs the normal back action.
 */
package com.norlavex.omansim.Ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norlavex.omansim.Adapter.PackageAdapter;
import com.norlavex.omansim.Model.PackageModel;
import com.norlavex.omansim.R;

import java.util.ArrayList;
import java.util.List;

public class Package_activity extends AppCompatActivity {


    private RecyclerView pRecyler;
    private ProgressBar pProgress;
    private DatabaseReference pDataRef;
    private List<PackageModel> pModellist;
    private ValueEventListener pListener;
    private PackageAdapter pAdapter;
    private TextView ptitle;
    private String pName, pPath, mUrl = "";
    private View pBtn;
    private static int REQUEST_CALL = 1;
    private final String TAG = Package_activity.class.getSimpleName();

    // Facebook Audience ads---------------
    private InterstitialAd interstitialAd;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.package_activity);

        AudienceNetworkAds.initialize(this);


        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_PACKAGE_INTERSTITIAL_PLACEMENT_ID");

        // Both ads are set up right after setContentView; the banner goes into banner_container_1
        // from that layout.
        FacebookVideoAds();
        FacebookBannerAds();

        pRecyler = findViewById(R.id.p_recycler);
        pProgress = findViewById(R.id.pLoad);
        ptitle = findViewById(R.id.ptxt);
        // Either extra may be missing; a null title falls back to the R.string.Home text below.
        pName = getIntent().getStringExtra("title");
        pPath = getIntent().getStringExtra("Path");
        pBtn = findViewById(R.id.p_back);

        if (pName == null) {
            ptitle.setText(R.string.Home);
        } else {
            ptitle.setText(pName);
        }


        pRecyler.setHasFixedSize(true);
        pRecyler.setLayoutManager(new LinearLayoutManager(this));
        pModellist = new ArrayList<>();
        // Concatenating with "" turns a null pPath into the child name "null" instead of passing
        // null to child().
        pDataRef = FirebaseDatabase.getInstance().getReference().child("" + pPath);

        // The listener fires with the current value and again on every later change under the
        // path, until onDestroy removes it.
        pListener = pDataRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Clearing before refilling keeps the list equal to the current snapshot instead
                // of stacking copies on each update.
                pModellist.clear();

                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    PackageModel model = postSnapshot.getValue(PackageModel.class);
                    pModellist.add(model);

                }

                // The adapter is rebuilt on each change, so a snapshot with five children shows
                // exactly five rows.
                pAdapter = new PackageAdapter(Package_activity.this, pModellist);
                pRecyler.setAdapter(pAdapter);
                pProgress.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The last loaded list stays on screen; only the spinner is hidden and the
                // database error message shown.
                Toast.makeText(Package_activity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                pProgress.setVisibility(View.INVISIBLE);
            }
        });

        pBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back view delegates to onBackPressed, which is not overridden here, so it
                // closes this screen.
                onBackPressed();
            }
        });
    }

    // _____________FACEBOOK interstitial ADS ___________________________
    public void FacebookVideoAds() {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            // On a load error the ad is simply never shown; no retry is made.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            // The ad is shown the moment it finishes loading, with no user action, so it can
            // appear over the list at any point after onCreate.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        // Loading is asynchronous; the listener passed in the config receives the load, error,
        // display and impression callbacks.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    //_____________ BANNER ADS______________________________
    public void FacebookBannerAds() {
        // A 50dp-high banner is built with the placement ID string as given.
        adView = new AdView(this, "YOUR_PACKAGE_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_1);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Both ads are released and the listener removed before super.onDestroy(). The null checks
        // cover an onCreate that ended before they were assigned.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (pListener != null) {
            pDataRef.removeEventListener(pListener);
        }
        super.onDestroy();
    }


}
