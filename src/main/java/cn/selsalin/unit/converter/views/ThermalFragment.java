/*
 * Converts an energy amount typed into the text field, in the chosen source unit, into each of
 * nine energy units listed in a RecyclerView, and shows a banner ad under the list.
 * getDefaultValue parses the text and converts it to joules using the unit in selection, and the
 * adapter's onBindViewHolder converts that joule value into the unit of each row, so every redraw
 * recomputes all rows from the current text. selection is shared by the spinner (its position plus
 * one), by taps on a row's unit label and by getDefaultValue, and it equals both the row position
 * and the index into units. The banner is requested once per view creation; its container stays at
 * zero height until an ad renders, and it collapses back on a load error or a dislike.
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

public class ThermalFragment extends Fragment {

    /**
     * When true, the back image and text are hidden instead of finishing the activity; it is
     * restored from the arguments in onCreate.
     */
    private boolean isPad = false;
    /**
     * View type for row 0, the section header; every other row uses CELL_VIEW.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;
    /**
     * Index into units of the source unit, from 1 to 9; 0 is the header row and never a unit. It
     * starts at 1, the joule entry.
     */
    private int selection = 1;
    /**
     * Labels of the nine convertible units, header left out, given to the spinner so that spinner
     * position p matches units[p+1].
     */
    private String[] unitTitles;
    private EditText editText;
    private RecyclerView recyclerView;
    private Spinner spinner;
    /**
     * Header at index 0 plus nine units; the index is the row position and the value stored in
     * selection.
     */
    private Unit[] units;
    private ImageView backImage;
    private TextView backTextView;

    private FrameLayout mBannerContainer; //横幅Banner容器
    /**
     * Banner kept after a successful load, released in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Ad slot id sent with the banner request in onViewCreated.
     */
    private String mCodeId = "YOUR_AD_CODE_ID";

    private TTAdNative mTTAdNative;

    /**
     * Lets onDownloadActive log only once per fragment instance rather than on every progress
     * callback.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * No-argument constructor, used when the fragment is re-created by the framework; isPad then
     * comes back from the arguments in onCreate.
     */
    public ThermalFragment()
    {

    }

    public ThermalFragment(boolean isPad)
    {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor was used without setArguments, which
        // leaves isPad false.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thermal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ten entries: index 0 is the header (type specially) and 1 to 9 are the units, in the
        // same order as the Thermal calls in getDefaultValue and onBindViewHolder; reordering one
        // of these without the others pairs rows with the wrong conversion.
        units = new Unit[10];
        units[0] = new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), "");
        units[1] = new Unit(UnitType.metric, getResources().getString(R.string.Joule), "j");
        units[2] = new Unit(UnitType.metric, getResources().getString(R.string.Kilogram_meter), "kg·m");
        units[3] = new Unit(UnitType.metric, getResources().getString(R.string.Metric_Horsepower_hour), "ps·h");
        units[4] = new Unit(UnitType.metric, getResources().getString(R.string.British_Horsepower_hour), "hp·h");
        units[5] = new Unit(UnitType.metric, getResources().getString(R.string.kilowatt_hour), "kw·h");
        units[6] = new Unit(UnitType.metric, getResources().getString(R.string.Calorie), "cal");
        units[7] = new Unit(UnitType.metric, getResources().getString(R.string.Kilocalorie), "kcal");
        units[8] = new Unit(UnitType.metric, getResources().getString(R.string.British_Thermal_Unit), "btu");
        units[9] = new Unit(UnitType.metric, getResources().getString(R.string.Foot_pound), "ft·lb");

        // Sized length - 1 because exactly one entry, index 0, is of type specially and is skipped
        // by the loop.
        unitTitles = new String[units.length-1];
        int i = 0;
        for(Unit unit: units)
        {
            if (unit.type != UnitType.specially)
            {
                // Chinese-type units show only their name; the others append the code, e.g. the
                // joule entry becomes its name followed by " (j)".
                unitTitles[i] = (unit.type == UnitType.chinese) ? unit.name : (unit.name + " (" + unit.code + ")");
                i++;
            }
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        // In the tablet layout the back controls are made invisible, keeping their space;
        // otherwise tapping either one finishes the host activity.
        if (isPad)
        {
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        }
        else
        {
            backImage.setOnClickListener((v) -> getActivity().finish());

            backTextView.setOnClickListener((v) -> getActivity().finish());
        }

        ImageView contactButton = view.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the link to whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse("https://unitapp.example");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        editText = view.findViewById(R.id.editText);
        // The keyboard action also redraws all rows; returning false leaves the default action
        // handling in place.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            recyclerView.getAdapter().notifyDataSetChanged();
            return false;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke rebinds every row, so each visible row re-reads and re-parses
                // the text through getDefaultValue.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus goes to the field as soon as the view is set up, so typing can start at once.
        editText.requestFocus();

        spinner = view.findViewById(R.id.spinner);
        spinner.setAdapter(new MySpinnerAdapter(getActivity(), unitTitles));
        // Moves the spinner to selection - 1, position 0 for joule on first creation, before the
        // listener is attached.
        resetMenuSelection();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions start at 0 and leave out the header, so position 0 becomes
                // selection 1 and position 8 becomes selection 9.
                selection = position+1;
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBannerContainer = view.findViewById(R.id.banner_container);

        // Collapsed to 0 dp until an ad has rendered, so no empty strip is shown.
        mBannerContainer.getLayoutParams().height =  UIUtils.dp2px(MainApplication.getAppContext(), 0);
        // MainApplication.isInitAds is a static flag, so the SDK is set up by the first fragment
        // that reaches this point and skipped by later ones.
        if (!MainApplication.isInitAds)
        {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }

        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        //step3:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();

        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");

                // On failure the container is emptied and collapsed to zero height, the same state
                // as after a dislike.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height =  UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves any current banner untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");

                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // When the helper returns false, nothing is kept or rendered; it is told
                    // whether this fragment's view is already gone.
                    return;
                }
                // Only the first ad is used, though up to three are requested; it is kept in mTTAd
                // so onDestroy can release it.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30*1000);
                // Listeners are bound before render() so that onRenderSuccess, which inserts the
                // ad view, is in place when rendering finishes.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The type comes from getItemViewType: the header row gets layout_section and
                // every other row gets layout_cell.
                if (viewType == SECTION_VIEW)
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);

                    return new SectionHolder(view);
                }
                else
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);

                    return new CellHolder(view);
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Row 0 only shows the header title; its holder is a SectionHolder because
                // getItemViewType gave it SECTION_VIEW.
                if (position == 0)
                {
                    SectionHolder sectionHolder = (SectionHolder) holder;
                    sectionHolder.textView.setText(units[position].name);
                }
                else
                {
                    CellHolder cellHolder = (CellHolder)holder;

                    // The input in joules is recomputed for each bound row, and each branch below
                    // converts it to that row's unit. Example: with selection 7 (kcal) and input
                    // 1, getDefaultValue returns 1 kcal in joules and row 6 shows that amount in
                    // calories.
                    double defaultValue = getDefaultValue();
                    // Zero stands for empty, unparsable and real zero input alike, and all of them
                    // show "0" without calling a conversion.
                    if (defaultValue == 0)
                    {
                        cellHolder.textView.setText("0");
                    }
                    else
                    {
                        if (position == 1)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_J(defaultValue)));
                        }
                        else if (position == 2)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_KG_M(defaultValue)));
                        }
                        else if (position == 3)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_PS_H(defaultValue)));
                        }
                        else if (position == 4)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_HP_H(defaultValue)));
                        }
                        else if (position == 5)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_KW_H(defaultValue)));
                        }
                        else if (position == 6)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_CAL(defaultValue)));
                        }
                        else if (position == 7)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_KCAL(defaultValue)));
                        }
                        else if (position == 8)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_BTU(defaultValue)));
                        }
                        else if (position == 9)
                        {
                            cellHolder.textView.setText(String.valueOf(Thermal.convert_J_to_FT_LB(defaultValue)));
                        }
                        else
                        {
                            // Positions above 9 have no conversion and show "0"; getItemCount
                            // stops at 9, so this branch is not reached with ten units.
                            cellHolder.textView.setText("0");
                        }
                    }

                    // Shows only the code when it equals the name, otherwise the name followed by
                    // the code in parentheses with no space, unlike the spinner titles.
                    cellHolder.detailTextView.setText(units[position].code.equals(units[position].name) ? units[position].code : units[position].name+"("+units[position].code+")");
                    // Only the row whose position equals selection, the source unit, gets a bold
                    // label.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection == position);

                    // Tapping a unit label makes it the source: the spinner is moved to match,
                    // which fires onItemSelected and sets the same selection again, and all rows
                    // are recomputed from the same text read in the new unit.
                    cellHolder.detailTextView.setOnClickListener((view) -> {
                        // position is captured at bind time; every notifyDataSetChanged rebinds
                        // the row, so the listener is replaced along with it.
                        selection = position;
                        resetMenuSelection();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });

                    cellHolder.copyImageView.setOnClickListener((view) -> {
                        // Copies the row's text as displayed, the full String.valueOf form of the
                        // double, e.g. "1.0E-4" rather than a rounded figure.
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        ClipData clipData = ClipData.newPlainText("Label", cellHolder.textView.getText());
                        //添加ClipData对象到剪切板中
                        cm.setPrimaryClip(clipData);
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // One header plus nine unit rows, ten in all.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0)
                {
                    return SECTION_VIEW;
                }
                else
                {
                    return CELL_VIEW;
                }

            }
        });
    }

    /**
     * Moves the spinner to selection - 1, the inverse of the +1 in onItemSelected. Needs spinner,
     * so it must not run before onViewCreated has assigned it.
     */
    public void resetMenuSelection() {
        spinner.setSelection(selection - 1, true);
    }

    /**
     * Returns the typed amount in joules for the unit in selection. The text is trimmed; empty
     * text, or text Double.parseDouble rejects such as "1,5", counts as 0, while " 1e3 " parses as
     * 1000. A selection outside 1 to 9 also yields 0.
     */
    public double getDefaultValue()
    {
        String text = editText.getText().toString().trim();
        double value = 0;
        if (text.length() > 0)
        {
            try {
                value = Double.parseDouble(text);
            } catch (Exception e) {
                value = 0;
            }
        }

        if (selection == 1)
        {
            return Thermal.convert_J_to_J(value);
        }
        else if (selection == 2)
        {
            return Thermal.convert_KG_M_to_J(value);
        }
        else if (selection == 3)
        {
            return Thermal.convert_PS_H_to_J(value);
        }
        else if (selection == 4)
        {
            return Thermal.convert_HP_H_to_J(value);
        }
        else if (selection == 5)
        {
            return Thermal.convert_KW_H_to_J(value);
        }
        else if (selection == 6)
        {
            return Thermal.convert_CAL_to_J(value);
        }
        else if (selection == 7)
        {
            return Thermal.convert_KCAL_to_J(value);
        }
        else if (selection == 8)
        {
            return Thermal.convert_BTU_to_J(value);
        }
        else if (selection == 9)
        {
            return Thermal.convert_FT_LB_to_J(value);
        }
        else
        {
            return 0;
        }
    }

    /**
     * Attaches the interaction, dislike and download listeners to a newly loaded banner; only
     * onRenderSuccess changes the layout, and the other interaction callbacks only log.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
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

                // Replaces any earlier banner view and opens the container to 50 dp, the height
                // asked for in the AdSlot.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height =  UIUtils.dp2px(MainApplication.getAppContext(), 50);
                //将广告view添加到容器中
                mBannerContainer.addView(view);
            }
        });
        // false selects the SDK's default dislike popup in bindDislike.
        bindDislike(ad,false);
        // 仅下载类广告需要下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Ads of other interaction types get no download listener.
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "挂载完成");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
     * With customStyle, shows the app's DislikeDialog built from the ad's filter words, or does
     * nothing when there are none; otherwise registers the SDK's default dislike popup against the
     * host activity. In both paths, choosing a reason empties and collapses the banner container.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Null dislike info or an empty filter-word list returns before any dialog is set,
            // leaving the ad without a custom dislike dialog.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击 " + filterWord.getName());
                    Log.v("AdSdk", "*****************************");

                    mBannerContainer.removeAllViews();
                    mBannerContainer.getLayoutParams().height =  UIUtils.dp2px(MainApplication.getAppContext(), 0);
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

                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height =  UIUtils.dp2px(MainApplication.getAppContext(), 0);
                // enforce only changes what is logged; the container has already been collapsed
                // either way.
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
     * Releases the banner kept in mTTAd; if no ad was ever kept, nothing is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
