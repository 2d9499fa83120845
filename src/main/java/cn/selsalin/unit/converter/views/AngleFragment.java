/*
 * Shows an angle converter screen: the user types a number and picks its unit from a spinner or by
 * tapping a row, and a list shows that value in every angle unit, each row with a copy button.
 * Every refresh goes through getDefaultValue, which parses the text and converts it from the
 * selected unit to degrees. The adapter then turns that degree value into each row's unit through
 * AngleDegree. The shared field selection indexes the units array and is kept in step with the
 * spinner, whose positions skip the two section rows. The fragment also loads a banner ad whose
 * container stays at zero height until a render succeeds, and collapses again on errors or
 * dislike.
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

public class AngleFragment extends Fragment {
    /**
     * True hides the back controls instead of wiring them to finish the activity; it is restored
     * from the arguments in onCreate.
     */
    private boolean isPad = false;
    private ImageView backImage;
    private TextView backTextView;
    private EditText editText;
    private Spinner spinner;
    private RecyclerView recyclerView;

    /**
     * Spinner entries, one per non-section unit, in the same order as units; spinner index i maps
     * to a units index by skipping positions 0 and 7.
     */
    private String[] unitTitles;

    /**
     * Ten entries: two section headers at 0 and 7, and convertible units at 1–6 and 8–9; the same
     * indices serve as list positions and as values of selection.
     */
    private Unit[] units;

    /**
     * View types returned by getItemViewType so onCreateViewHolder knows which holder to build.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;

    /**
     * units index of the unit the typed number is read in; 4 is the degree entry, so input starts
     * out as degrees.
     */
    private int selection = 4;

    private FrameLayout mBannerContainer;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private String mCodeId = "YOUR_AD_CODE_ID";
    /**
     * Set on the first onDownloadActive callback and never cleared here, so the "downloading" log
     * is written only once per fragment.
     */
    private boolean mHasShowDownloadActive = false;

    public AngleFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    /**
     * Needed when the system re-creates the fragment; isPad then comes back from the arguments in
     * onCreate.
     */
    public AngleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_angle, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Order matters: onBindViewHolder, getItemViewType, getDefaultValue and the spinner
        // mapping all hard-code these indices.
        units = new Unit[10];
        units[0] = new Unit(UnitType.specially, getResources().getString(R.string.Degree_Measure), "");
        units[1] = new Unit(UnitType.metric, getResources().getString(R.string.Circumferential), getResources().getString(R.string.Circumferential));
        units[2] = new Unit(UnitType.metric, getResources().getString(R.string.Right_Angle), getResources().getString(R.string.Right_Angle));
        units[3] = new Unit(UnitType.metric, getResources().getString(R.string.Gon), "gon");
        units[4] = new Unit(UnitType.metric, getResources().getString(R.string.Degree), "°");
        units[5] = new Unit(UnitType.metric, getResources().getString(R.string.Minute), "′");
        units[6] = new Unit(UnitType.metric, getResources().getString(R.string.Second), "″");
        units[7] = new Unit(UnitType.specially, getResources().getString(R.string.Radian_Measure), "");
        units[8] = new Unit(UnitType.metric, getResources().getString(R.string.Radian), "rad");
        units[9] = new Unit(UnitType.metric, getResources().getString(R.string.Milliradian), "mrad");


        // Sized for exactly two section units, giving 10 - 2 = 8 titles; one more section entry
        // would leave a null title, and one fewer would overflow the array.
        unitTitles = new String[units.length - 2];
        int unitTitlesIndex = 0;
        for (Unit unit :
                units) {
            if (unit.type != UnitType.specially) {
                // Metric units read as name plus code in brackets, for example the degree entry
                // becomes its name followed by " (°)".
                unitTitles[unitTitlesIndex] = unit.type == UnitType.chinese ? unit.name : (unit.name + " (" + unit.code + ")");
                unitTitlesIndex++;
            }
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);

        if (isPad) {
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        } else {
            backImage.setOnClickListener((v) -> {
                getActivity().finish();
            });

            backTextView.setOnClickListener((v) -> {
                getActivity().finish();
            });
        }

        ImageView button = view.findViewById(R.id.contactButton);

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Specifying an intent with the URL and action to perform
                Uri u = Uri.parse("https://converter-app.example");

                Intent i = new Intent(Intent.ACTION_VIEW, u);
                // Launching the URL
                startActivity(i);
            }
        });

        editText = view.findViewById(R.id.editText);
        // The edit action refreshes the list too; returning false leaves the keyboard's default
        // action handling in place.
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
                // Any edit, including a partial number such as "-", refreshes every row;
                // getDefaultValue turns unparseable text into 0.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //这行代码请求获取焦点
        editText.requestFocus();

        spinner = view.findViewById(R.id.spinner);

        MySpinnerAdapter mySpinnerAdapter = new MySpinnerAdapter(getActivity(), this.unitTitles);
        spinner.setAdapter(mySpinnerAdapter);
        // Moves the spinner to match the initial selection of 4, which is spinner index 3.
        resetMenuSelection();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // spinner positions skip the section rows at 0 and 7
                if (position < 6) {
                    selection = position + 1;
                } else {
                    selection = position + 2;
                }
                // Changing the unit keeps the typed text and only reinterprets it, so the same
                // number is read in the new unit.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBannerContainer = view.findViewById(R.id.banner_container);
        // Starts at 0 dp so the banner takes no space until onRenderSuccess sets it to 50 dp.
        mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        // MainApplication.isInitAds is read through the class, so the ad SDK is initialised once,
        // by whichever screen gets here first.
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为3条
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求为预加载
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();
        //调用loadBannerExpressAd加载横幅广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");

                // Load failure clears any shown banner and collapses the container back to zero
                // height.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");
                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    return;
                }
                mTTAd = ads.get(0);
                // 30 * 1000 ms gives a 30 second carousel interval.
                mTTAd.setSlideIntervalTime(30 * 1000);  //设置轮播间隔 ms
                bindAdListener(mTTAd);
                // The banner view reaches the screen only through onRenderSuccess, which the
                // listener bound just above handles.
                mTTAd.render();

            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == SECTION_VIEW) {
                    // Holders are split by view type, so a section position always receives a
                    // SectionHolder and the casts in onBindViewHolder hold.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(view);
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
                // Section rows show only the header name; they are never converted or made
                // clickable.
                if (position == 0 || position == 7) {
                    SectionHolder holder = (SectionHolder) viewholder;
                    holder.textView.setText(units[position].name);
                } else {
                    CellHolder holder = (CellHolder) viewholder;
                    // The input converted to degrees, recomputed for each bound row; a zero result
                    // short-circuits every row to "0".
                    double defaultdenominator = getDefaultValue();
                    if (defaultdenominator == 0) {
                        holder.textView.setText("0");
                    } else if (position == 1) {
                        holder.textView.setText(String.valueOf(AngleDegree.convert_DU_to_YUANZHOU(defaultdenominator)));
                    } else if (position == 2) {
                        holder.textView.setText(String.valueOf(AngleDegree.convert_DU_to_ZHIJIAO(defaultdenominator)));
                    } else if (position == 3) {
                        holder.textView.setText(String.valueOf(AngleDegree.convert_DU_to_GON(defaultdenominator)));
                    } else if (position == 4) {
                        holder.textView.setText(String.valueOf(AngleDegree.convert_DU_to_DU(defaultdenominator)));
                    } else if (position == 5) {
                        holder.textView.setText(String.valueOf(AngleDegree.convert_DU_to_FEN(defaultdenominator)));
                    } else if (position == 6) {
                        holder.textView.setText(String.valueOf(AngleDegree.convert_DU_to_MIAO(defaultdenominator)));
                    } else if (position == 8) {
                        holder.textView.setText(String.valueOf(AngleDegree.convert_DU_to_RAD(defaultdenominator)));
                    } else if (position == 9) {
                        holder.textView.setText(String.valueOf(AngleDegree.convert_DU_to_MRAD(defaultdenominator)));
                    } else {
                        holder.textView.setText("0");
                    }
                    // When code and name are equal, as for the circumferential and right-angle
                    // entries, only one is shown; otherwise it reads "name(code)".
                    holder.detailTextView.setText(units[position].code.equals(units[position].name) ? units[position].code : units[position].name + "(" + units[position].code + ")");
                    // The row whose unit is the input unit is drawn bold.
                    holder.detailTextView.getPaint().setFakeBoldText(selection == position);

                    // Tapping a unit name makes it the input unit: the typed number is now read in
                    // that unit, and the spinner is synced through resetMenuSelection.
                    holder.detailTextView.setOnClickListener((v) -> {
                        selection = position;
                        resetMenuSelection();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });

                    // Listeners are reassigned on every bind because holders are recycled; each
                    // copies the text currently shown in its own row.
                    holder.copyImageView.setOnClickListener((view) -> {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", holder.textView.getText());
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });

                }
            }

            @Override
            public int getItemCount() {
                // Section rows count as items, so the list has ten rows for eight units.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0 || position == 7) {
                    return SECTION_VIEW;
                }
                return CELL_VIEW;
            }

        });

    }

    /**
     * Inverse of the spinner listener's mapping: units 8–9 go to spinner 6–7 and units 1–6 go to
     * spinner 0–5, so selection 4 selects index 3.
     */
    public void resetMenuSelection() {
        if (this.selection > 7) {
            spinner.setSelection(this.selection - 2, true);
        } else {
            spinner.setSelection(this.selection - 1, true);
        }

    }

    public double getDefaultValue() {
        // Leading and trailing spaces are ignored; empty text gives 0 without an exception.
        String value = this.editText.getText().toString().trim();
        double defaultValue = 0;
        if (value.length() > 0) {
            try {
                defaultValue = Double.parseDouble(value);
            } catch (Exception e) {
                defaultValue = 0;
            }
        }

        // Converts from the input unit to degrees, the common base that onBindViewHolder converts
        // back out of.
        if (selection == 1) {
            defaultValue = AngleDegree.convert_YUANZHOU_to_DU(defaultValue);
        } else if (selection == 2) {
            defaultValue = AngleDegree.convert_ZHIJIAO_to_DU(defaultValue);
        } else if (selection == 3) {
            defaultValue = AngleDegree.convert_GON_to_DU(defaultValue);
        } else if (selection == 4) {
            defaultValue = AngleDegree.convert_DU_to_DU(defaultValue);
        } else if (selection == 5) {
            defaultValue = AngleDegree.convert_FEN_to_DU(defaultValue);
        } else if (selection == 6) {
            defaultValue = AngleDegree.convert_MIAO_to_DU(defaultValue);
        } else if (selection == 8) {
            defaultValue = AngleDegree.convert_RAD_to_DU(defaultValue);
        } else if (selection == 9) {
            defaultValue = AngleDegree.convert_MRAD_to_DU(defaultValue);
        } else {
            defaultValue = 0;
        }

        return defaultValue;
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // Only logging here, apart from onRenderSuccess, which is what actually puts the banner on
        // screen.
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
                //返回view的宽高 单位 dp
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "渲染成功");
                Log.v("AdSdk", "*****************************");
                // The previous banner view is removed first so the container never holds two ads.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //设置dislike弹窗
        bindDislike(ad, false);
        // only app-download ads get a download listener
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

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom branch needs filter words from the ad; without them it returns and no dislike
        // handling is set.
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
                    // Collapsing to 0 dp hides the banner space as well as removing the view.
                    mBannerContainer.removeAllViews();
                    mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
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
        // The default dialog is tied to the hosting activity; choosing a reason collapses the
        // banner the same way as a load error.
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                Log.v("AdSdk", "*****************************");
                //用户选择不喜欢原因后，移除广告展示
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                // enforce only changes logging; the container is cleared either way.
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
        // mTTAd is null when no banner ever loaded; otherwise the last bound ad is destroyed with
        // the fragment.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
