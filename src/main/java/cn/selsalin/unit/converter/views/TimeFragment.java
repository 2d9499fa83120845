/*
 * Shows a time-unit converter screen: the user types a number and picks its unit in a spinner, and
 * a list shows that amount in every unit from years to nanoseconds. The input unit is kept in
 * selection, a row index into units. getDefaultValue turns the text into seconds, and each list
 * row converts those seconds into its own unit through Time, so any edit, spinner pick or row tap
 * only needs notifyDataSetChanged. onViewCreated must build units and titles before the spinner
 * and list read them. A banner ad is also loaded into a container that keeps zero height until an
 * ad renders.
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
import android.view.KeyEvent;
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

public class TimeFragment extends Fragment {

    /**
     * Spinner labels, one for each unit row, with no entry for the header row; titles[i] describes
     * units[i + 1].
     */
    private String[] titles;
    /**
     * Rows of the list by position: index 0 is the header and 1 to 9 are the units;
     * getDefaultValue and onBindViewHolder use these positions as fixed keys.
     */
    private Unit[] units;
    private RecyclerView recyclerView;
    private Spinner spinner;
    private EditText editText;
    private ImageView backImage;
    private TextView backTextView;
    /**
     * When true the back controls are hidden and no finish handlers are set.
     */
    private boolean isPad = false;

    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;
    /**
     * Row index in units of the unit the typed number is in, valid from 1 to 9; the spinner
     * position is always selection - 1, so the default 6 is the Second row and spinner item 5.
     */
    private int selection = 6;
    private TTAdNative mTTAdNative;

    /**
     * Makes onDownloadActive log only the first progress callback for this fragment instance.
     */
    private boolean mHasShowDownloadActive = false;

    private FrameLayout mBannerContainer;
    /**
     * 模板Banner广告
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Passed unchanged as the ad slot's code id.
     */
    private String mCodeId = "946831091";

    public TimeFragment() {

    }

    /**
     * Constructor arguments are not restored when the system recreates a fragment. A recreated
     * instance goes through the no-argument constructor and reads isPad back in onCreate.
     */
    public TimeFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key reads as false, the same as the no-argument constructor.
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.units = new Unit[]{
                new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), ""),
                new Unit(UnitType.metric, getResources().getString(R.string.Year), "yr"),
                new Unit(UnitType.metric, getResources().getString(R.string.Week), "week"),
                new Unit(UnitType.metric, getResources().getString(R.string.Day), "d"),
                new Unit(UnitType.metric, getResources().getString(R.string.Hour), "h"),
                new Unit(UnitType.metric, getResources().getString(R.string.Minute), "min"),
                new Unit(UnitType.metric, getResources().getString(R.string.Second), "s"),
                new Unit(UnitType.metric, getResources().getString(R.string.Millisecond), "ms"),
                new Unit(UnitType.metric, getResources().getString(R.string.Microsecond), "μs"),
                new Unit(UnitType.metric, getResources().getString(R.string.Nanosecond), "ns"),
        };

        // One slot fewer than units, because exactly one entry here is of type specially.
        this.titles = new String[this.units.length - 1];

        int index = 0;
        for (Unit unit : this.units) {
            if (unit.type != UnitType.specially) {
                // No unit here is of type chinese, so each label takes the form "name (code)",
                // e.g. "Hour (h)" with the localized name.
                this.titles[index] = unit.type == UnitType.chinese ? unit.name : unit.name + " (" + unit.code + ")";
                index++;
            }
        }

        // 返回按钮
        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        if (this.isPad) {
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        } else {
            backImage.setOnClickListener(v -> {
                getActivity().finish();
            });
            backTextView.setOnClickListener(v -> {
                getActivity().finish();
            });
        }

        // 打开联系网页
        ImageView contactButton = view.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://contact.example");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });

        // Both listeners below reread the whole list, because every row gets its value from the
        // current text.
        this.editText = view.findViewById(R.id.editText);
        this.editText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            this.recyclerView.getAdapter().notifyDataSetChanged();
            // Returning false leaves the keyboard's own action handling in place.
            return false;
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke; each rebound row calls getDefaultValue again, so the
                // list always matches the text.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.requestFocus();

        // 下拉菜单
        this.spinner = view.findViewById(R.id.spinner);
        this.spinner.setAdapter(new MySpinnerAdapter(this.getActivity(), titles));
        // Puts the spinner on the default unit before any listener is attached.
        this.resetMenuSelection();
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Spinner positions skip the header row, so position 4 ("Hour") becomes selection
                // 5... of the list offset, i.e. units index position + 1.
                selection = position + 1;
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // 横幅广告
        mBannerContainer = view.findViewById(R.id.banner_container);
        // Zero height hides the banner area until onRenderSuccess gives it 50 dp; onError and the
        // dislike handlers set it back to zero.
        mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
        // MainApplication.isInitAds is static, so the SDK is set up once per process even if
        // several fragments run this code.
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            //初始化sdk
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }
        // 创建广告加载对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());
        // Asks for up to 3 banner ads sized to the full screen width by 50 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50)//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求为预加载
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)//根据APP场景选择是否在链接跳转弹窗中展示"是否下载"
                .build();
        // 加载广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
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
                // An empty or null result leaves the container at zero height.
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
                // 30 * 1000 gives a 30-second carousel interval in milliseconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // The ad is placed in the container only after render succeeds, in the listener
                // bound just above.
                mTTAd.render();
            }
        });

        this.recyclerView = view.findViewById(R.id.recycler_view);
        // Ten items: the header at position 0 and one cell per unit, each cell showing the input
        // amount in that row's unit.
        this.recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                // Layouts are inflated with a null parent, so no layout params come from the
                // RecyclerView.
                if (viewType == SECTION_VIEW) {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(view);
                } else {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(view);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                // Only position 0 gets SECTION_VIEW from getItemViewType, so the casts in both
                // branches match the holder built for that type.
                if (position == 0) {
                    ((SectionHolder) viewHolder).textView.setText(units[position].name);
                } else {
                    CellHolder holder = (CellHolder) viewHolder;
                    // The input converted to seconds; every row starts from this same number.
                    double value = getDefaultValue();
                    // A zero, empty or unparsable input shows "0" in every row, skipping
                    // conversion.
                    if (value == 0) {
                        String defaultValue = "0";
                        holder.textView.setText(defaultValue);
                    } else if (position == 1) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_YR(value)));
                    } else if (position == 2) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_WEEK(value)));
                    } else if (position == 3) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_D(value)));
                    } else if (position == 4) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_H(value)));
                    } else if (position == 5) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_MIN(value)));
                    } else if (position == 6) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_S(value)));
                    } else if (position == 7) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_MS(value)));
                    } else if (position == 8) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_US(value)));
                    } else if (position == 9) {
                        holder.textView.setText(String.valueOf(Time.convert_S_to_NS(value)));
                    } else {
                        holder.textView.setText("0");
                    }
                    // When code equals name only the code is shown, otherwise "name(code)", e.g.
                    // "Second(s)".
                    holder.detailTextView.setText(units[position].code.equals(units[position].name)? units[position].code : units[position].name + "(" + units[position].code + ')');
                    // Bold marks the row that is the current input unit.
                    holder.detailTextView.getPaint().setFakeBoldText(selection == position);
                    holder.detailTextView.setOnClickListener(v -> {
                        // Tapping a row's label makes it the input unit; the spinner follows, and
                        // its listener sets selection to the same value again.
                        selection = position;
                        resetMenuSelection();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });
                    holder.copyImageView.setOnClickListener(v -> {
                        ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the value shown on the row, as rendered text.
                        manager.setPrimaryClip(ClipData.newPlainText("Label", holder.textView.getText()));
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // Counts the header too, so positions run 0 to 9.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0) {
                    return SECTION_VIEW;
                } else {
                    return CELL_VIEW;
                }
            }

        });

    }

    // 切换菜单
    public void resetMenuSelection()
    {
        // The second argument animates the change; this fires onItemSelected, which refreshes the
        // list.
        this.spinner.setSelection(selection - 1, true);
    }

    // 获取输入框数字
    public double getDefaultValue()
    {
        // Reads the text as a number in the unit at selection and returns it in seconds. Empty or
        // unparsable text counts as 0, e.g. "abc" gives 0 and so every row shows "0"; a selection
        // outside 1 to 9 also gives 0.
        String text = this.editText.getText().toString().trim();
        double value = 0;
        if (text.length() > 0) {
            value = 0;
            try {
                value = Double.parseDouble(text);
            } catch (Exception e) {
            }
        } else {
            value = 0.0;
        }
        if (selection == 1) {
            return Time.convert_YR_to_S(value);
        } else if (selection == 2) {
            return Time.convert_WEEK_to_S(value);
        } else if (selection == 3) {
            return Time.convert_D_to_S(value);
        } else if (selection == 4) {
            return Time.convert_H_to_S(value);
        } else if (selection == 5) {
            return Time.convert_MIN_to_S(value);
        } else if (selection == 6) {
            return Time.convert_S_to_S(value);
        } else if (selection == 7) {
            return Time.convert_MS_to_S(value);
        } else if (selection == 8) {
            return Time.convert_US_to_S(value);
        } else if (selection == 9) {
            return Time.convert_NS_to_S(value);
        }
        return 0.0d;
    }

    /**
     * Wires render, click and show callbacks; the render-success callback is what makes the banner
     * visible.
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
                // Clears any earlier banner so the container holds only this view.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 仅下载类广告需要下载监听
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
     * With customStyle true the ad gets a DislikeDialog built from its filter words; otherwise the
     * SDK's default dislike popup is used. The only call here passes false.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words there is nothing to choose, so no dialog is attached.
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
                    //用户选择不喜欢原因后，移除广告展示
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
                // Choosing a reason hides the banner area in the same way as a load error.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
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
        // Null until an ad has been loaded and kept, so destroy runs only for an ad this fragment
        // has taken.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
