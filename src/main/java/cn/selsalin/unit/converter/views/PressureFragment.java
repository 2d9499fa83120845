/*
 * Shows one typed pressure value in all 13 listed units at once, with a banner ad under the list.
 * Typing, the keyboard action, picking a unit in the spinner and tapping a unit's label all change
 * shared state and re-bind every row. Each row then calls getDefaultValue, which parses the text
 * and turns it into pascals using the selected source unit, and the row turns that into its own
 * unit. The field selection is a 1-based index into units, because index 0 is the header row, and
 * the spinner position is always selection - 1.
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

public class PressureFragment extends Fragment {
    /**
     * When true, the back arrow and its label are hidden, for a layout where this fragment is not
     * its own screen.
     */
    private boolean isPad = false;

    /**
     * The system uses this no-argument constructor when it re-creates the fragment, so isPad then
     * comes only from the arguments read in onCreate.
     */
    public PressureFragment() {
    }

    public PressureFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    /**
     * Each of the views below is assigned in onViewCreated, and the listeners there read them, so
     * none of them is usable before that method runs.
     */
    private EditText editText;
    private Spinner spinner;
    private RecyclerView recyclerView;
    /**
     * Index 0 is the header and 1 to 13 are the units, so an index here is both the list position
     * and a value of selection.
     */
    private Unit[] units;
    /**
     * Has the units without the header, so entry i describes units[i + 1] and matches spinner
     * position i.
     */
    private String[] unitTitles;

    private ImageView backImage;
    private TextView backTextView;

    /**
     * View types that getItemViewType returns and onCreateViewHolder uses to pick the header or
     * the cell layout.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the flag that the one-argument constructor stored, so a fragment re-created
        // through the empty constructor keeps the same back-button behaviour.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pressure, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order here must match the branches for p == 1 to 13 in onBindViewHolder and
        // selection == 1 to 13 in getDefaultValue. Reordering one list without the others shows or
        // converts the wrong unit.
        units = new Unit[]{
                new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), ""),
                new Unit(UnitType.metric, getResources().getString(R.string.Pascal), "pa"),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilopascal), "kpa"),
                new Unit(UnitType.metric, getResources().getString(R.string.Hectopascal), "hpa"),
                new Unit(UnitType.metric, getResources().getString(R.string.Standard_Atmospheric_Pressure), "atm"),
                new Unit(UnitType.metric, getResources().getString(R.string.Millimetre_of_Mercury), "mmHg"),
                new Unit(UnitType.metric, getResources().getString(R.string.Inch_of_Mercury), "in Hg"),
                new Unit(UnitType.metric, getResources().getString(R.string.Bar), "bar"),
                new Unit(UnitType.metric, getResources().getString(R.string.Millibar), "mbar"),
                new Unit(UnitType.metric, getResources().getString(R.string.Pounds_Per_Square_Foot), "psf"),
                new Unit(UnitType.metric, getResources().getString(R.string.Pounds_Per_Square_Inch), "psi"),
                new Unit(UnitType.metric, getResources().getString(R.string.Millimeter_of_Water), "mmH2O"),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilogram_Force_Per_Square_Centimeter), "kgf/cm²"),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilogram_Force_Per_Square_Meter), "kgf/m²"),
        };

        // spinner adapter
        unitTitles = new String[units.length - 1];
        // The array has units.length - 1 slots, which fits because only the first entry is of type
        // specially. Each title is the name plus the code in brackets, for example a name "Bar"
        // with code "bar" gives "Bar (bar)".
        int index = 0;
        for (Unit u : units) {
            if (u.type != UnitType.specially) {
                unitTitles[index] = u.type == UnitType.chinese ? u.name : u.name + " (" + u.code + ")";
                index++;
            }
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        // INVISIBLE still keeps the controls' space in the layout. Otherwise either control
        // finishes the host activity.
        if(isPad){
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        }else{
            backImage.setOnClickListener((v) -> {
                getActivity().finish();
            });

            backTextView.setOnClickListener((v) -> {
                getActivity().finish();
            });
        }

        ImageView contactButton = view.findViewById(R.id.contactButton);
        // Opens a fixed web address with ACTION_VIEW, which hands it to whatever app handles
        // links.
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://converter-app.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        editText = view.findViewById(R.id.editText);
        // Re-binds all rows when the keyboard action key is pressed. Returning false leaves the
        // action's default handling in place.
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
                // Each keystroke re-binds the whole list, and each cell parses the text again
                // through getDefaultValue.
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Makes the field focusable and asks for focus, so the value field is the one active when
        // the screen opens.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        spinner = view.findViewById(R.id.spinner);
        spinner.setAdapter(new MySpinnerAdapter(getActivity(), unitTitles));
        // Moves the spinner to selection - 1, which is position 0 (the first unit) for the initial
        // selection of 1.
        resetMenuSelection();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 in the spinner maps to units[1] because the spinner titles leave out
                // the header.
                selection = position + 1;
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBannerContainer = view.findViewById(R.id.banner_container);
        ViewGroup.LayoutParams ll = mBannerContainer.getLayoutParams();
        // The banner area starts at 0 dp high and so takes no space until onRenderSuccess sets it
        // to 50 dp.
        ll.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        // The static flag on MainApplication means only the first run through here starts the SDK.
        // Later views reuse it through TTAdManagerHolder.get().
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            // 初始化SDK
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }

        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        // 创建广告位
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)      // 请求广告数量为1到3条
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();

        // The slot built above asks for 1 to 3 banners as wide as the screen in dp and 50 dp high.
        // The callbacks below run later, after onViewCreated has returned.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");
                // When loading fails the container is emptied and shrunk back to 0 dp, so no blank
                // space is left.
                mBannerContainer.removeAllViews();
                ViewGroup.LayoutParams ll = mBannerContainer.getLayoutParams();
                ll.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, which leaves the container as it was.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");
                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // If the helper returns false nothing is bound or rendered. The last argument
                    // tells it whether the fragment's view is already gone.
                    return;
                }
                // Only the first ad is kept. mTTAd holds it so that the next load and onDestroy
                // can release it.
                mTTAd = ads.get(0);
                // Sets the carousel interval to 30 * 1000 ms, which is 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // Rendering finishes in onRenderSuccess in bindAdListener, which puts the rendered
                // view into the container.
                mTTAd.render();
            }
        });


        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == SECTION_VIEW) {
                    // Inflated with a null parent, so the root's layout parameters from the XML
                    // are not applied.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(view);
                }

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                return new CellHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {
                // Position 0 is the only header, and it shows the header entry's name.
                if (p == 0) {
                    SectionHolder sectionHolder = (SectionHolder) holder;
                    sectionHolder.textView.setText(units[p].name);
                } else {
                    CellHolder cellHolder = (CellHolder) holder;
                    // The typed value in pascals, worked out again for every cell that is bound.
                    double value = getDefaultValue();
                    // Zero, which includes empty or unparsable input, is shown as "0" without
                    // calling a conversion.
                    if (value == 0) {
                        cellHolder.textView.setText("0");
                    } else if (p == 1) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_PA(value)));
                    } else if (p == 2) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_KPA(value)));
                    } else if (p == 3) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_HPA(value)));
                    } else if (p == 4) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_ATM(value)));
                    } else if (p == 5) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_MMHG(value)));
                    } else if (p == 6) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_IN_HG(value)));
                    } else if (p == 7) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_BAR(value)));
                    } else if (p == 8) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_MBAR(value)));
                    } else if (p == 9) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_PSF(value)));
                    } else if (p == 10) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_PSI(value)));
                    } else if (p == 11) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_MMH2O(value)));
                    } else if (p == 12) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_KGF_CM2(value)));
                    } else if (p == 13) {
                        cellHolder.textView.setText(String.valueOf(Pressure.convert_PA_to_KGF_M2(value)));
                    } else {
                        cellHolder.textView.setText("0");
                    }

                    // Shows only the code when it equals the name, and otherwise shows name(code).
                    cellHolder.detailTextView.setText(units[p].code.equals(units[p].name) ? units[p].code : units[p].name + "(" + units[p].code + ")");
                    // Bold marks the row that is the current source unit.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection == p);
                    cellHolder.detailTextView.setOnClickListener((v) -> {
                        // Tapping a label makes that row the source unit. The typed number stays
                        // the same and is now read in the new unit, so every row is worked out
                        // again from it.
                        selection = p;
                        resetMenuSelection();
                        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                    });
                    cellHolder.copyImageView.setOnClickListener((v) -> {
                        // Copies the row's displayed text as plain text and confirms with a short
                        // toast.
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", cellHolder.textView.getText());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // The count includes the header, so 14 rows: 1 header and 13 unit cells.
                return units.length;
            }

            @Override
            public int getItemViewType(int p) {
                if (p == 0) {
                    return SECTION_VIEW;
                }
                return CELL_VIEW;
            }
        });
    }

    /**
     * 1-based source unit, valid from 1 to 13. It starts at 1, which selects the first unit.
     */
    private int selection = 1;

    /**
     * Needs spinner to be assigned, so it must only be called after onViewCreated has set it.
     */
    public void resetMenuSelection() {
        spinner.setSelection(selection - 1, true);
    }

    /**
     * Empty or unparsable text becomes 0. The number is then turned into pascals according to
     * selection, and a selection outside 1 to 13 gives 0.
     */
    public double getDefaultValue() {
        String value = editText.getText().toString().trim();
        double v = 0.00;
        if (value.length() > 0) {
            try {
                // parseDouble also accepts forms such as "1e3", which gives 1000.0.
                v = Double.parseDouble(value);
            } catch (Exception e) {
                v = 0.00;
            }
        }
        if (selection == 1) {
            return Pressure.convert_PA_to_PA(v);
        } else if (selection == 2) {
            return Pressure.convert_KPA_to_PA(v);
        } else if (selection == 3) {
            return Pressure.convert_HPA_to_PA(v);
        } else if (selection == 4) {
            return Pressure.convert_ATM_to_PA(v);
        } else if (selection == 5) {
            return Pressure.convert_MMHG_to_PA(v);
        } else if (selection == 6) {
            return Pressure.convert_IN_HG_to_PA(v);
        } else if (selection == 7) {
            return Pressure.convert_BAR_to_PA(v);
        } else if (selection == 8) {
            return Pressure.convert_MBAR_to_PA(v);
        } else if (selection == 9) {
            return Pressure.convert_PSF_to_PA(v);
        } else if (selection == 10) {
            return Pressure.convert_PSI_to_PA(v);
        } else if (selection == 11) {
            return Pressure.convert_MMH2O_to_PA(v);
        } else if (selection == 12) {
            return Pressure.convert_KGF_CM2_to_PA(v);
        } else if (selection == 13) {
            return Pressure.convert_KGF_M2_to_PA(v);
        }
        return 0;
    }


    //広告
    // 广告位id
    private String mCodeId = "YOUR_BANNER_CODE_ID";
    private TTAdNative mTTAdNative;
    /**
     * The banner currently bound. A later load swaps it through releaseUnshownBanners, and
     * onDestroy destroys it.
     */
    private TTNativeExpressAd mTTAd;
    private FrameLayout mBannerContainer;
    // 是否已提示下载中
    private boolean mHasShowDownloadActive = false;

    /**
     * Adds render and click callbacks and the default dislike handling. A download listener is
     * added only for ads whose interaction type is download.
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
                // Puts the newly rendered view in place of any earlier one and makes the container
                // 50 dp high, matching the requested slot height.
                mBannerContainer.removeAllViews();
                ViewGroup.LayoutParams ll = mBannerContainer.getLayoutParams();
                ll.height = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 仅下载类广告设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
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
     * Only ever called here with false, so the built-in dislike popup is used. The custom path
     * needs non-empty filter words and otherwise returns with no dialog set.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击 " + filterWord.getName());
                    Log.v("AdSdk", "*****************************");
                    // A chosen reason removes the banner and shrinks the container to 0 dp.
                    mBannerContainer.removeAllViews();
                    ViewGroup.LayoutParams ll = mBannerContainer.getLayoutParams();
                    ll.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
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
                // Choosing a reason in the default popup also removes the banner and shrinks its
                // space to 0 dp.
                mBannerContainer.removeAllViews();
                ViewGroup.LayoutParams ll = mBannerContainer.getLayoutParams();
                ll.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the kept banner. It is null if no ad has been loaded, so it is checked first.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }


}
