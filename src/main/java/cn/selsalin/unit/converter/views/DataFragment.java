/*
 * Shows a data-size converter: the user types a number, picks its unit in a spinner or by tapping
 * a row, and a list shows the same amount in every unit, while a banner ad is loaded into
 * mBannerContainer. getDefaultValue reads the typed value and turns it into bits for the selected
 * unit, and each list row turns those bits into its own unit through DataBit. Every edit, spinner
 * change or row tap calls notifyDataSetChanged, so all rows are recomputed. The field selection is
 * the shared state: a 1-based index into units, where row 0 is the section header, and the spinner
 * shows index selection - 1. Ad loading starts on each view creation, its listeners fill or empty
 * the banner container, and onDestroy releases the last kept ad.
 */
package cn.selsalin.unit.converter.views;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DataFragment extends Fragment {
    /**
     * When true the back image and text are hidden; when false, tapping either one finishes the
     * activity.
     */
    private boolean isPad = false;

    /**
     * Used when the system re-creates the fragment; isPad then comes from the arguments in
     * onCreate, or stays false if there are none.
     */
    public DataFragment() {
    }

    public DataFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores isPad from the arguments written by the one-argument constructor; with no
        // arguments the field keeps its current value.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View root = inflater.inflate(R.layout.fragment_data, container, false);
        return root;
    }

    private EditText editText;
    private ImageView backImage;
    private TextView backTextView;
    private Spinner spinner;
    /**
     * Spinner labels, one per real unit, in the same order as units with the header left out.
     */
    private String[] unitTitles;
    /**
     * Row model for the list: index 0 is the section header, and indexes 1 to 8 are the units that
     * getDefaultValue and onBindViewHolder handle by position.
     */
    private Unit[] units;

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        ArrayList<Unit> units = new ArrayList<Unit>();
        // The header entry must stay first: getItemViewType treats position 0 as the section, and
        // the spinner index is offset by one from it.
        units.add(new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), ""));
        units.add(new Unit(UnitType.metric, getResources().getString(R.string.Bit), "bit"));
        units.add(new Unit(UnitType.metric, getResources().getString(R.string.Byte), "b"));
        units.add(new Unit(UnitType.metric, getResources().getString(R.string.Kilobyte), "kb"));
        units.add(new Unit(UnitType.metric, getResources().getString(R.string.Megabyte), "mb"));
        units.add(new Unit(UnitType.metric, getResources().getString(R.string.Gigabytes), "gb"));
        units.add(new Unit(UnitType.metric, getResources().getString(R.string.Terabyte), "tb"));
        units.add(new Unit(UnitType.metric, getResources().getString(R.string.Petabyte), "pb"));
        units.add(new Unit(UnitType.metric, getResources().getString(R.string.Exabyte), "eb"));
        this.units = units.toArray(new Unit[units.size()]);

        // Assumes exactly one specially entry, giving one slot for each of the other units.
        unitTitles = new String[units.size() - 1];
        int index = 0;
        for (Unit unit : this.units) {
            if (unit.type != UnitType.specially) {
                // Units of type chinese show only their name; others add the code, e.g. a unit
                // named X with code kb becomes "X (kb)".
                unitTitles[index++] = unit.type == UnitType.chinese ? unit.name : unit.name + " (" + unit.code + ")";
            }
        }

        backImage = root.findViewById(R.id.backImageView);
        backTextView = root.findViewById(R.id.backTextView);
        if (isPad) {
            // INVISIBLE rather than GONE, so the hidden controls keep their space in the layout.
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

        ImageView contactButton = root.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened through whatever app handles ACTION_VIEW for web URIs; if none is
                // installed, startActivity throws ActivityNotFoundException.
                Uri webUri = Uri.parse("https://app-vendor.example");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
                startActivity(webIntent);
            }
        });

        editText = root.findViewById(R.id.editText);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the refresh.
            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes on each keystroke so every row shows the new value at once; the other
                // two watcher callbacks do nothing.
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focus is requested at once so the cursor starts in the input field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        spinner = root.findViewById(R.id.spinner);
        spinner.setAdapter(new MySpinnerAdapter(getActivity(), unitTitles));

        // Moves the spinner to the default selection of 2, i.e. spinner index 1, before the
        // listener is attached.
        resetMenuSelection();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps spinner index to row index: the first spinner entry (index 0) gives
                // selection 1, the first unit row after the header.
                selection = position + 1;
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBannerContainer = root.findViewById(R.id.banner_container);

        // The banner area starts at 0 dp high and gets 50 dp only once an ad has rendered.
        ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
        layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        // MainApplication.isInitAds is process-wide, so only the first fragment to reach here
        // initialises the ad SDK and later ones reuse it.
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }

        // 创建TTAdNative对象，用于后续获取广告
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        // 定义广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50)
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();

        // 开始获取广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            // 加载广告失败的回调
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");
                // On a failed load any earlier banner view is removed and the area's height is set
                // back to 0 dp.
                mBannerContainer.removeAllViews();

                ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            // 加载成功广告的回调
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result counts as nothing to show and leaves the current banner
                // as it is.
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
                // Only the first ad is kept and shown, although the slot asks for up to three.
                mTTAd = ads.get(0);
                // 30 * 1000 = 30 000 ms between banner slides.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() so that its render callbacks reach them.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });

        recyclerView = root.findViewById(R.id.recycler_view);
        // Anonymous adapter over units with one row per entry; each value is computed fresh on
        // every bind from the input field and selection.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Section rows use layout_section with SectionHolder; all others use layout_cell
                // with CellHolder.
                if (viewType == SECTION_VIEW) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(view);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
                // Position 0 is always the header, matching getItemViewType, so the cast to
                // SectionHolder holds.
                if (position == 0) {
                    ((SectionHolder) holder).textView.setText(DataFragment.this.units[position].name);
                } else {
                    CellHolder cellHolder = ((CellHolder) holder);

                    // Bits for the typed value in the selected unit; each row converts them out
                    // again to its own unit.
                    double number = getDefaultValue();
                    // Zero, which also covers empty or unparsable input, is shown as "0" without
                    // calling any converter.
                    if (number == 0) {
                        cellHolder.textView.setText("0");
                    } else if (position == 1) {
                        cellHolder.textView.setText(String.valueOf(DataBit.convert_BIT_to_BIT(number)));
                    } else if (position == 2) {
                        cellHolder.textView.setText(String.valueOf(DataBit.convert_BIT_to_B(number)));
                    } else if (position == 3) {
                        cellHolder.textView.setText(String.valueOf(DataBit.convert_BIT_to_KB(number)));
                    } else if (position == 4) {
                        cellHolder.textView.setText(String.valueOf(DataBit.convert_BIT_to_MB(number)));
                    } else if (position == 5) {
                        cellHolder.textView.setText(String.valueOf(DataBit.convert_BIT_to_GB(number)));
                    } else if (position == 6) {
                        cellHolder.textView.setText(String.valueOf(DataBit.convert_BIT_to_TB(number)));
                    } else if (position == 7) {
                        cellHolder.textView.setText(String.valueOf(DataBit.convert_BIT_to_PB(number)));
                    } else if (position == 8) {
                        cellHolder.textView.setText(String.valueOf(DataBit.convert_BIT_to_EB(number)));
                    } else {
                        // Positions past 8 have no converter and show "0".
                        cellHolder.textView.setText("0");
                    }

                    // Shows the code alone when it equals the name, otherwise name(code) with no
                    // space, e.g. a unit named Byte with code b shows "Byte(b)".
                    cellHolder.detailTextView.setText(DataFragment.this.units[position].code.equals(DataFragment.this.units[position].name) ? DataFragment.this.units[position].code : DataFragment.this.units[position].name + "(" + DataFragment.this.units[position].code + ")");
                    // Only the row whose position equals selection is drawn in fake bold.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection == position);
                    cellHolder.detailTextView.setOnClickListener(v -> {
                        // Tapping a unit makes it the input unit; resetMenuSelection moves the
                        // spinner to selection - 1 so both controls agree, and the refresh redraws
                        // the values and the bold row.
                        selection = position;
                        resetMenuSelection();
                        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                    });
                    cellHolder.copyImageView.setOnClickListener(v -> {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the value text this row currently shows, under the clip label
                        // "Label".
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", cellHolder.textView.getText()));
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // Counts the header too, so the 9 entries give 9 rows.
                return DataFragment.this.units.length;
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

    private FrameLayout mBannerContainer;
    private TTAdNative mTTAdNative;
    private RecyclerView recyclerView;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;
    /**
     * Row index of the input unit, from 1 to 8; the initial 2 selects units[2], the byte entry.
     */
    private int selection = 2;

    public void resetMenuSelection() {
        // Relies on selection being at least 1: selection 1 maps to spinner index 0, and the
        // second argument animates the change.
        spinner.setSelection(selection - 1, true);
    }

    /**
     * Reads the input as a double, with empty or unparsable text giving 0, and converts it from
     * the selected unit to bits through DataBit; a selection outside 1 to 8 gives 0.
     */
    public double getDefaultValue() {
        String editTextString = editText.getText().toString().trim();
        double doubleValue = 0;
        if (editTextString.length() > 0) {
            try {
                // parseDouble also accepts forms such as "1e3"; a NumberFormatException is
                // swallowed and leaves the value at 0.
                doubleValue = Double.parseDouble(editTextString);
            } catch (Exception ignored) {
            }
        }

        if (selection == 1) {
            return DataBit.convert_BIT_to_BIT(doubleValue);
        } else if (selection == 2) {
            return DataBit.convert_B_to_BIT(doubleValue);
        } else if (selection == 3) {
            return DataBit.convert_KB_to_BIT(doubleValue);
        } else if (selection == 4) {
            return DataBit.convert_MB_to_BIT(doubleValue);
        } else if (selection == 5) {
            return DataBit.convert_GB_to_BIT(doubleValue);
        } else if (selection == 6) {
            return DataBit.convert_TB_to_BIT(doubleValue);
        } else if (selection == 7) {
            return DataBit.convert_PB_to_BIT(doubleValue);
        } else if (selection == 8) {
            return DataBit.convert_EB_to_BIT(doubleValue);
        } else {
            return 0;
        }
    }

    // 广告相关
    private TTNativeExpressAd mTTAd;
    /**
     * Ad unit id passed to setCodeId when the AdSlot is built.
     */
    private String mCodeId = "946831091";
    /**
     * Makes onDownloadActive log only its first call during this fragment's life.
     */
    private boolean mHasShowDownloadActive = false;

    // 广告相关
    private void bindAdListener(TTNativeExpressAd ad) {
        // Of these callbacks, only onRenderSuccess changes the screen: it swaps in the rendered
        // view and gives the area 50 dp.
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
                // Older banner views are removed first, so the container only holds the newest
                // rendered ad.
                mBannerContainer.removeAllViews();

                ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 50);

                mBannerContainer.addView(view);
            }
        });
        // false selects the SDK's default dislike callback instead of a DislikeDialog.
        bindDislike(ad, false);
        // Download callbacks are bound only for ads whose interaction type is a download.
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
     * With customStyle true, a DislikeDialog built from the ad's filter words is attached, and an
     * ad with no filter words gets no dialog at all; otherwise the SDK's dislike callback is set
     * on the current activity. On both paths, picking a reason removes the banner and sets its
     * height to 0 dp.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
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

                    ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
                    layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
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
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String option, boolean enforce) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                Log.v("AdSdk", "*****************************");
                mBannerContainer.removeAllViews();

                ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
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
        // mTTAd is null if no ad was ever kept; otherwise the last kept ad is destroyed together
        // with the fragment.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
