/*
 * Shows the sticker pack list passed in through the launching intent, on a screen with a
 * navigation drawer and banner, native and rewarded ads. onCreate sets up the toolbar and drawer,
 * then hands the list to showStickerPackList, which builds the adapter, requests two native ads
 * and registers a layout listener that sizes each row of previews. The native ad callbacks share
 * count, mnativeAd and ads: after every second callback, whether it succeeded or failed, the
 * collected ads go to the adapter and MixData is called. A back press closes the drawer first and
 * otherwise opens an exit dialog that holds a native ad.
 */
package prirorio.apple_memoji.stickers.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

import prirorio.apple_memoji.stickers.R;
import prirorio.apple_memoji.stickers.adapters.StickerPackListAdapter;
import prirorio.apple_memoji.stickers.adapters.StickerPackListItemViewHolder;
import prirorio.apple_memoji.stickers.models.StickerPack;
import prirorio.apple_memoji.stickers.utils.AdsManager;
import prirorio.apple_memoji.stickers.utils.Config;
import prirorio.apple_memoji.stickers.utils.Methods;
import prirorio.apple_memoji.stickers.utils.NativeAdListening;

/**
 * Main Activity shows the list of sticker packs.
 */
public class MainActivity extends AddStickerPackActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Key of the parcelable ArrayList extra read in onCreate, so the activity that starts this one
     * must put the pack list under this key.
     */
    public static final String EXTRA_STICKER_PACK_LIST_DATA = "sticker_pack_list";
    /**
     * Most recently loaded native ad, kept so it can be destroyed when a callback arrives with
     * count back at 0.
     */
    NativeAd mnativeAd;
    List<NativeAd> ads = new ArrayList<>();
    /**
     * Counts native ad callbacks in the current pair, successes and failures alike, and is reset
     * to 0 on reaching 2.
     */
    private int count=0;
    DrawerLayout drawerLayout;
    /**
     * Upper bound on preview columns per row, however wide the row is.
     */
    private static final int STICKER_PREVIEW_DISPLAY_LIMIT = 5;
    private RecyclerView packRecyclerView;
    private StickerPackListAdapter allStickerPacksListAdapter;
    private LinearLayoutManager packLayoutManager;

    private ArrayList<StickerPack> stickerPackList;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        CheckUpdate();

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // The toggle's own indicator is turned off so the custom menu icon is shown, and the click
        // listener below opens the drawer itself.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationIcon(R.drawable.menu_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        actionBarDrawerToggle.syncState();
        Menu menu = navigationView.getMenu();
        @SuppressLint("ResourceType")
        MenuItem nav_home = menu.findItem(R.id.nav_home);
        nav_home.setChecked(true);//make home select by default
        toolbar.setTitle(getResources().getString(R.string.app_name));


        packRecyclerView = findViewById(R.id.sticker_pack_list);
        // Returns null if the extra is absent, and the value is passed to the adapter without a
        // check.
        stickerPackList = getIntent().getParcelableArrayListExtra(EXTRA_STICKER_PACK_LIST_DATA);
        showStickerPackList(stickerPackList);

        final ViewGroup containerBanner = findViewById(R.id.banner);
        AdsManager.loadAdMOBBanner(MainActivity.this,containerBanner,0,getString(R.string.admob_banner2));

    }

    /**
     * setNativeAds runs after the adapter is created and set, because its callbacks hand ads to
     * allStickerPacksListAdapter.
     */
    private void showStickerPackList(List<StickerPack> stickerPackList) {
        allStickerPacksListAdapter = new StickerPackListAdapter(this);
        allStickerPacksListAdapter.setData(stickerPackList);
        packRecyclerView.setAdapter(allStickerPacksListAdapter);

        setNativeAds();

        packLayoutManager = new LinearLayoutManager(this);
        packLayoutManager.setOrientation(RecyclerView.VERTICAL);
        packRecyclerView.setLayoutManager(packLayoutManager);
        // The listener fires on every global layout pass, so the column spec is recomputed each
        // time the list is laid out again.
        packRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::recalculateColumnCount);

    }
    /**
     * Works out how many previews fit in one row and the even gap between them from the measured
     * width of the first visible row's image strip. If the holder at that position is null or of
     * another type, the spec is left unchanged.
     */
    private void recalculateColumnCount() {
        final int previewSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int firstVisibleItemPosition = packLayoutManager.findFirstVisibleItemPosition();
        RecyclerView.ViewHolder viewHolder = packRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        if (viewHolder instanceof StickerPackListItemViewHolder) {
            View firstView = ((StickerPackListItemViewHolder) viewHolder).imageRowView;
            int recyclerWidth = firstView.getMeasuredWidth();
            int max = Math.max(recyclerWidth / previewSize, 1);
            // Example: a width of 1000 px and a preview size of 240 px give max 4, so there are 4
            // columns and the gap is (1000 - 960) / 3 = 13 px after integer division. The floor of
            // 1 in max keeps one column when the row is narrower than a single preview.
            int numColumns = Math.min(STICKER_PREVIEW_DISPLAY_LIMIT, max);
            // a single column has no gaps between previews
            int gap = numColumns > 1 ? (recyclerWidth - numColumns * previewSize) / (numColumns - 1) : 0;
            allStickerPacksListAdapter.setImageRowSpec(numColumns, gap);

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Home starts Entry and finishes this activity, while Exit only finishes it. Every case,
        // and any unmatched ID, ends by closing the drawer and returning true, which marks the
        // item as selected.
        switch (item.getItemId()) {
            case R.id.nav_home:
                startActivity(new Intent(MainActivity.this,Entry.class));
                finish();
                break;
            case R.id.nav_fav:
                startActivity(new Intent(MainActivity.this,FavoriteListActivity.class));
                break;
            case R.id.nav_rateapp:
                Methods.rateOnPlaystore(MainActivity.this);
                break;
            case R.id.nav_shareapp:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
                // The shared text is the share message, then a blank line, then the app's store
                // page address.
                share.putExtra(Intent.EXTRA_TEXT,getString(R.string.share_app_text)+ "\n\n" + "https://play.google.com/store/apps/details?id=prirorio.apple_memoji.stickers");
                startActivity(Intent.createChooser(share,"choose one"));
                break;
            case R.id.nav_feedback:
                Methods.sendEmail(MainActivity.this);
                break;
            case R.id.nav_privacy:
                startActivity(new Intent(MainActivity.this,PrivacyActivity.class));
                break;
            case R.id.nav_about:
                startActivity(new Intent(MainActivity.this,AboutActivity.class));
                break;
            case R.id.nav_exit:
                finish();
                break;
            case R.id.coffee:
                CoffeeDialog();
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Offers a rewarded video. Only Watch calls AdsManager.RewardedVideo, and both buttons dismiss
     * the dialog.
     */
    private void CoffeeDialog() {
        new MaterialAlertDialogBuilder(this)
                .setTitle("Buy us a Coffee?")
                .setMessage("Watch Video Ad to buy us a Coffee.\nIt will help us to develop more interesting Apps!")
                .setIcon(R.mipmap.ic_launcher_round)
                .setPositiveButton("Watch", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AdsManager.RewardedVideo(MainActivity.this);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }
    @Override
    public void onBackPressed() {
        // An open drawer takes the back press, so the exit dialog appears only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }

    }
    /**
     * Builds an exit prompt that fills the screen, has a transparent window background and shows a
     * native ad. Only Yes finishes the activity, while the close icon and No just dismiss the
     * dialog.
     */
    private void showExitDialog() {
        final Dialog exitdialog = new Dialog(this);
        exitdialog.setContentView(R.layout.exit_dialog);
        ImageView close_btn = exitdialog.findViewById(R.id.close_btn);
        Button No_btn = exitdialog.findViewById(R.id.no_btn);
        Button Yes_btn = exitdialog.findViewById(R.id.yes_btn);

        TemplateView templateView = exitdialog.findViewById(R.id.nativeAd);
        AdsManager.LoadNativeAds(MainActivity.this,templateView,MainActivity.this.getString(R.string.admob_native2));
        exitdialog.show();
        // Touching outside the dialog and pressing back are both blocked, so the dialog can only
        // be left through its three buttons.
        exitdialog.setCanceledOnTouchOutside(false);
        exitdialog.setCancelable(false);
        exitdialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        exitdialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        exitdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        close_btn.setOnClickListener((v) -> {
            exitdialog.dismiss();
        });
        No_btn.setOnClickListener((v) -> {
            exitdialog.dismiss();
        });
        Yes_btn.setOnClickListener((v) -> {
            exitdialog.dismiss();
            finish();
        });



    }
    private void setNativeAds() {
        // When ads are disabled, no request is made and this method never calls setAds or MixData.
        if (Config.isAdsEnabled) {
            AdsManager adsManager = new AdsManager(MainActivity.this);
            adsManager.createUnifiedAds(2, getString(R.string.admob_native1), new NativeAdListening() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // An ad left from an earlier pair is destroyed, so it is also dropped from the
                    // list to keep a destroyed ad from reaching the adapter.
                    if (mnativeAd != null && count == 0) {
                        mnativeAd.destroy();
                        ads.clear();
                    }
                    // Example: a success followed by a failure moves count to 1 and then 2, so the
                    // adapter receives a list holding one ad and count returns to 0.
                    mnativeAd = nativeAd;
                    count = count + 1;
                    ads.add(nativeAd);
                    if (count == 2) {
                        count = 0;
                        allStickerPacksListAdapter.setAds(ads);
                        allStickerPacksListAdapter.MixData();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failure still counts toward the pair, so the adapter is updated even if
                    // one or both requests fail. If both fail, setAds receives ads as it stands,
                    // which may be empty.
                    count = count + 1;
                    if (count == 2) {
                        count = 0;
                        allStickerPacksListAdapter.setAds(ads);
                        allStickerPacksListAdapter.MixData();
                    }
                }
            });
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Interstitial ads held by AdsManager are released before the activity is torn down.
        AdsManager.destroyInterAds();
        super.onDestroy();
    }

    private void CheckUpdate(){
        // Asks the Play update service for this app's update info, and the success listener tests
        // for an available update that allows the flexible flow.
        AppUpdateManager appUpdateManager= AppUpdateManagerFactory.create(MainActivity.this);
        // check on success whether an update is available
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if(appUpdateInfo.updateAvailability()==UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            }
        });

    }
}
