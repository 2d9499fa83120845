/*
 * Shows a temperature converter: the user types a number, picks its unit in a spinner, and a list
 * shows that value in every unit, with a banner ad below. onViewCreated builds the unit table,
 * wires the text box, spinner and list, then requests the ad. Both converting methods go through
 * one value: getDefaultValue turns the input into Celsius using the unit picked by selection, and
 * onBindViewHolder turns that Celsius value into each row's unit. The shared selection field is a
 * list row index (1 to 5), so the spinner always uses selection - 1 and every change must refresh
 * the list.
 */
package cn.selsalin.unit.converter.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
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

public class TemperatureFragment extends Fragment {

    /**
     * Row table for the list: index 0 is the group header (type specially), indexes 1 to 5 are the
     * units, so a unit's index is also its list row and its selection value.
     */
    private Unit[] units;
    /**
     * Spinner labels, one per unit row, in the same order as units but shifted down by one because
     * the header is left out.
     */
    private String[] unitTitles;
    private RecyclerView recyclerView;

    // 影响 itemView 类型
    private final int SECTION_VIEW = 1;
    /**
     * View type for unit rows; SECTION_VIEW is used only for row 0.
     */
    private final int CELL_VIEW = 2;
    /**
     * 1-based row index of the input unit; the default 1 means the first unit row (Celsius). The
     * spinner shows it at index selection - 1.
     */
    private int selection = 1;
    private Spinner spinner;

    private EditText editText;
    private ImageView backImage;
    private TextView backTextView;

    // 是否是平板(宽屏) 否则是手机
    private boolean isPad = false;

    /**
     * Banner currently shown, kept so it can be released when a new batch replaces it and
     * destroyed in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    private FrameLayout mBannerContainer;

    private TTAdNative mTTAdNative;

    // 广告位id
    private String mCodeId = "YOUR_AD_CODE_ID";
    /**
     * Set on the first download-progress callback so that log line is written once per fragment,
     * not on every progress tick.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Empty constructor that the framework uses when it re-creates the fragment; isPad then comes
     * from the arguments in onCreate.
     */
    public TemperatureFragment() { }

    public TemperatureFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the empty constructor was used directly, so isPad keeps its
        // default false.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_temperature, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built here, not as a field initializer, because getResources needs the fragment to be
        // attached. Row order must match the position checks in onBindViewHolder and
        // getDefaultValue.
        units = new Unit[]{
                new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), ""),

                new Unit(UnitType.metric, getResources().getString(R.string.Degree_Celsius), "\u00B0C"),
                new Unit(UnitType.metric, getResources().getString(R.string.Fahrenheit), "\u00B0F"),
                new Unit(UnitType.metric, getResources().getString(R.string.Degree_Kelvin), "K"),
                new Unit(UnitType.metric, getResources().getString(R.string.Rankine_Equals), "\u00B0R"),
                new Unit(UnitType.metric, getResources().getString(R.string.Reaumur_Equals), "\u00B0RE")
        };

        // Sized for exactly one header entry: six units minus one gives five labels, one for each
        // unit row.
        unitTitles = new String[units.length - 1];
        int i = 0;
        for (Unit unit :units) {
            if (unit.type != UnitType.specially) { // 排除分组
                // Units of type chinese show only the name; every other unit shows "name (code)",
                // for example a name with code "K" becomes "name (K)".
                unitTitles[i] = unit.type == UnitType.chinese ? unit.name : unit.name + " ("+unit.code+")";
                i++;
            }
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        if (isPad) { // 宽屏是固定第一，不能返回
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        }else {// 手机竖屏可以关闭退出
            backImage.setOnClickListener(v -> getActivity().finish());
            backTextView.setOnClickListener(v -> getActivity().finish());
        }

        ImageView contactButton = view.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://maker.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The listeners below read recyclerView when they fire, not when set; the field is
        // assigned further down in this method.
        editText = view.findViewById(R.id.editText);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false lets the keyboard still handle the action itself after the list is
            // refreshed.
            recyclerView.getAdapter().notifyDataSetChanged();
            return false;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke rebinds all rows, so each row recomputes from the current text
                // through getDefaultValue.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus goes to the input at once so the user can type without tapping it first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        spinner = view.findViewById(R.id.spinner);
        MySpinnerAdapter spinnerAdapter = new MySpinnerAdapter(this.getActivity(), unitTitles);
        spinner.setAdapter(spinnerAdapter);
        // Called before the listener is attached, so this first sync of the spinner to selection
        // does not go through onItemSelected.
        resetMenuSelection();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selection = position + 1; // 作为 recyclerView Item 位置区分
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 广告初始化，资源id 资源容器
        mBannerContainer = view.findViewById(R.id.banner_container);
        // The banner area starts collapsed to 0 dp; it only gets a height once an ad has rendered.
        ViewGroup.LayoutParams bannerLayoutParams = mBannerContainer.getLayoutParams();
        bannerLayoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        // isInitAds is a process-wide flag, so the ad SDK is set up once even when this fragment
        // is created many times.
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            // 初始化
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }
        // A loader is created per fragment even though initialization is shared.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        // 广告申请
        // codeId 广告位id
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                // 模版广告需要设置期望个性化模板广告的大小(单位是dp)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50)  //期望模板广告view的size,单位dp
                // 预加载
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();

        // Loading is asynchronous; the results arrive on one of these two callbacks, possibly
        // after the view is gone.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");
                // On failure the area is emptied and collapsed back to 0 dp so no blank gap
                // remains.
                mBannerContainer.removeAllViews();
                ViewGroup.LayoutParams bannerLayoutParams = mBannerContainer.getLayoutParams();
                bannerLayoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves any banner already shown untouched.
                if (ads == null || ads.size() == 0){
                    return;
                }
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");
                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // When the helper reports false, nothing from this batch is shown and mTTAd
                    // keeps its old value.
                    return;
                }
                // Only the first ad of the batch is shown; it rotates every 30 s (30 * 1000 ms).
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30*1000);
                bindAdListener(mTTAd);
                // Rendering is asynchronous too; the ad view reaches the screen in onRenderSuccess
                // of the listener bound just above.
                mTTAd.render();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        // Row 0 is the header and rows 1 to 5 are the units; all rows are rebuilt whenever the
        // input text or selected unit changes.
        recyclerView.setAdapter(new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == SECTION_VIEW) {
                    // Inflated with no parent, so the row does not take layout parameters from the
                    // RecyclerView.
                    View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(sectionView);
                }
                else {
                    View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(cellView);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (position == 0) {
                    SectionHolder sectionHolder = (SectionHolder)holder;
                    sectionHolder.textView.setText(units[position].name);
                }
                else {
                    CellHolder cellHolder = (CellHolder)holder;
                    // The input value in Celsius, computed again for each row bound; with the text
                    // "10" and selection 1 it is the Celsius value of 10.
                    double defaultValue = getDefaultValue();
                    // A plain "0" is shown only in the rows with no offset from Celsius (°C and
                    // °RE). °F, K and °R always convert, as 0 °C is 32 °F, 273.15 K and 491.67 °R.
                    if (defaultValue == 0 && (position == 1 || position == 5)) {
                        cellHolder.textView.setText("0");
                    } else {
                        if (position == 1) {
                            cellHolder.textView.setText(String.valueOf(Temperature.convert_C_to_C(defaultValue)));
                        } else if (position == 2) {
                            cellHolder.textView.setText(String.valueOf(Temperature.convert_C_to_F(defaultValue)));
                        } else if (position == 3) {
                            cellHolder.textView.setText(String.valueOf(Temperature.convert_C_to_K(defaultValue)));
                        } else if (position == 4) {
                            cellHolder.textView.setText(String.valueOf(Temperature.convert_C_to_R(defaultValue)));
                        } else if (position == 5) {
                            cellHolder.textView.setText(String.valueOf(Temperature.convert_C_to_RE(defaultValue)));
                        } else {
                            // Reached only by a row index above 5, which the current six-entry
                            // table never produces.
                            cellHolder.textView.setText("0");
                        }
                    }
                    // 名称和code 相等则显示 code 即可
                    cellHolder.detailTextView.setText(units[position].code.equals(units[position].name) ? units[position].code : units[position].name + "(" + units[position].code + ")");

                    // 设置加粗
                    TextPaint tp = cellHolder.detailTextView.getPaint();
                    // The row of the current input unit is drawn bold; the paint is reset on every
                    // bind because holders are reused for other rows.
                    tp.setFakeBoldText(selection == position);

                    // Tapping a unit's name makes it the input unit: the typed number stays the
                    // same but is now read in this unit, the spinner is moved to match, and all
                    // rows recompute.
                    cellHolder.detailTextView.setOnClickListener((v) -> {
                        selection = position;
                        resetMenuSelection();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });

                    // Copies the row's shown result text, not the raw input, to the clipboard and
                    // confirms with a short toast.
                    cellHolder.copyImageView.setOnClickListener((v) -> {
                        ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", cellHolder.textView.getText());
                        manager.setPrimaryClip(clipData);
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });

                }
            }

            @Override
            public int getItemCount() {
                // Counts the header row too, so the list has six rows.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                // Must agree with onBindViewHolder, which casts row 0 to SectionHolder and every
                // other row to CellHolder.
                if (position == 0) { return SECTION_VIEW; }
                else {return CELL_VIEW;}
            }
        });

    }

    /**
     * Maps the 1-based row index to the 0-based spinner index; for selection 3 the spinner shows
     * item 2.
     */
    public void resetMenuSelection() {
        spinner.setSelection(selection - 1,true);
    }

    /**
     * Reads the input text and returns it in Celsius: it is parsed as a number, then passed
     * through the Temperature.convert_X_to_C method that matches selection. Empty or unparsable
     * text counts as 0, so 0 in the picked unit is converted rather than returned as 0.
     */
    public double getDefaultValue() {
        double value = 0;
        String text = editText.getText().toString().trim();
        if (text.length() > 0) {
            try {
                // Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", which
                // flow into the conversions unchanged.
                value = Double.parseDouble(text);
            } catch (Exception e) {
                value = 0;
            }
        }

        // Each branch must match the unit order in units: 1 °C, 2 °F, 3 K, 4 °R, 5 °RE.
        if (selection == 1) {
            value = Temperature.convert_C_to_C(value);
        } else if (selection == 2) {
            value = Temperature.convert_F_to_C(value);
        } else if (selection == 3) {
            value = Temperature.convert_K_to_C(value);
        } else if (selection == 4) {
            value = Temperature.convert_R_to_C(value);
        } else if (selection == 5) {
            value = Temperature.convert_RE_to_C(value);
        } else {
            // A selection outside 1 to 5 yields 0 whatever was typed.
            value = 0;
        }

        return value;
    }

    /**
     * Attaches display, dislike and, for download ads only, download listeners to the ad that is
     * about to render.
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
                // Any earlier banner view is removed before the new one is added, and the area is
                // opened to 50 dp to fit the requested 50 dp ad height.
                mBannerContainer.removeAllViews();
                ViewGroup.LayoutParams bannerLayoutParams = mBannerContainer.getLayoutParams();
                bannerLayoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 只有下载类广告才监听下载状态
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Ads of any other interaction type get no download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "挂载完成");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Download progress can be reported many times; the flag stays set for the
                // fragment's life, so later downloads do not log this again.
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
     * With customStyle true the app's own DislikeDialog is used; otherwise the SDK's default
     * dislike popup is attached to the activity. This class only calls it with false.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // The custom dialog is skipped when there are no reasons to list, so the ad then has
            // no dislike handling from this method.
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
                    ViewGroup.LayoutParams bannerLayoutParams = mBannerContainer.getLayoutParams();
                    bannerLayoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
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
            // The return keeps the default popup below from also being attached.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                Log.v("AdSdk", "*****************************");
                // Choosing a dislike reason removes the banner and collapses its area, as a load
                // failure does.
                mBannerContainer.removeAllViews();
                ViewGroup.LayoutParams bannerLayoutParams = mBannerContainer.getLayoutParams();
                bannerLayoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                // enforce reports that the SDK closed the view itself; it is only logged, since
                // the view was removed just above.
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
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the banner last shown is destroyed here; mTTAd is null when no batch was ever
        // shown.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
