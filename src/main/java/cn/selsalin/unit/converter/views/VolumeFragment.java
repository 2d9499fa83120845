/*
 * Shows a volume converter screen: the user types a number, picks its unit in a spinner or by
 * tapping a row, and a list shows that amount in every other metric and imperial unit. Each input
 * is first converted to cubic meters by getDefaultValue, then each list row converts cubic meters
 * to its own unit. The spinner and the list share one index, selection, into the units array;
 * resetMenuSelection and the spinner listener map between spinner positions and array indices,
 * which differ because the array holds two header rows. A banner ad is also requested on view
 * creation and shown in a container that stays at zero height until rendering succeeds. The
 * current ad is released in onDestroy.
 */
package cn.selsalin.unit.converter.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.selsalin.unit.converter.MainApplication;
import cn.selsalin.unit.converter.R;
import cn.selsalin.unit.converter.dialog.DislikeDialog;
import cn.selsalin.unit.converter.splash.TTAdManagerHolder;
import cn.selsalin.unit.converter.splash.UIUtils;
import cn.selsalin.unit.converter.units.CellHolder;
import cn.selsalin.unit.converter.units.MySpinnerAdapter;
import cn.selsalin.unit.converter.units.SectionHolder;
import cn.selsalin.unit.converter.units.Unit;
import cn.selsalin.unit.converter.units.UnitType;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Objects;

public class VolumeFragment extends Fragment {

    /**
     * Hides the back controls when true; set by the second constructor and read back from the
     * arguments in onCreate.
     */
    private boolean isPad = false;

    /**
     * The system calls this constructor when it re-creates the fragment, so isPad then comes only
     * from the arguments read in onCreate, or stays false if there are none.
     */
    public VolumeFragment() {

    }

    public VolumeFragment(boolean ipad) {
        isPad = ipad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", ipad);
        setArguments(arguments);
    }

    /**
     * Built in onViewCreated with 16 entries; list positions equal array indices, and indices 0
     * and 10 are header rows, not units.
     */
    private Unit[] units;
    /**
     * Spinner labels, one per real unit, so 14 entries, in the same order as units minus the
     * headers.
     */
    private String[] unitTitles;
    private EditText editText;
    private Spinner spinner;
    private RecyclerView recyclerView;

    private ImageView backImage;
    private TextView backTextView;

    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder to pick the
     * header or row layout.
     */
    private final int SECTION_VIEW = 0X001;
    private final int CELL_VIEW = 0X002;


    /**
     * Index into units of the unit the typed number is in; the default 7 is the Milliliter row. It
     * is meant to never be 0 or 10, which are headers; getDefaultValue returns 0 for those.
     */
    private int selection = 7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores isPad from the arguments, which is the only source for it after the no-arg
        // constructor is used.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_volume, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order here fixes both the list rows and the index arithmetic below: metric header at
        // 0, metric units at 1 to 9, imperial header at 10, imperial units at 11 to 15.
        units = new Unit[]{
                new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units),""),
                new Unit(UnitType.metric, getResources().getString(R.string.Cubic_Meter),"m³"),
                new Unit(UnitType.metric, getResources().getString(R.string.Cubic_Decimeter),"dm³"),
                new Unit(UnitType.metric, getResources().getString(R.string.Cubic_Centimeter),"cm³"),
                new Unit(UnitType.metric, getResources().getString(R.string.Cubic_Millimeter),"mm³"),
                new Unit(UnitType.metric, getResources().getString(R.string.Litre),"l"),
                new Unit(UnitType.metric, getResources().getString(R.string.Decilitre),"dl"),
                new Unit(UnitType.metric, getResources().getString(R.string.Milliliter),"ml"),
                new Unit(UnitType.metric, getResources().getString(R.string.Centilitre),"cl"),
                new Unit(UnitType.metric, getResources().getString(R.string.Hectolitre),"hl"),
                new Unit(UnitType.specially, getResources().getString(R.string.Imperial_Units),""),
                new Unit(UnitType.imperial, getResources().getString(R.string.Cubic_Foot),"cu ft"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Cubic_Inch),"cu in"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Cubic_Yard),"cu yd"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Imperial_Gallon),"uk gal"),
                new Unit(UnitType.imperial, getResources().getString(R.string.US_Gallon),"us gal")
        };

        int index = 0;
        // The two header entries are skipped, so 16 - 2 = 14 slots; index only advances for real
        // units and fills the array exactly.
        unitTitles = new String[units.length - 2];
        for (Unit unit : units){
            if (unit.type != UnitType.specially){
                // A chinese-type unit shows its name alone; every other type shows "name (code)",
                // such as the cubic meter name followed by " (m³)". No chinese-type units are in
                // the array above.
                unitTitles[index] = unit.type == UnitType.chinese?unit.name:(unit.name + " ("+unit.code + ")");
                index++;
            }else {
                continue;
            }
        }


        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);

        // With isPad the back controls stay in the layout but are invisible; otherwise either one
        // finishes the hosting activity.
        if (isPad) {
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        }else {
            backImage.setOnClickListener(v -> getActivity().finish());
            backTextView.setOnClickListener(v -> getActivity().finish());
        }

        // Opens a fixed web address in whatever app handles ACTION_VIEW for it.
        ImageView contactImage = view.findViewById(R.id.contactButton);
        contactImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Uri uri = Uri.parse("https://app-home.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        });

        editText = view.findViewById(R.id.editText);
        // Refreshes all rows when the keyboard action fires; returning false lets the default
        // action handling run as well.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit redraws the whole list, because each bound row recomputes its value
                // from the current text through getDefaultValue.
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus is requested so the number field is ready for input when the screen opens.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        spinner = view.findViewById(R.id.spinner);
        // The adapter gets unitTitles, so spinner positions run 0 to 13 and skip the two header
        // rows of units.
        spinner.setAdapter(new MySpinnerAdapter(getActivity(), unitTitles));
        // Moves the spinner to match the default selection of 7, which is position 6, before the
        // listener is attached below.
        resetMenuSelection();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns a spinner position back into a units index: positions 0 to 8 skip the
                // first header (+1), positions 9 to 13 skip both (+2). For example position 9
                // gives 11, the first imperial unit, and position 6 gives 7.
                if (position < 9){
                    selection = position + 1;
                }else {
                    selection = position + 2;
                }

                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /*广告*/
        mBannerContainer = view.findViewById(R.id.banner_container);
        // The banner area starts collapsed at 0 dp and only grows to 50 dp in onRenderSuccess.
        mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        //step1:初始化sdk
        if (!MainApplication.isInitAds){
            /*初始化*/
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            // The flag is set before init, so the SDK is initialised once for the process and
            // later fragments skip this block.
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }
        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        // Asks for up to 3 banners sized to the full screen width in dp by 50 dp, matching the
        // height the container takes on render success.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50)
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();
        //请求横幅广告，加载成功后渲染
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A failed load empties the container and collapses it back to 0 dp, so no blank space
            // is left.
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Nothing to show on a null or empty list, so the previous state is kept.
                if (ads == null || ads.size() == 0){
                    return;
                }

                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");

                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // A false result stops here without rendering; the third argument tells the
                    // helper whether the fragment's view is already gone.
                    return;
                }
                // The first ad becomes the current one, which onDestroy later destroys.
                mTTAd = ads.get(0);
                // The interval is given in milliseconds: 30 * 1000 = 30 seconds between carousel
                // slides.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // Rendering is asynchronous; the ad view is only added to the container in
                // onRenderSuccess.
                mTTAd.render();
            }
        });


        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = null;
                RecyclerView.ViewHolder viewHolder = null;
                if (viewType == SECTION_VIEW){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    viewHolder = new SectionHolder(view);
                }else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    viewHolder = new CellHolder(view);
                }
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Header rows only show the header name from units.
                if (position == 0 || position == 10){
                    SectionHolder sectionHolder = (SectionHolder)holder;
                    sectionHolder.textView.setText(units[position].name);
                }else {
                    CellHolder cellHolder = (CellHolder) holder;
                    // Recomputed on every bind from the current text and selection, so a full
                    // notifyDataSetChanged is enough to refresh all values.
                    double defaultValue = getDefaultValue();
                    // A zero amount in cubic meters, including empty or unparsable input, shows
                    // "0" in every row without calling the converters.
                    if (defaultValue == 0){
                        cellHolder.textView.setText("0");
                    }else if (position == 1){
                        // Each row converts the cubic-meter amount to its own unit; the position
                        // tested must match that unit's index in units.
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_M3(defaultValue)));
                    }else if (position == 2){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_DM3(defaultValue)));
                    }else if (position == 3){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_CM3(defaultValue)));
                    }else if (position == 4){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_MM3(defaultValue)));
                    }else if (position == 5){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_L(defaultValue)));
                    }else if (position == 6){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_DL(defaultValue)));
                    }else if (position == 7){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_ML(defaultValue)));
                    }else if (position == 8){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_CL(defaultValue)));
                    }else if (position == 9){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_HL(defaultValue)));
                    }else if (position == 11){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_CU_FT(defaultValue)));
                    }else if (position == 12){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_CU_IN(defaultValue)));
                    }else if (position == 13){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_CU_YD(defaultValue)));
                    }else if (position == 14){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_UK_GAL(defaultValue)));
                    }else if (position == 15){
                        cellHolder.textView.setText(String.valueOf(Volume.convert_M3_to_US_GAL(defaultValue)));
                    }else {
                        cellHolder.textView.setText("0");
                    }


                    // Shows just the code when it equals the name, otherwise "name(code)" with no
                    // space before the parenthesis.
                    cellHolder.detailTextView.setText(units[position].code.equals(units[position].name)?units[position].code:(units[position].name + "(" + units[position].code +")"));

                    // The row of the current input unit is drawn in bold.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection == position);
                    // Tapping a row's label makes that row the input unit, moves the spinner to
                    // match and redraws the list. The spinner listener then maps the position back
                    // to the same index, for example row 12 to position 10 and back to 12.
                    cellHolder.detailTextView.setOnClickListener(v -> {
                        selection = position;
                        resetMenuSelection();
                        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                    });

                    // Copies the value shown in this row, not the raw input, to the clipboard and
                    // confirms with a short toast.
                    cellHolder.copyImageView.setOnClickListener(v -> {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", cellHolder.textView.getText());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });

                }
            }

            @Override
            public int getItemCount() {
                // One list item per array entry, headers included, so 16 items.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                // Must agree with the header test in onBindViewHolder, since that method casts the
                // holder by the same positions.
                if (position == 0 || position == 10){
                    return SECTION_VIEW;
                }else {
                    return CELL_VIEW;
                }
            }
        });

    }


    /**
     * Inverse of the spinner listener: indices above 10 drop both headers (-2), lower ones drop
     * only the first (-1). For example selection 11 gives spinner position 9, selection 7 gives 6.
     */
    public void resetMenuSelection(){
        if (selection > 10){
            spinner.setSelection(selection - 2, true);
        }else {
            spinner.setSelection(selection - 1, true);
        }
    }

    /**
     * Returns the typed amount converted to cubic meters from the unit at selection.
     */
    public double getDefaultValue(){
        String text = editText.getText().toString().trim();
        double doubleValue = 0.0;
        if (text.length() > 0){
            // Any parse failure, such as "1.2.3", leaves the value at 0.0 instead of failing, as
            // does empty or blank text.
            try {
                doubleValue = Double.parseDouble(text);
            }catch (Exception e){

            }
        }

        // Each branch converts from the unit at that index in units to cubic meters; indices 0 and
        // 10 have no branch.
        if (selection == 1){
            return Volume.convert_M3_to_M3(doubleValue);
        }else if (selection == 2){
            return Volume.convert_DM3_to_M3(doubleValue);
        }else if (selection == 3){
            return Volume.convert_CM3_to_M3(doubleValue);
        }else if (selection == 4){
            return Volume.convert_MM3_to_M3(doubleValue);
        }else if (selection == 5){
            return Volume.convert_L_to_M3(doubleValue);
        }else if (selection == 6){
            return Volume.convert_DL_to_M3(doubleValue);
        }else if (selection == 7){
            return Volume.convert_ML_to_M3(doubleValue);
        }else if (selection == 8){
            return Volume.convert_CL_to_M3(doubleValue);
        }else if (selection == 9){
            return Volume.convert_HL_to_M3(doubleValue);
        }else if (selection == 11){
            return Volume.convert_CU_FT_to_M3(doubleValue);
        }else if (selection == 12){
            return Volume.convert_CU_IN_to_M3(doubleValue);
        }else if (selection == 13){
            return Volume.convert_CU_YD_to_M3(doubleValue);
        }else if (selection == 14){
            return Volume.convert_UK_GAL_to_M3(doubleValue);
        }else if (selection == 15){
            return Volume.convert_US_GAL_to_M3(doubleValue);
        }
        // Reached for the header indices or any other unmatched selection, which makes every row
        // show "0".
        return 0;
    }


    /*================================广告================================*/

    private FrameLayout mBannerContainer;//穿山甲模板渲染类型Banner容器

    /**
     * Slot id handed to the ad request builder in onViewCreated.
     */
    private String mCodeId = "YOUR_AD_CODE_ID";//广告id

    private TTAdNative mTTAdNative;
    /**
     * Keeps the "download active" log to a single entry per fragment instance, since the active
     * callback can fire repeatedly.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * The banner currently bound and rendered; replaced on each successful load and destroyed in
     * onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * 模板banner广告，需要在渲染成功之后获取广告View，自行添加到需要展示広告的ViewGroup中
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // All callbacks here only log, except onRenderSuccess, which is the single place the ad
        // view enters the container.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "广告被点击");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "广告展示");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", msg + " code:" + code);
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "渲染成功");
                Log.v("AdSdk", "*****************************");
                // Clearing first keeps only one ad view in the container, then it grows to 50 dp
                // to show the new one.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);

        // The download listener is only attached to ads whose interaction type is an app download;
        // for other types the method ends here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //获取广告下载过程信息
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "挂载完成");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is never reset in this class, so later active callbacks log nothing.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "下载中，点击暂停");
                    Log.v("AdSdk", "*****************************");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "下载暂停，点击继续");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "下载失败，点击重新下载");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "安装完成，点击图片打开");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "点击安装");
                Log.v("AdSdk", "*****************************");
            }
        });
    }


    /**
     * With customStyle, a DislikeDialog built from the ad's dislike info is attached to the ad;
     * otherwise the SDK's default dislike popup is used with a callback on the activity.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {//使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without any filter words there is nothing for the custom dialog to list, so no
            // dislike handling is attached in that case.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击 " + filterWord.getName());
                    Log.v("AdSdk", "*****************************");
                    //用户选择不喜欢原因后，移除广告展示
                    mBannerContainer.removeAllViews();
                    // Choosing a reason removes the banner and collapses its container to 0 dp.
                    mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(),0);
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击了为什么看到此广告");
                    Log.v("AdSdk", "*****************************");
                }
            });
            // The return keeps the default callback below from being bound as well.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                Log.v("AdSdk", "*****************************");
                // After the user picks a reason the banner is removed and the container collapsed,
                // the same as on a load error.
                mBannerContainer.removeAllViews();
                //隐藏广告容器
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

                // Extra log when the SDK itself forced the view closed.
                if (enforce) {
                    Log.v("AdSdk", "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "点击取消");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Releases the current banner when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mTTAd stays null when no banner was ever loaded, so there is nothing to destroy then.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

}
